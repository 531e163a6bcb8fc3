/*
 * Binds a DataBindingViewModel to a screen that holds a refresh layout around a list. The
 * RecyclerView gets the vm's item list with its click and long-click callbacks, and the refresh
 * layout gets the vm's refreshing and more-loading flags. setVm marks the vm dirty and schedules a
 * rebind; executeBindings reads the vm, registers listeners on the list and the two flags under
 * local ids 0 to 2, and applies the results through helper functions. A later change to one of
 * these observables sets its dirty bit, and the next pass reapplies only the group that reads it.
 * Dirty flags under the instance lock connect these paths.
 */
package com.cyrarix.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.BR;
import com.cyrarix.other.R;

/**
 * Dirty bits: 0x1 vm.datalist, 0x2 vm.refreshing, 0x4 vm.moreLoading, 0x8 vm, 0x10 initial
 * binding. The list adapter and its two click handlers follow mask 0x19; the refresh layout
 * follows 0x1e.
 */
public class FragmentDatabindingBindingImpl extends FragmentDatabindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The toolbar has an id but no binding expression, so it is listed here and mapBindings
        // places it at slot 3 of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public FragmentDatabindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the refresh layout, 2 the RecyclerView and 3 the
        // toolbar; slots 1 and 3 go to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDatabindingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Three observable slots: 0 is the list, 1 refreshing and 2 moreLoading.
        super(bindingComponent, root, 3
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (com.cyrarix.module_plugin_base.widget.PluginToolBar) bindings[3]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x10 is set, and because both setter masks include it, the first pass binds
            // both the list and the refresh layout.
            mDirtyFlags = 0x10L;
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
        if (BR.vm == variableId) {
            setVm((com.cyrarix.other.viewmodel.DataBindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrarix.other.viewmodel.DataBindingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Both masks 0x19 and 0x1e contain 0x8, so a new vm rebinds the list and the refresh
            // layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDatalist((androidx.databinding.ObservableArrayList<com.cyrarix.other.bean.DatabindingItem>) object, fieldId);
            case 1 :
                return onChangeVmRefreshing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMoreLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDatalist(androidx.databinding.ObservableArrayList<com.cyrarix.other.bean.DatabindingItem> VmDatalist, int fieldId) {
        // Counted only for a whole-object notification; returning true asks the base class for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshing(androidx.databinding.ObservableField<java.lang.Boolean> VmRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMoreLoading(androidx.databinding.ObservableField<java.lang.Boolean> VmMoreLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change made during this pass is kept
        // for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function2<java.lang.Integer, com.cyrarix.other.bean.DatabindingItem, kotlin.Unit> vmItemClick = null;
        kotlin.jvm.functions.Function2<java.lang.Integer, com.cyrarix.other.bean.DatabindingItem, kotlin.Unit> vmItemLongClick = null;
        androidx.databinding.ObservableArrayList<com.cyrarix.other.bean.DatabindingItem> vmDatalist = null;
        java.lang.Boolean vmRefreshingGet = null;
        java.lang.Boolean vmMoreLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmRefreshing = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmMoreLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmRefreshingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmMoreLoadingGet = false;
        com.cyrarix.other.viewmodel.DataBindingViewModel vm = mVm;

        // For example, when refreshing fires the flags are 0x2. 0x19 & 0x2 is 0, so the adapter is
        // left alone, while 0x1e & 0x2 is 2, so both flags are re-read and the refresh layout is
        // rebound.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // The two callbacks are read only here, so they are refreshed on a list change
                    // as well as on a new vm.
                    if (vm != null) {
                        // read vm.itemClick
                        vmItemClick = vm.getItemClick();
                        // read vm.itemLongClick
                        vmItemLongClick = vm.getItemLongClick();
                        // read vm.datalist
                        vmDatalist = vm.getDatalist();
                    }
                    // Passing null when the vm is null drops the listener on the previous list.
                    updateRegistration(0, vmDatalist);
            }
            // Both flags are read together, so a change to either one re-reads and re-registers
            // both.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (vm != null) {
                        // read vm.refreshing
                        vmRefreshing = vm.getRefreshing();
                        // read vm.moreLoading
                        vmMoreLoading = vm.getMoreLoading();
                    }
                    updateRegistration(1, vmRefreshing);
                    updateRegistration(2, vmMoreLoading);


                    if (vmRefreshing != null) {
                        // read vm.refreshing.get()
                        vmRefreshingGet = vmRefreshing.get();
                    }
                    if (vmMoreLoading != null) {
                        // read vm.moreLoading.get()
                        vmMoreLoadingGet = vmMoreLoading.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshing.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshingGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.moreLoading.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmMoreLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(vmMoreLoadingGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Gets a null list and null callbacks when the vm is null.
            com.cyrarix.other.adapter.BindAdapterKt.bindDatabindingAdapter(this.mboundView2, vmDatalist, vmItemClick, vmItemLongClick);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Both flags go through together; the last argument is always false here.
            com.cyrarix.other.adapter.BindAdapterKt.bindSmartRefreshLayout(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshingGet, androidxDatabindingViewDataBindingSafeUnboxVmMoreLoadingGet, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.datalist
        flag 1 (0x2L): vm.refreshing
        flag 2 (0x4L): vm.moreLoading
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
