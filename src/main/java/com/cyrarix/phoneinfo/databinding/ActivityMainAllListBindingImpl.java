/*
 * Concrete binding for activity_main_all_list that pushes a MainAllListViewModel into the views.
 * setVm and each watched observable set a bit in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, re-reads only the model values whose bits are set,
 * re-registers listeners on the observables it reads, and applies visibility, click listeners and
 * list adapters to the affected views. Seven observables are watched through local field ids 0 to
 * 6, and onFieldChange maps each id to its bit. Bit 7 stands for the model itself and bit 8 for
 * invalidateAll, so either one refreshes every view.
 */
package com.cyrarix.phoneinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.module_plugin_base.beans.PluginActivityBean;
import com.cyrarix.phoneinfo.R;
import com.cyrarix.phoneinfo.adapter.BindAdapterKt;
import com.cyrarix.phoneinfo.adapter.ItemListAdapterKt;
import com.cyrarix.phoneinfo.beans.TabListItem;
import com.cyrarix.phoneinfo.viewmodel.MainAllListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ActivityMainAllListBindingImpl extends ActivityMainAllListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by a binding tag take slots 12 to 14. Slots 0 to 11 hold
        // the tagged views, which gives the 15 slots passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.tabDivider, 13);
        sViewsWithIds.put(R.id.adContainer, 14);
    }
    @NonNull
    private final androidx.constraintlayout.motion.widget.MotionLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivityMainAllListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainAllListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots updateRegistration may use, matching the seven
        // cases in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.cyrarix.module_plugin_base.widget.EmptyView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.arrowDown.setTag(null);
        this.arrowUp.setTag(null);
        this.emptyView.setTag(null);
        this.itemlist.setTag(null);
        // Slot 0 is the root MotionLayout. Slots 1 and 2 are image views that receive the top-left
        // and top-right click listeners.
        this.mboundView0 = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.tabPullUp.setTag(null);
        this.tabRightDropdown.setTag(null);
        this.tablist.setTag(null);
        this.tablistDropDown.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 alone is enough, because every group mask in executeBindings includes
                // 0x100, so the next pass rebinds all views.
                mDirtyFlags = 0x100L;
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
        // 4 is the id of the "vm" variable
        if (4 == variableId) {
            setVm((com.cyrarix.phoneinfo.viewmodel.MainAllListViewModel) variable);
        }
        else {
            // Any other variable id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrarix.phoneinfo.viewmodel.MainAllListViewModel Vm) {
        // The model is stored before its flag is set, so the pass scheduled by requestRebind sees
        // it. Bit 7 (0x80) is part of every group mask, so a new model refreshes all views and
        // moves the listeners to its observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id matches the slot passed to updateRegistration for that observable.
        // Returning true tells the library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTabListScrollToPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmDropDown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmItemlist((androidx.databinding.ObservableArrayList<com.cyrarix.module_plugin_base.beans.PluginActivityBean>) object, fieldId);
            case 3 :
                return onChangeVmTablist((androidx.databinding.ObservableArrayList<com.cyrarix.phoneinfo.beans.TabListItem>) object, fieldId);
            case 4 :
                return onChangeVmShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmShowEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmItemListScrollToPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    // a fieldId of 0 means the whole observable changed
    private boolean onChangeVmTabListScrollToPosition(androidx.databinding.ObservableField<java.lang.Integer> VmTabListScrollToPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 routes the next pass to the 0x189 group, which rebinds the tab list
                    // with its scroll position.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDropDown(androidx.databinding.ObservableBoolean VmDropDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 feeds the 0x182 group (arrow up, pull-up tab, tab list visibility,
                    // MotionLayout) and the 0x18a group (arrow down).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItemlist(androidx.databinding.ObservableArrayList<com.cyrarix.module_plugin_base.beans.PluginActivityBean> VmItemlist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 triggers the 0x1c4 group, which rebinds the item list.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTablist(androidx.databinding.ObservableArrayList<com.cyrarix.phoneinfo.beans.TabListItem> VmTablist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 3 reaches three groups: the tab list (0x189), the drop-down grid (0x188)
                    // and arrow down (0x18a), since arrow down also depends on whether the tab
                    // list is empty.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowProgress(androidx.databinding.ObservableBoolean VmShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 4 triggers only the progress bar group (0x190).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowEmpty(androidx.databinding.ObservableBoolean VmShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 5 triggers only the empty view group (0x1a0).
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItemListScrollToPosition(androidx.databinding.ObservableField<java.lang.Integer> VmItemListScrollToPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 6 triggers the item list group (0x1c4), the same group as bit 2.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. Every local below keeps its default (null, false or 0) when vm
        // is null or when the group that would set it is skipped.
        MainAllListViewModel vm = mVm;
        ObservableField<Integer> vmTabListScrollToPosition = null;
        Integer vmTabListScrollToPositionGet = null;
        int vmTabListScrollToPositionSafeUnboxVmTabListScrollToPositionGet = 0;
        Function2<String, TabListItem, Unit> vmTabListItemClick = null;
        ObservableArrayList<TabListItem> vmTablist = null;
        ObservableBoolean vmDropDown = null;
        boolean vmDropDownGet = false;
        boolean vmDropDownGetNot = false;
        int vmDropDownViewVISIBLEViewGONE = 0;
        int vmDropDownViewGONEViewVISIBLE = 0;
        boolean vmTablistIsEmpty = false;
        boolean vmTablistIsEmptyNot = false;
        boolean vmDropDownGetNotVmTablistIsEmptyNotBooleanFalse = false;
        int vmDropDownArrowDownViewVISIBLEViewGONE = 0;
        Function2<String, PluginActivityBean, Unit> vmListItemClick = null;
        Function2<String, PluginActivityBean, Unit> vmListItemLongClick = null;
        ObservableArrayList<PluginActivityBean> vmItemlist = null;
        Function1<Integer, Unit> vmOnScrollPosition = null;
        ObservableField<Integer> vmItemListScrollToPosition = null;
        Integer vmItemListScrollToPositionGet = null;
        int vmItemListScrollToPositionSafeUnboxVmItemListScrollToPositionGet = 0;
        Function2<String, TabListItem, Unit> vmTabGridItemClick = null;
        View.OnClickListener vmOnLeftTopClick = null;
        View.OnClickListener vmOnRefreshClick = null;
        View.OnClickListener vmOnDropDownClick = null;
        View.OnClickListener vmOnRightTopClick = null;
        View.OnClickListener vmOnPullUpClick = null;
        ObservableBoolean vmShowProgress = null;
        boolean vmShowProgressGet = false;
        int vmShowProgressViewVISIBLEViewGONE = 0;
        ObservableBoolean vmShowEmpty = null;
        boolean vmShowEmptyGet = false;
        int vmShowEmptyViewVISIBLEViewGONE = 0;

        // 0x1ff covers bits 0 to 8, the only bits that setVm, invalidateAll and the observable
        // handlers set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x189 is bits 0, 3, 7 and 8. For example, a tablist change gives 0x8, and 0x8 &
            // 0x189 is non-zero, so the tab list and its scroll position are re-read.
            if ((dirtyFlags & 0x189L) != 0) {

                if (vm != null) {
                    // read vm.tabListScrollToPosition
                    vmTabListScrollToPosition = vm.getTabListScrollToPosition();
                    // read vm.tabListItemClick
                    vmTabListItemClick = vm.getTabListItemClick();
                    // read vm.tablist
                    vmTablist = vm.getTablist();
                }
                // Registering the current observable, or null, makes its later changes call
                // onFieldChange with this slot. Handing over a different object moves the listener
                // to that object.
                updateRegistration(0, vmTabListScrollToPosition);
                updateRegistration(3, vmTablist);

                // When the field is missing or holds null, safeUnbox below yields 0, so the tab
                // list is given position 0.
                if (vmTabListScrollToPosition != null) {
                    // read vm.tabListScrollToPosition.get()
                    vmTabListScrollToPositionGet = vmTabListScrollToPosition.get();
                }

                // read safeUnbox(vm.tabListScrollToPosition.get())
                vmTabListScrollToPositionSafeUnboxVmTabListScrollToPositionGet = ViewDataBinding.safeUnbox(vmTabListScrollToPositionGet);
            }
            // This group runs for a dropDown change (bit 1) and also for a tablist change (bit 3),
            // because arrow-down visibility needs dropDown's value either way.
            if ((dirtyFlags & 0x18aL) != 0) {

                if (vm != null) {
                    // read vm.dropDown
                    vmDropDown = vm.getDropDown();
                }
                updateRegistration(1, vmDropDown);

                if (vmDropDown != null) {
                    // read vm.dropDown.get()
                    vmDropDownGet = vmDropDown.get();
                }
                // Both visibility values are computed only when dropDown itself, the model or
                // invalidateAll caused the pass. A tablist-only pass skips them, matching the
                // 0x182 check that applies them below.
                if ((dirtyFlags & 0x182L) != 0) {
                    if (vmDropDownGet) {
                            dirtyFlags |= 0x4000L | 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L | 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    // read vm.dropDown.get() ? View.GONE : View.VISIBLE
                    vmDropDownViewGONEViewVISIBLE = ((vmDropDownGet) ? (View.GONE) : (View.VISIBLE));
                    // read vm.dropDown.get() ? View.VISIBLE : View.GONE
                    vmDropDownViewVISIBLEViewGONE = ((vmDropDownGet) ? (View.VISIBLE) : (View.GONE));
                }

                // read !vm.dropDown.get()
                vmDropDownGetNot = !vmDropDownGet;
                // When dropDown is false, bit 12 (0x1000) is added to the local copy so the tab
                // list's emptiness is read further down. When dropDown is true the emptiness
                // cannot change the result, so it is not read.
                if ((dirtyFlags & 0x18aL) != 0) {
                    if (vmDropDownGetNot) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x1c4 covers itemlist (bit 2) and itemListScrollToPosition (bit 6) plus the model
            // and invalidate bits. All five item list values are re-read together because
            // bindItemList takes them in one call.
            if ((dirtyFlags & 0x1c4L) != 0) {

                if (vm != null) {
                    // read vm.listItemClick
                    vmListItemClick = vm.getListItemClick();
                    // read vm.listItemLongClick
                    vmListItemLongClick = vm.getListItemLongClick();
                    // read vm.itemlist
                    vmItemlist = vm.getItemlist();
                    // read vm.onScrollPosition
                    vmOnScrollPosition = vm.getOnScrollPosition();
                    // read vm.itemListScrollToPosition
                    vmItemListScrollToPosition = vm.getItemListScrollToPosition();
                }
                updateRegistration(2, vmItemlist);
                updateRegistration(6, vmItemListScrollToPosition);

                if (vmItemListScrollToPosition != null) {
                    // read vm.itemListScrollToPosition.get()
                    vmItemListScrollToPositionGet = vmItemListScrollToPosition.get();
                }

                // read safeUnbox(vm.itemListScrollToPosition.get())
                vmItemListScrollToPositionSafeUnboxVmItemListScrollToPositionGet = ViewDataBinding.safeUnbox(vmItemListScrollToPositionGet);
            }
            // tabGridItemClick is re-read whenever the tab list is, so the drop-down grid gets the
            // list and its handler together.
            if ((dirtyFlags & 0x188L) != 0) {

                if (vm != null) {
                    // read vm.tabGridItemClick
                    vmTabGridItemClick = vm.getTabGridItemClick();
                }
            }
            // The click listeners are plain model properties with no observable, so only a new
            // model or invalidateAll (0x180) re-reads them.
            if ((dirtyFlags & 0x180L) != 0) {

                if (vm != null) {
                    // read vm.onLeftTopClick
                    vmOnLeftTopClick = vm.getOnLeftTopClick();
                    // read vm.onRefreshClick
                    vmOnRefreshClick = vm.getOnRefreshClick();
                    // read vm.onDropDownClick
                    vmOnDropDownClick = vm.getOnDropDownClick();
                    // read vm.onRightTopClick
                    vmOnRightTopClick = vm.getOnRightTopClick();
                    // read vm.onPullUpClick
                    vmOnPullUpClick = vm.getOnPullUpClick();
                }
            }
            // The progress bar is VISIBLE when showProgress is true, and GONE when it is false or
            // missing.
            if ((dirtyFlags & 0x190L) != 0) {

                if (vm != null) {
                    // read vm.showProgress
                    vmShowProgress = vm.getShowProgress();
                }
                updateRegistration(4, vmShowProgress);

                if (vmShowProgress != null) {
                    // read vm.showProgress.get()
                    vmShowProgressGet = vmShowProgress.get();
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if(vmShowProgressGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read vm.showProgress.get() ? View.VISIBLE : View.GONE
                vmShowProgressViewVISIBLEViewGONE = ((vmShowProgressGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The empty view is VISIBLE when showEmpty is true, and GONE when it is false or
            // missing.
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (vm != null) {
                    // read vm.showEmpty
                    vmShowEmpty = vm.getShowEmpty();
                }
                updateRegistration(5, vmShowEmpty);

                if (vmShowEmpty != null) {
                    // read vm.showEmpty.get()
                    vmShowEmptyGet = vmShowEmpty.get();
                }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(vmShowEmptyGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read vm.showEmpty.get() ? View.VISIBLE : View.GONE
                vmShowEmptyViewVISIBLEViewGONE = ((vmShowEmptyGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Reached only when dropDown was read as false. The tab list is read and registered again
        // here because the 0x189 group may have been skipped: a dropDown-only pass with flags 0x2
        // never reads it there.
        if ((dirtyFlags & 0x1000L) != 0) {

            if (vm != null) {
                // read vm.tablist
                vmTablist = vm.getTablist();
            }
            updateRegistration(3, vmTablist);

            if (vmTablist != null) {
                // read vm.tablist.isEmpty()
                vmTablistIsEmpty = vmTablist.isEmpty();
            }

            // read !vm.tablist.isEmpty()
            vmTablistIsEmptyNot = !vmTablistIsEmpty;
        }
        // Arrow down shows only when dropDown is false and the tab list is not empty. With
        // dropDown false and three tabs it is VISIBLE; with dropDown true it is GONE whatever the
        // list holds.
        if ((dirtyFlags & 0x18aL) != 0) {

            // read !vm.dropDown.get() ? !vm.tablist.isEmpty() : false
            vmDropDownGetNotVmTablistIsEmptyNotBooleanFalse = ((vmDropDownGetNot) ? (vmTablistIsEmptyNot) : (false));
            if((dirtyFlags & 0x18aL) != 0) {
                if(vmDropDownGetNotVmTablistIsEmptyNotBooleanFalse) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

            // read (!vm.dropDown.get() ? !vm.tablist.isEmpty() : false) ? View.VISIBLE : View.GONE
            vmDropDownArrowDownViewVISIBLEViewGONE = ((vmDropDownGetNotVmTablistIsEmptyNotBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x18aL) != 0) {
            this.arrowDown.setVisibility(vmDropDownArrowDownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.arrowUp.setVisibility(vmDropDownViewVISIBLEViewGONE);
            // The MotionLayout root receives the raw dropDown value. arrowUp and tabPullUp show
            // when dropDown is true, and tablist shows when it is false.
            BindAdapterKt.MotionLayout_animByDropDown(this.mboundView0, vmDropDownGet);
            this.tabPullUp.setVisibility(vmDropDownViewVISIBLEViewGONE);
            this.tablist.setVisibility(vmDropDownViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.emptyView.setVisibility(vmShowEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The refresh listener goes to the empty view. The other four go to the two corner
            // images, the pull-up tab and the right drop-down tab.
            BindAdapterKt.bindEmptyClick(this.emptyView, vmOnRefreshClick);
            BindAdapterKt.bindClick(this.mboundView1, vmOnLeftTopClick);
            BindAdapterKt.bindClick(this.mboundView2, vmOnRightTopClick);
            BindAdapterKt.bindClick(this.tabPullUp, vmOnPullUpClick);
            BindAdapterKt.bindClick(this.tabRightDropdown, vmOnDropDownClick);
        }
        if ((dirtyFlags & 0x1c4L) != 0) {
            // Passes the list, its click and long-click handlers, the unboxed scroll position (0
            // when unset) and the scroll callback in one call.
            ItemListAdapterKt.bindItemList(this.itemlist, vmItemlist, vmListItemClick, vmListItemLongClick, vmItemListScrollToPositionSafeUnboxVmItemListScrollToPositionGet, vmOnScrollPosition);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.progressBar.setVisibility(vmShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x189L) != 0) {
            // vmTablist here may come from the 0x189 group or from the 0x1000 block; both read the
            // same model property.
            BindAdapterKt.bindTabList(this.tablist, vmTablist, vmTabListItemClick, vmTabListScrollToPositionSafeUnboxVmTabListScrollToPositionGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The drop-down grid is bound to the same tablist observable as the tab list, with its
            // own grid click handler.
            BindAdapterKt.bindDropDownTabList(this.tablistDropDown, vmTablist, vmTabGridItemClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.tabListScrollToPosition
        flag 1 (0x2L): vm.dropDown
        flag 2 (0x4L): vm.itemlist
        flag 3 (0x8L): vm.tablist
        flag 4 (0x10L): vm.showProgress
        flag 5 (0x20L): vm.showEmpty
        flag 6 (0x40L): vm.itemListScrollToPosition
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.showProgress.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.showProgress.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): !vm.dropDown.get() ? !vm.tablist.isEmpty() : false
        flag 12 (0x1000L): !vm.dropDown.get() ? !vm.tablist.isEmpty() : false
        flag 13 (0x2000L): vm.dropDown.get() ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): vm.dropDown.get() ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): vm.dropDown.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): vm.dropDown.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): vm.showEmpty.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): vm.showEmpty.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): (!vm.dropDown.get() ? !vm.tablist.isEmpty() : false) ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): (!vm.dropDown.get() ? !vm.tablist.isEmpty() : false) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
