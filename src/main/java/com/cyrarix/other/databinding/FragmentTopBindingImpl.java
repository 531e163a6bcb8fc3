/*
 * Connects the fragment_top layout to a TopFragmentViewModel, feeding the model's observable list
 * and item click callback into a grid recycler view. A change to the list, a new model from setVm,
 * or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then rereads
 * both values and hands them to bindMiniProgramListAdapter.
 */
package com.cyrarix.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.BR;

import kotlin.jvm.functions.Function2;

public class FragmentTopBindingImpl extends FragmentTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view besides the bound ones has to be found by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.cyrarix.other.ui.wechat.widget.CustomGridRecyclerView mboundView1;

    public FragmentTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the recycler view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One tracked observable: vm.list under registration id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cyrarix.other.ui.wechat.widget.CustomGridRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full pass; it also overwrites the all-ones starting value set
                // on mDirtyFlags.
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
        // Only BR.vm is accepted; any other id returns false, and a value of the wrong type fails
        // at the cast.
        if (BR.vm == variableId) {
            setVm((com.cyrarix.other.ui.wechat.viewmodel.TopFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrarix.other.ui.wechat.viewmodel.TopFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread both the list and the click callback from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the list registered in executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.wechat.model.TopListModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.wechat.model.TopListModel> VmList, int fieldId) {
        // Only a BR._all notification sets bit 0x1; other property ids cause no rebind.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // field vm.itemClick
        Function2<java.lang.Integer, com.cyrarix.other.ui.wechat.model.TopListModel, kotlin.Unit> vmItemClick = null;
        // field vm
        com.cyrarix.other.ui.wechat.viewmodel.TopFragmentViewModel vm = mVm;
        // field vm.list
        androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.wechat.model.TopListModel> vmList = null;

        // Mask 0x7 covers all three bits, so any change, even to the list alone, rereads both the
        // callback and the list.
        if ((dirtyFlags & 0x7L) != 0) {
                // read vm.itemClick
                if (vm != null) {
                    vmItemClick = vm.getItemClick();
                }


                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                // Moves the list listener onto the current list, or clears it when vm or the list
                // is null.
                updateRegistration(0, vmList);

        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives null values when vm is null.
            com.cyrarix.other.ui.wechat.BindAdapterKt.bindMiniProgramListAdapter(this.mboundView1, vmList, vmItemClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.list
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
