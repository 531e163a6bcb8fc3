/*
 * Keeps one list row in step with its PluginActivityBean: the text comes from the item name, and
 * the background and a separator view follow the item's ItemListBgType. The background type is an
 * observable field, so it can change while the row is shown. Setting the model sets bit 0x2, a
 * type change sets 0x1, and a full pass uses 0x4. executeBindings reads and clears these bits and
 * updates only what they affect.
 */
package com.cyrarix.phoneinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterMainListItemBindingImpl extends AdapterMainListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all three views (root, the separator at slot 1 and tvItem at
        // slot 2) are placed through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public AdapterMainListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterMainListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the model's background type field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for model; any other id returns false.
        if (2 == variableId) {
            setModel((com.cyrarix.module_plugin_base.beans.PluginActivityBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.cyrarix.module_plugin_base.beans.PluginActivityBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 makes the next pass reread both the name and the type and move the registration
            // to the new model's type field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelItemListBgType((androidx.databinding.ObservableField<com.cyrarix.module_plugin_base.beans.ItemListBgType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItemListBgType(androidx.databinding.ObservableField<com.cyrarix.module_plugin_base.beans.ItemListBgType> ModelItemListBgType, int fieldId) {
        // Only a whole-value change (fieldId 0) sets 0x1; it refreshes background and separator
        // but not the text, whose mask is 0x6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes that arrive during the pass for a
            // later pass.
            mDirtyFlags = 0;
        }
        com.cyrarix.module_plugin_base.beans.PluginActivityBean model = mModel;
        java.lang.String modelItemName = null;
        com.cyrarix.module_plugin_base.beans.ItemListBgType itemListBgType = null;
        boolean bgTypeTop = false;
        androidx.databinding.ObservableField<com.cyrarix.module_plugin_base.beans.ItemListBgType> modelItemListBgType = null;
        boolean bgTypeRound = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // The name is read only on a model change or full pass (0x6), so a type change
                    // alone leaves the text as it is.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read model.itemName
                        modelItemName = model.getItemName();
                    }
                    // read model.itemListBgType
                    modelItemListBgType = model.getItemListBgType();
                }
                // Registering null when there is no model drops the listener on the previous
                // model's field, so that model can no longer update this row.
                updateRegistration(0, modelItemListBgType);


                if (modelItemListBgType != null) {
                    // read model.itemListBgType.get()
                    itemListBgType = modelItemListBgType.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemListBgType == com.cyrarix.module_plugin_base.beans.ItemListBgType.Top) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.itemListBgType == ItemListBgType.Round
                bgTypeRound = (itemListBgType) == (com.cyrarix.module_plugin_base.beans.ItemListBgType.Round);


                // read model.itemListBgType == ItemListBgType.Top
                bgTypeTop = (itemListBgType) == (com.cyrarix.module_plugin_base.beans.ItemListBgType.Top);
            if((dirtyFlags & 0x7L) != 0) {
                if(bgTypeRound||bgTypeTop) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a Round or Top item shows the separator; any other type, or null when there
            // is no model or no value, hides it with GONE, and ItemListAdapter_bindBg gets the
            // same, possibly null, type.
            this.mboundView1.setVisibility(((bgTypeRound||bgTypeTop) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            com.cyrarix.phoneinfo.adapter.ItemListAdapterKt.ItemListAdapter_bindBg(this.tvItem, itemListBgType);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The name is null when there is no model, and setText leaves the view unchanged when
            // the text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem, modelItemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.itemListBgType
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.itemListBgType == ItemListBgType.Top
        flag 4 (0x10L): model.itemListBgType == ItemListBgType.Top
        flag 5 (0x20L): bgTypeRound||bgTypeTop ? View.VISIBLE : View.GONE
        flag 6 (0x40L): bgTypeRound||bgTypeTop ? View.VISIBLE : View.GONE
    flag mapping end*/
}
