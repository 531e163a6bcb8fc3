/*
 * Declares the typed binding for other_provider_grid_item, whose one variable is a GridItem whose
 * items feed an inner RecyclerView. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.other_provider_grid_item. They pass either the
 * caller's parent and attach flag or a null parent with attachToRoot false. The bind overloads
 * wrap an existing root. The concrete setModel stores the model and schedules the rebind that
 * hands its items to the grid.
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
import com.cyrarix.other.bean.GridItem;

/**
 * Binding for other_provider_grid_item, the grid row of the multi-type list, with one GridItem
 * variable.
 */
public abstract class OtherProviderGridItemBinding extends ViewDataBinding {
  /**
   * Assigned only through setModel in the implementing class, so getModel returns null until a
   * grid model is set.
   */
  @Bindable
  protected GridItem mModel;

  protected OtherProviderGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the model and request a rebind, since the list registration moves
   * only inside executeBindings.
   */
  public abstract void setModel(@Nullable GridItem model);

  @Nullable
  public GridItem getModel() {
    return mModel;
  }

  @NonNull
  public static OtherProviderGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherProviderGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherProviderGridItemBinding>inflateInternal(inflater, R.layout.other_provider_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtherProviderGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherProviderGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is returned unattached, and the caller must add it to a container.
    return ViewDataBinding.<OtherProviderGridItemBinding>inflateInternal(inflater, R.layout.other_provider_grid_item, null, false, component);
  }

  public static OtherProviderGridItemBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherProviderGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of other_provider_grid_item, since the result is cast to this type.
    return (OtherProviderGridItemBinding)bind(component, view, R.layout.other_provider_grid_item);
  }
}
