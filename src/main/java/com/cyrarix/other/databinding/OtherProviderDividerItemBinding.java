/*
 * Declares the binding for other_provider_divider_item, a layout with nothing to bind. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with the divider layout id. They pass either
 * the caller's parent and attach flag or a null parent with attachToRoot false. The bind overloads
 * wrap a root view that is already inflated.
 */
package com.cyrarix.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.R;

/**
 * Binding for other_provider_divider_item, the divider row of the multi-type list. It declares
 * no variables and exposes no views.
 */
public abstract class OtherProviderDividerItemBinding extends ViewDataBinding {
  /**
   * There is no variable field or accessor, so setting a model on this row type is not possible.
   */
  protected OtherProviderDividerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OtherProviderDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for callers that leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherProviderDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherProviderDividerItemBinding>inflateInternal(inflater, R.layout.other_provider_divider_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtherProviderDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherProviderDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached because no parent is given.
    return ViewDataBinding.<OtherProviderDividerItemBinding>inflateInternal(inflater, R.layout.other_provider_divider_item, null, false, component);
  }

  public static OtherProviderDividerItemBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherProviderDividerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of other_provider_divider_item, since the result is cast to this type.
    return (OtherProviderDividerItemBinding)bind(component, view, R.layout.other_provider_divider_item);
  }
}
