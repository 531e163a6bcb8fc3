/*
 * Keeps the bottom-list row in step with its model by tracking what changed in a bit set. setModel
 * and invalidateAll set bits and call requestRebind. executeBindings later takes and clears those
 * bits, then copies the model's summary, title and icon color into the views if any relevant bit
 * is set. Every read or write of the dirty field happens under a lock on this object.
 */
package com.cyrarix.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.BR;
import com.cyrarix.other.ui.wechat.model.BottomListModel;

public class AdapterBottomItemBindingImpl extends AdapterBottomItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means a new model was set and bit 0x2 means everything was invalidated. The field
   * starts at -1, so all bits are set before the first binding pass.
   */
  private long mDirtyFlags = -1L;

  public AdapterBottomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views carry binding tags: 0 is the root, 1 the avatar, 2 the title and 3 the summary.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AdapterBottomItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero observable slots, since the model's properties are plain getters that are read
    // on each pass rather than observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tag that mapBindings matched on, which leaves the tag free for other uses.
    this.avatar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.summary.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2 alone, which is still enough for the 0x3 mask to refresh every view.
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
    if (BR.model == variableId) {
      setModel((BottomListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable BottomListModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // ORs bit 0x1 into the flags so that any bits already pending are kept until the next pass.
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
      // Copies and clears the flags inside the lock. A change that arrives during binding then
      // sets fresh bits for the following pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelSummary = null;
    int modelIconColor = 0;
    com.cyrarix.other.ui.wechat.model.BottomListModel model = mModel;
    java.lang.String modelTitle = null;

    // Either bit re-reads all three properties. A null model leaves them null and 0, which blanks
    // both texts and passes color 0 to bindBackground.
    if ((dirtyFlags & 0x3L) != 0) {



        if (model != null) {
          // read model.summary
          modelSummary = model.getSummary();
          // read model.iconColor
          modelIconColor = model.getIconColor();
          // read model.title
          modelTitle = model.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.cyrarix.other.adapter.BindAdapterKt.bindBackground(this.avatar, modelIconColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, modelSummary);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
    }
  }
}
