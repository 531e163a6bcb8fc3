/*
 * Binds a BannerItem to a banner view by passing model.items to bindBannerAdapter. Unlike the
 * single-page binding, this one watches that list through observer slot 0. executeBindings reads
 * model.items and registers it with updateRegistration. onFieldChange then turns a BR._all report
 * from the list into dirty bit 0x1. As a result the banner is rebound when the model is replaced,
 * when everything is invalidated, or when the registered list reports a change.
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
 * Dirty bits: 0x1 model.items fired, 0x2 the model replaced and 0x4 a full invalidation. The
 * banner gets its adapter and pages from model.items.
 */
public class OtherProviderBannerItemBindingImpl extends OtherProviderBannerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final com.youth.banner.Banner mboundView1;

  /**
   * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public OtherProviderBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private OtherProviderBannerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves one observer slot, index 0, which holds model.items.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.youth.banner.Banner) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules a first pass with a null model, so the slot is cleared and the banner adapter
    // receives null.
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
    // Any id other than BR.model returns false and leaves the state alone.
    if (BR.model == variableId) {
      setModel((com.cyrarix.other.bean.BannerItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.cyrarix.other.bean.BannerItem Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x2 marks a replaced model, and the next pass moves the slot 0 registration onto the
      // new model's items.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only slot that is registered, so it always carries model.items; any other
        // id falls through to false.
        return onChangeModelItems((androidx.databinding.ObservableArrayList<com.cyrarix.other.bean.BannerItemListItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelItems(androidx.databinding.ObservableArrayList<com.cyrarix.other.bean.BannerItemListItem> ModelItems, int fieldId) {
    // Only the BR._all id marks the binding dirty; returning true lets the base class schedule the
    // rebind.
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
      // Taking the flags and clearing them under the lock means a list change that arrives
      // mid-pass raises a new bit for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cyrarix.other.bean.BannerItem model = mModel;
    androidx.databinding.ObservableArrayList<com.cyrarix.other.bean.BannerItemListItem> modelItems = null;

    // Mask 0x7 lets any of the three bits reread the items and rebind; for example, a list change
    // alone gives 0x1 and still passes the check.
    if ((dirtyFlags & 0x7L) != 0) {



        // With a null model, modelItems stays null, the slot is cleared and the adapter receives
        // null.
        if (model != null) {
          // read model.items
          modelItems = model.getItems();
        }
        // The listener follows the current model's items; null only unregisters.
        updateRegistration(0, modelItems);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // Whichever bit fired, the whole current list is handed to the adapter.
      com.cyrarix.other.adapter.BindAdapterKt.bindBannerAdapter(this.mboundView1, modelItems);
    }
  }
  /* flag mapping
    flag 0 (0x1L): model.items
    flag 1 (0x2L): model
    flag 2 (0x4L): null
  flag mapping end*/
}
