/*
 * Declares the typed binding for other_provider_list_item, whose one variable is a ListItem for
 * one row of the multi-type list. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with R.layout.other_provider_list_item. They pass either the caller's parent and attach flag or
 * a null parent with attachToRoot false. The bind overloads adopt a root that is already inflated.
 * setModel is abstract, and the concrete binding decides how the model is stored and rebound.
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
import com.cyrarix.other.bean.ListItem;

/**
 * Binding for other_provider_list_item, one list row of the multi-type list, with one ListItem
 * variable.
 */
public abstract class OtherProviderListItemBinding extends ViewDataBinding {
  /**
   * Meant to be written by the implementing setModel, so getModel returns null until a row model
   * is set.
   */
  @Bindable
  protected ListItem mModel;

  protected OtherProviderListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the model and request a rebind for the row to show it.
   */
  public abstract void setModel(@Nullable ListItem model);

  @Nullable
  public ListItem getModel() {
    return mModel;
  }

  @NonNull
  public static OtherProviderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers can leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherProviderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherProviderListItemBinding>inflateInternal(inflater, R.layout.other_provider_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtherProviderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherProviderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached because no parent is given, and the caller must add it to a
    // container.
    return ViewDataBinding.<OtherProviderListItemBinding>inflateInternal(inflater, R.layout.other_provider_list_item, null, false, component);
  }

  public static OtherProviderListItemBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherProviderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of other_provider_list_item, since the result is cast to this type.
    return (OtherProviderListItemBinding)bind(component, view, R.layout.other_provider_list_item);
  }
}
