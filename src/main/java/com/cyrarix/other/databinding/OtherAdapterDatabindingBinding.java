/*
 * Gives typed access to the other_adapter_databinding layout and its DatabindingItem variable,
 * model. The inflate and bind overloads build or attach a binding through ViewDataBinding, using
 * the given component or the default one. The subclass implements setModel to store the item and
 * schedule a rebind, while getModel returns the stored field.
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
import com.cyrarix.other.bean.DatabindingItem;

/**
 * Binding for other_adapter_databinding with one DatabindingItem variable. No view is exposed as
 * a field, so views are reached through getRoot().
 */
public abstract class OtherAdapterDatabindingBinding extends ViewDataBinding {
  /**
   * Null until setModel runs. The subclass reads the item's title from it on each pass.
   */
  @Bindable
  protected DatabindingItem mModel;

  /**
   * Stores nothing itself, because the base class keeps the root and the component.
   */
  protected OtherAdapterDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable DatabindingItem model);

  @Nullable
  public DatabindingItem getModel() {
    return mModel;
  }

  @NonNull
  public static OtherAdapterDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, or null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherAdapterDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated item.
    return ViewDataBinding.<OtherAdapterDatabindingBinding>inflateInternal(inflater, R.layout.other_adapter_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static OtherAdapterDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherAdapterDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtherAdapterDatabindingBinding>inflateInternal(inflater, R.layout.other_adapter_databinding, null, false, component);
  }

  public static OtherAdapterDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherAdapterDatabindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of other_adapter_databinding, since the result is cast to this type.
    return (OtherAdapterDatabindingBinding)bind(component, view, R.layout.other_adapter_databinding);
  }
}
