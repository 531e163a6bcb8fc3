/*
 * Binds fragment_bottom's views to a BottomFragmentViewModel. The constructor maps the inflated
 * views into a three-slot array and hands the recycler view and toolbar to the base class, keeping
 * the root LinearLayout here. A long of dirty bits records what changed: 0x1 for vm.list, 0x2 for
 * the vm, 0x4 for the first pass. setVm and list-change callbacks set bits and request a rebind,
 * and executeBindings clears the bits and passes the vm's list and item-click function to
 * bindWechatListAdapter. The constructor ends with invalidateAll, so the first pass runs even if
 * no vm is ever set.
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

public class FragmentBottomBindingImpl extends FragmentBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the toolbar is found by id, at array slot 2; slots 0 and 1, the root layout and the
        // recycler view, are filled by mapBindings from the other bound views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBottomBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is vm.list, registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.cyrarix.other.ui.wechat.widget.CustomListRecyclerView) bindings[1]
            , (com.cyrarix.module_plugin_base.widget.PluginToolBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // Sets the first-pass bit so the list and click handler are bound even when no vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value; 0x4 falls inside
                // the 0x7 mask, so it triggers a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is pending; executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false so the caller knows it was
        // not handled here.
        if (BR.vm == variableId) {
            setVm((com.cyrarix.other.ui.wechat.viewmodel.BottomFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cyrarix.other.ui.wechat.viewmodel.BottomFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in the vm bit so that bits set earlier but not yet bound are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list registered by updateRegistration(0, VmList); any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.wechat.model.BottomListModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.wechat.model.BottomListModel> VmList, int fieldId) {
        // Only a change reported as BR._all marks the list dirty, and returning true tells the
        // base class a rebind is needed.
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
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function2<java.lang.Integer, com.cyrarix.other.ui.wechat.model.BottomListModel, kotlin.Unit> vmItemClick = null;
        com.cyrarix.other.ui.wechat.viewmodel.BottomFragmentViewModel Vm = mVm;
        androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.wechat.model.BottomListModel> VmList = null;

        // 0x7 covers all three bits, so a list change, a new vm and the first pass all rebind both
        // the list and the click handler.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null vm, both the list and the click function stay null and are passed to
                // the adapter as null.
                if (Vm != null) {
                    // read Vm.itemClick
                    vmItemClick = Vm.getItemClick();
                    // read Vm.list
                    VmList = Vm.getList();
                }
                // Moves slot 0's listener onto the current list, dropping it from a list the vm no
                // longer returns; null leaves the slot with nothing to observe.
                updateRegistration(0, VmList);


                // bind the list and item click to the recycler view
                com.cyrarix.other.ui.wechat.BindAdapterKt.bindWechatListAdapter(this.recyclerview, VmList, vmItemClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.list
        flag 1 (0x2L): vm
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
