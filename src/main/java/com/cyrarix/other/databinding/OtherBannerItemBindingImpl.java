/*
 * Carries the model of one banner page into two views: the root frame and a text view. setModel or
 * invalidateAll raises a dirty bit and requests a rebind. executeBindings later takes the bits and
 * calls the three binding adapters. The constructor reads both views from the mapBindings array,
 * with the root at index 0 and the text view at index 1. No observable is watched, so a change
 * made inside a model that is already set reaches the views only after setModel or invalidateAll.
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
 * Dirty bits: 0x1 means the model was replaced and 0x2 means a full invalidation. The root
 * takes the model's bgColor and the text view its title and titleColor.
 */
public class OtherBannerItemBindingImpl extends OtherBannerItemBinding {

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
  private final android.widget.TextView mboundView1;

  /**
   * Starts with every bit set, but the invalidateAll call at the end of the constructor narrows it
   * straight to 0x2.
   */
  private long mDirtyFlags = -1L;

  public OtherBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests two bound views with no includes and no extra ids, so the array indexes match the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private OtherBannerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero observer slots, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces a first pass while the model is still null, so the views start with background color
    // 0, text color 0 and a null title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Only the model id is accepted; any other id returns false and leaves the state unchanged.
    if (BR.model == variableId) {
      setModel((com.cyrarix.other.bean.BannerItemListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.cyrarix.other.bean.BannerItemListItem Model) {
    this.mModel = Model;
    synchronized(this) {
      // The OR keeps a pending full invalidation, so flags of 0x2 right after construction become
      // 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the reset happen under the same lock the writers use, so a setModel that
      // races this pass sets a fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelTitleColor = 0;
    int modelBgColor = 0;
    com.cyrarix.other.bean.BannerItemListItem model = mModel;
    java.lang.String modelTitle = null;

    // Mask 0x3 covers both bits, so a new model and a full invalidation each reapply all three
    // values.
    if ((dirtyFlags & 0x3L) != 0) {



        // When the model is null, the defaults stay in place: color 0 for the background and the
        // text, and a null title.
        if (model != null) {
          // read model.titleColor
          modelTitleColor = model.getTitleColor();
          // read model.bgColor
          modelBgColor = model.getBgColor();
          // read model.title
          modelTitle = model.getTitle();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      com.cyrarix.other.adapter.BindAdapterKt.bindBackground(this.mboundView0, modelBgColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
      com.cyrarix.other.adapter.BindAdapterKt.bindTextColor(this.mboundView1, modelTitleColor);
    }
  }
  /* flag mapping
    flag 0 (0x1L): model
    flag 1 (0x2L): null
  flag mapping end*/
}
