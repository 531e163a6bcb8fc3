/*
 * Binds the member list in widget_member_list to a MemberListViewModel, passing the list and its
 * click listener to bindMemberAdapter. setVm stores the model and requests a rebind;
 * executeBindings reads the model, registers its ObservableArrayList in local slot 0 and calls the
 * adapter function. A later change reported by that list marks bit 0x1, so the next pass reads the
 * model again. The flag word is shared by these callers and only changed under the instance lock.
 */
package com.cyrarix.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.BR;

/**
 * Dirty bits: 0x1 vm.memberList fired, 0x2 vm replaced and 0x4 a full invalidation. The root is
 * the MemberList widget itself, which carries the layout tag.
 */
public class WidgetMemberListBindingImpl extends WidgetMemberListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public WidgetMemberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two bound views; index 1 goes to the superclass as list rather than being kept here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WidgetMemberListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used for the member list observable.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // Runs after super, because the list field is only set there; the call clears the tag used to
    // find the view.
    this.list.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, which gives the adapter a null list until a view model is
    // set.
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
    // Only BR.vm is accepted; other ids return false and change nothing.
    if (BR.vm == variableId) {
      setVm((com.cyrarix.other.ui.discord.viewmodel.MemberListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.cyrarix.other.ui.discord.viewmodel.MemberListViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 matches updateRegistration(0, ...) in executeBindings.
        return onChangeVmMemberList((androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.discord.model.MemberModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmMemberList(androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.discord.model.MemberModel> VmMemberList, int fieldId) {
    // Only a whole-object report marks the bit; other field ids are ignored.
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
      // Snapshot and clear under the lock, so changes during this pass are kept for the next one.
      mDirtyFlags = 0;
    }
    kotlin.jvm.functions.Function2<com.cyrarix.other.ui.discord.model.MemberModel, java.lang.Integer, kotlin.Unit> vmOnMemberClickListener = null;
    androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.discord.model.MemberModel> vmMemberList = null;
    com.cyrarix.other.ui.discord.viewmodel.MemberListViewModel vm = mVm;

    // Every bit leads to the same work; for example, a list change alone (0x1) still reads the
    // listener and the list again.
    if ((dirtyFlags & 0x7L) != 0) {


        if (vm != null) {
          // read vm.onMemberClickListener
          vmOnMemberClickListener = vm.getOnMemberClickListener();
          // read vm.memberList
          vmMemberList = vm.getMemberList();
        }
        // Moves the listener to the current list, or drops it when vm or the list is null, so an
        // old model's list stops triggering rebinds.
        updateRegistration(0, vmMemberList);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // With a null vm, both the list and the listener passed here are null.
      com.cyrarix.other.ui.discord.BindAdapterKt.bindMemberAdapter(this.list, vmMemberList, vmOnMemberClickListener);
    }
  }
  /* flag mapping
    flag 0 (0x1L): vm.memberList
    flag 1 (0x2L): vm
    flag 2 (0x4L): null
  flag mapping end*/
}
