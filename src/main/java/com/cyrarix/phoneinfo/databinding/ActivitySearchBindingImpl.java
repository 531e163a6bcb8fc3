/*
 * Keeps the search screen's views in step with a SearchViewModel through a bit set of dirty flags.
 * Setting the view model, or a change in any of its four observed fields (search key, result list,
 * delete-icon flag, empty-view flag), sets a bit and requests a rebind. executeBindings then reads
 * and clears the bits and updates only the views that depend on them. The text field is also bound
 * the other way: a listener writes typed text back into the view model's search key. Flag 0x20
 * marks a full pass, which is the only time that listener is installed.
 */
package com.cyrarix.phoneinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrarix.phoneinfo.R;
import com.cyrarix.phoneinfo.viewmodel.SearchViewModel;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * Only the toolbar, slot 6, is found by its id; the views in slots 0 to 5 are placed by
     * mapBindings from their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.cyrarix.module_plugin_base.widget.EmptyView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // Inverse Binding Event Handlers
    // writes the text of searchEdit back into vm.searchKey
    private InverseBindingListener searchEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when searchEdit's text changes, through the watcher installed on a full pass.
        @Override
        public void onChange() {
            java.lang.String searchEditText = TextViewBindingAdapter.getTextString(searchEdit);
            SearchViewModel vm = mVm;
            // With no view model or no search key field, the typed text is dropped.
            if (vm != null) {
                ObservableField<java.lang.String> vmSearchKey = vm.getSearchKey();
                if (vmSearchKey != null) {
                    // Setting the field notifies this binding, which marks 0x1 and leads to
                    // setText on searchEdit with the same string; TextViewBindingAdapter.setText
                    // skips text that already matches, so the write-back does not loop.
                    vmSearchKey.set(searchEditText);
                }
            }
        }
    };

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching local field ids 0 to 3 in onFieldChange;
        // array slots 1, 3, 6 and 5 become recyclerview, searchEdit, toolbar and tvCancel.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.cyrarix.module_plugin_base.widget.EmptyView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerview.setTag(null);
        this.searchEdit.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views show the view model's state, or empty defaults,
        // before display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every group mask in executeBindings (0x33, 0x30, 0x34,
                // 0x38, 0x31) includes it, so a full invalidation still refreshes every view and
                // reinstalls the text watcher.
                mDirtyFlags = 0x20L;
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
        // 4 is the variable id for vm; any other id is ignored and reported by returning false.
        if (4 == variableId) {
            setVm((com.cyrarix.phoneinfo.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10, which every group mask includes, so all values are reread from the new model and
     * the observers move to its fields on the next pass.
     */
    public void setVm(@Nullable com.cyrarix.phoneinfo.viewmodel.SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 search key, 1 result list, 2
        // delete flag, 3 empty flag. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSearchlist((androidx.databinding.ObservableArrayList<com.cyrarix.module_plugin_base.beans.PluginActivityBean>) object, fieldId);
            case 2 :
                return onChangeVmShowSearchDelete((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmShowSearchEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchKey(androidx.databinding.ObservableField<java.lang.String> VmSearchKey, int fieldId) {
        // Only fieldId 0, the whole-value change these observables report, sets a bit; any other
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchlist(androidx.databinding.ObservableArrayList<com.cyrarix.module_plugin_base.beans.PluginActivityBean> VmSearchlist, int fieldId) {
        // 0x2 refreshes the list binding (mask 0x33) but not the text field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSearchDelete(androidx.databinding.ObservableField<java.lang.Boolean> VmShowSearchDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 refreshes only the delete icon's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSearchEmpty(androidx.databinding.ObservableField<java.lang.Boolean> VmShowSearchEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 refreshes only the empty view's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during the pass set fresh
            // bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmSearchKey = null;
        com.cyrarix.phoneinfo.viewmodel.SearchViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.cyrarix.module_plugin_base.beans.PluginActivityBean> vmSearchlist = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowSearchDelete = null;
        kotlin.jvm.functions.Function2<java.lang.String, com.cyrarix.module_plugin_base.beans.PluginActivityBean, kotlin.Unit> vmItemClick = null;
        int vmShowSearchEmptyGONEVmShowSearch = 0;
        java.lang.String vmSearchKeyGet = null;
        java.lang.Boolean vmShowSearchEmptyGet = null;
        java.lang.Boolean vmShowSearchDeleteGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowSearchEmpty = null;
        android.view.View.OnClickListener vmOnCancelClick = null;
        android.text.TextWatcher vmOnTextChange = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowSearchDeleteGet = false;
        android.view.View.OnClickListener vmOnSearchDeleteClick = null;
        int vmShowSearchDeleteGETGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowSearchEmptyGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after typing, only 0x1 is set, so this group rereads key, list and click
            // handler, and the 0x31 and 0x33 steps update the empty text, the field and the list,
            // while the visibility and click steps are skipped.
            if ((dirtyFlags & 0x33L) != 0) {
                    if (vm != null) {
                        // read vm.searchKey
                        vmSearchKey = vm.getSearchKey();
                        // read vm.searchlist
                        vmSearchlist = vm.getSearchlist();
                        // read vm.itemClick
                        vmItemClick = vm.getItemClick();
                    }
                    // updateRegistration moves this binding's listener to the given observable, or
                    // drops it when the value is null, so a replaced or missing view model stops
                    // triggering rebinds.
                    updateRegistration(0, vmSearchKey);
                    updateRegistration(1, vmSearchlist);


                    if (vmSearchKey != null) {
                        // read vm.searchKey.get()
                        vmSearchKeyGet = vmSearchKey.get();
                    }
            }
            // Handlers are plain values, not observables, so they are reread only on a view model
            // change or a full pass.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (vm != null) {
                        // read vm.onCancelClick
                        vmOnCancelClick = vm.getOnCancelClick();
                        // read vm.onTextChange
                        vmOnTextChange = vm.getOnTextChange();
                        // read vm.onSearchDeleteClick
                        vmOnSearchDeleteClick = vm.getOnSearchDeleteClick();
                    }
            }
            // Example: showSearchDelete holding true gives the delete icon View.VISIBLE; false,
            // null, or no view model gives View.GONE, because safeUnbox turns null into false.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (vm != null) {
                        // read vm.showSearchDelete
                        vmShowSearchDelete = vm.getShowSearchDelete();
                    }
                    updateRegistration(2, vmShowSearchDelete);


                    if (vmShowSearchDelete != null) {
                        // read vm.showSearchDelete.get()
                        vmShowSearchDeleteGet = vmShowSearchDelete.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showSearchDelete.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmShowSearchDeleteGet = androidx.databinding.ViewDataBinding.safeUnbox(vmShowSearchDeleteGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmShowSearchDeleteGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showSearchDelete.get()) ? View.VISIBLE : View.GONE
                    vmShowSearchDeleteGETGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmShowSearchDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The empty view gets 0, the value of View.VISIBLE, when showSearchEmpty is true, and
            // View.GONE when it is false or null.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (vm != null) {
                        // read vm.showSearchEmpty
                        vmShowSearchEmpty = vm.getShowSearchEmpty();
                    }
                    updateRegistration(3, vmShowSearchEmpty);


                    if (vmShowSearchEmpty != null) {
                        // read vm.showSearchEmpty.get()
                        vmShowSearchEmptyGet = vmShowSearchEmpty.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showSearchEmpty.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmShowSearchEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(vmShowSearchEmptyGet);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmShowSearchEmptyGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showSearchEmpty.get()) ? 0 : View.GONE
                    vmShowSearchEmptyGONEVmShowSearch = ((androidxDatabindingViewDataBindingSafeUnboxVmShowSearchEmptyGet) ? (0) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setVisibility(vmShowSearchEmptyGONEVmShowSearch);
        }
        // Runs on 0x1, 0x10 or 0x20 but not on list changes, so a list update leaves the field's
        // text and cursor alone.
        if ((dirtyFlags & 0x31L) != 0) {

            com.cyrarix.phoneinfo.adapter.BindAdapterKt.bindEmptyText(this.mboundView2, vmSearchKeyGet, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, vmSearchKeyGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView4.setVisibility(vmShowSearchDeleteGETGONE);
        }
        // Listeners are rebound only on a view model change or a full pass; with no view model,
        // null handlers reach the adapter functions.
        if ((dirtyFlags & 0x30L) != 0) {

            com.cyrarix.phoneinfo.adapter.BindAdapterKt.bindClick(this.mboundView4, vmOnSearchDeleteClick);
            com.cyrarix.phoneinfo.adapter.BindAdapterKt.bindOnTextChange(this.searchEdit, vmOnTextChange);
            com.cyrarix.phoneinfo.adapter.BindAdapterKt.bindClick(this.tvCancel, vmOnCancelClick);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The current search key goes to the adapter with the list and the click handler.
            com.cyrarix.phoneinfo.adapter.BindAdapterKt.bindItemListSearch(this.recyclerview, vmSearchlist, vmItemClick, vmSearchKeyGet);
        }
        // The inverse listener is a fixed field, so it is attached only on full passes; the three
        // null callbacks mean no before, on or after text hooks.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.searchKey
        flag 1 (0x2L): vm.searchlist
        flag 2 (0x4L): vm.showSearchDelete
        flag 3 (0x8L): vm.showSearchEmpty
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.showSearchDelete.get()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.showSearchDelete.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.showSearchEmpty.get()) ? 0 : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm.showSearchEmpty.get()) ? 0 : View.GONE
    flag mapping end*/
}
