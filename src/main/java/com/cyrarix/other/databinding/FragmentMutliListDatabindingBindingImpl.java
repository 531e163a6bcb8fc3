/*
 * Binds a DataBindingMultiListViewModel to a layout that holds a RecyclerView, a
 * SmartRefreshLayout and a toolbar. Setting the view model sets a bit in mDirtyFlags and asks for
 * a rebind, and so does a change in any of its three observables: list data, refreshing and
 * more-loading. executeBindings later takes and clears those bits, re-reads only the values they
 * cover and re-registers listeners on the current observables. It then pushes the list into the
 * RecyclerView adapter and the two Boolean states into the refresh layout. The flag mapping block
 * at the end of the class gives the meaning of each bit.
 */
package com.cyrarix.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.BR;
import com.cyrarix.other.R;

public class FragmentMutliListDatabindingBindingImpl extends FragmentMutliListDatabindingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have ids but no binding expression; the toolbar's id maps to slot 3 of
        // the bindings array, which is how it reaches the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentMutliListDatabindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 4 slots: 0 is the root
        // ConstraintLayout, 1 the refresh layout, 2 the list and 3 the toolbar, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMutliListDatabindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding listens to, matching registration slots
        // 0 to 2 in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.cyrarix.module_plugin_base.widget.PluginToolBar) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current state into every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; both masks checked in executeBindings (0x19 and
                // 0x1e) include it, so the list and the refresh layout are both rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due, including the initial -1 if this runs
            // before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted; any other id returns false so the caller learns this layout has
        // no such variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.cyrarix.other.viewmodel.DataBindingMultiListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrarix.other.viewmodel.DataBindingMultiListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 falls under both masks 0x19 and 0x1e, so a new view model refreshes the list and
            // the refresh state. It also moves the observable registrations to the new model's
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is list data, 1 refreshing, 2
        // more-loading. A true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmListdata((androidx.databinding.ObservableArrayList<com.cyrarix.other.adapter.base.BaseAdapterItem>) object, fieldId);
            case 1 :
                return onChangeVmRefreshing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMoreLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListdata(androidx.databinding.ObservableArrayList<com.cyrarix.other.adapter.base.BaseAdapterItem> VmListdata, int fieldId) {
        // Only a BR._all notice marks the field dirty; notices for any other property id return
        // false and change nothing.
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
        // Snapshots and clears the bits under the lock, so a change that arrives while views
        // update sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmRefreshingGet = null;
        java.lang.Boolean vmMoreLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmRefreshing = null;
        androidx.databinding.ObservableArrayList<com.cyrarix.other.adapter.base.BaseAdapterItem> vmListdata = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmRefreshingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmMoreLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmMoreLoadingGet = false;
        // Read once, so the whole pass works with a single view model reference.
        com.cyrarix.other.viewmodel.DataBindingMultiListViewModel vm = mVm;

        // 0x1f covers every flag; with no bit set, nothing is read and neither view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is list data (0x1) | vm (0x8) | invalidate-all (0x10). For example, after setVm
            // alone dirtyFlags is 0x8, which passes both this mask and 0x1e.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.listdata
                        vmListdata = vm.getListdata();
                    }
                    // Re-registering slot 0 moves the listener to the current list; when vm is
                    // null, vmListdata stays null and the slot is left without an observable.
                    updateRegistration(0, vmListdata);
            }
            // 0x1e is refreshing (0x2) | more-loading (0x4) | vm (0x8) | invalidate-all (0x10);
            // both Booleans are read together because a single call below takes both.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (vm != null) {
                        // read vm.refreshing
                        vmRefreshing = vm.getRefreshing();
                        // read vm.moreLoading
                        vmMoreLoading = vm.getMoreLoading();
                    }
                    updateRegistration(1, vmRefreshing);
                    updateRegistration(2, vmMoreLoading);


                    // A missing field leaves the value null, and safeUnbox below then turns it
                    // into false.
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

            // Runs under the same mask as the read above, so vmListdata is current here; it is
            // null when there is no view model.
            com.cyrarix.other.adapter.BindAdapterKt.bindDatabindingMultiAdapter(this.list, vmListdata);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Example: refreshing holds null and moreLoading holds true, so the call receives
            // (false, true, false).
            com.cyrarix.other.adapter.BindAdapterKt.bindSmartRefreshLayout(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshingGet, androidxDatabindingViewDataBindingSafeUnboxVmMoreLoadingGet, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.listdata
        flag 1 (0x2L): vm.refreshing
        flag 2 (0x4L): vm.moreLoading
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
