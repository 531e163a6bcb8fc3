/*
 * Holds the single root view of the divider row. It keeps the usual dirty-flag cycle, in which
 * invalidateAll sets bit 0x1 and requests a rebind and executeBindings clears the flags. No view
 * is changed by that cycle.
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
 * The divider row has no variables and no expressions, so the only dirty bit is 0x1, a full
 * invalidation, and executeBindings has nothing to apply.
 */
public class OtherProviderDividerItemBindingImpl extends OtherProviderDividerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * All bits start set, and the constructor's invalidateAll replaces them with 0x1.
   */
  private long mDirtyFlags = -1L;

  public OtherProviderDividerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for a single view, the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private OtherProviderDividerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Uses no observer slots, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      // Reports true for every id while storing nothing, so callers setting any variable get
      // success and no effect.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is all a pass does, and afterwards hasPendingBindings returns false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
    // batch finished
  }
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
}
