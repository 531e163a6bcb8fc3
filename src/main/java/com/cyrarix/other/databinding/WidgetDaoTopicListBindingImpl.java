/*
 * Feeds two RecyclerViews in widget_dao_topic_list from a DaoTopicViewModel: one gets the dao list
 * with its click listener and the other the topic list with its listener, each through its own
 * adapter function. executeBindings reads the view model, registers the two ObservableArrayLists
 * as local slots 0 and 1, and rebinds only the side whose bits are dirty. A change in one list
 * therefore re-runs only that list's adapter call, while replacing vm or invalidating rebinds
 * both. All flag reads and writes happen under the instance lock.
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
 * Dirty bits: 0x1 vm.daolist fired, 0x2 vm.topicList fired, 0x4 vm replaced and 0x8 a full
 * invalidation. The root is the DaoTopicList widget itself, which carries the layout tag.
 */
public class WidgetDaoTopicListBindingImpl extends WidgetDaoTopicListBinding {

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

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public WidgetDaoTopicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three bound views: the root and the two lists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WidgetDaoTopicListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local field slots, one per observed list.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, which gives both adapters null lists until a view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    // Only BR.vm is accepted; any other id returns false.
    if (BR.vm == variableId) {
      setVm((com.cyrarix.other.ui.discord.viewmodel.DaoTopicViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.cyrarix.other.ui.discord.viewmodel.DaoTopicViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot numbers match the updateRegistration calls: 0 is daolist and 1 is topicList.
        return onChangeVmDaolist((androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.discord.model.DaoModel>) object, fieldId);
      case 1 :
        return onChangeVmTopicList((androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.discord.model.TopicModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmDaolist(androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.discord.model.DaoModel> VmDaolist, int fieldId) {
    // Only a whole-object report marks the bit; other field ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmTopicList(androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.discord.model.TopicModel> VmTopicList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes during this pass are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    kotlin.jvm.functions.Function2<com.cyrarix.other.ui.discord.model.DaoModel, java.lang.Integer, kotlin.Unit> vmOnDaoClickListener = null;
    kotlin.jvm.functions.Function2<com.cyrarix.other.ui.discord.model.TopicModel, java.lang.Integer, kotlin.Unit> vmOnTopicClickListener = null;
    androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.discord.model.DaoModel> vmDaolist = null;
    androidx.databinding.ObservableArrayList<com.cyrarix.other.ui.discord.model.TopicModel> vmTopicList = null;
    com.cyrarix.other.ui.discord.viewmodel.DaoTopicViewModel vm = mVm;

    // 0xf covers every bit, so this outer test passes on any pending change.
    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd is the daolist, vm and full bits; for example, a topic-list change alone sets 0x2, and
      // 0x2 & 0xd is 0, so the dao side is skipped entirely.
      if ((dirtyFlags & 0xdL) != 0) {

          if (vm != null) {
            // read vm.onDaoClickListener
            vmOnDaoClickListener = vm.getOnDaoClickListener();
            // read vm.daolist
            vmDaolist = vm.getDaolist();
          }
          // Re-registers slot 0 on the current list, or unregisters it when vm or the list is
          // null, so an old model's list stops triggering rebinds.
          updateRegistration(0, vmDaolist);
      }
      // 0xe is the topicList, vm and full bits, the mirror of the dao test.
      if ((dirtyFlags & 0xeL) != 0) {

          if (vm != null) {
            // read vm.onTopicClickListener
            vmOnTopicClickListener = vm.getOnTopicClickListener();
            // read vm.topicList
            vmTopicList = vm.getTopicList();
          }
          updateRegistration(1, vmTopicList);
      }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

      // With a null vm, both the list and the listener passed here are null.
      com.cyrarix.other.ui.discord.BindAdapterKt.bindDaoAdapter(this.mboundView1, vmDaolist, vmOnDaoClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      com.cyrarix.other.ui.discord.BindAdapterKt.bindTopicAdapter(this.mboundView2, vmTopicList, vmOnTopicClickListener);
    }
  }
  /* flag mapping
    flag 0 (0x1L): vm.daolist
    flag 1 (0x2L): vm.topicList
    flag 2 (0x4L): vm
    flag 3 (0x8L): null
  flag mapping end*/
}
