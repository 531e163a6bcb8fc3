/*
 * Declares the typed binding for the other_grid_adapter_item layout, which holds the
 * GridItemListItem for one grid cell. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.other_grid_adapter_item. They pass either the
 * caller's parent and attach flag or a null parent with attachToRoot false. The bind overloads
 * adopt a root that is already inflated. The concrete setModel stores the model and requests the
 * rebind that applies its fields.
 */
package com.cyrarix.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.R;
import com.cyrarix.other.bean.GridItemListItem;

/**
 * Binding for other_grid_adapter_item, one grid cell, with one GridItemListItem variable.
 */
public abstract class OtherGridAdapterItemBinding extends ViewDataBinding {
  /**
   * Assigned only through setModel in the implementing class, so getModel returns null until a
   * cell model is given.
   */
  @Bindable
  protected GridItemListItem mModel;

  protected OtherGridAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must both store the value and request a rebind, or the views keep showing
   * the old cell.
   */
  public abstract void setModel(@Nullable GridItemListItem model);

  @Nullable
  public GridItemListItem getModel() {
    return mModel;
  }

  @NonNull
  public static OtherGridAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers can leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherGridAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherGridAdapterItemBinding>inflateInternal(inflater, R.layout.other_grid_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtherGridAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherGridAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is returned unattached, and the adapter or caller is
    // responsible for adding it to a container.
    return ViewDataBinding.<OtherGridAdapterItemBinding>inflateInternal(inflater, R.layout.other_grid_adapter_item, null, false, component);
  }

  public static OtherGridAdapterItemBinding bind(@NonNull View view) {
    // Uses the same default component that the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherGridAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of other_grid_adapter_item, since the result is cast to this type.
    return (OtherGridAdapterItemBinding)bind(component, view, R.layout.other_grid_adapter_item);
  }
}
