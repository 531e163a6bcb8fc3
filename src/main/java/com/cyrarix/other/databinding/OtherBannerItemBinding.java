/*
 * Declares the typed binding for the other_banner_item layout, which holds the BannerItemListItem
 * for one banner page. The static factories either inflate the layout or adopt a root that is
 * already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.other_banner_item. The forms without a parent pass a null parent and attachToRoot
 * false. The concrete setModel stores the model and schedules the rebind that copies its fields
 * into the views.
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
import com.cyrarix.other.bean.BannerItemListItem;

/**
 * Binding for other_banner_item, one banner page, with one BannerItemListItem variable.
 */
public abstract class OtherBannerItemBinding extends ViewDataBinding {
  /**
   * Written only by setModel in the implementing class, and getModel returns it as stored, so it
   * stays null until a model is set.
   */
  @Bindable
  protected BannerItemListItem mModel;

  protected OtherBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model and request a rebind, because the views change only when
   * executeBindings runs.
   */
  public abstract void setModel(@Nullable BannerItemListItem model);

  @Nullable
  public BannerItemListItem getModel() {
    return mModel;
  }

  @NonNull
  public static OtherBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherBannerItemBinding>inflateInternal(inflater, R.layout.other_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtherBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back detached because there is no parent, and the caller must add it to a
    // container.
    return ViewDataBinding.<OtherBannerItemBinding>inflateInternal(inflater, R.layout.other_banner_item, null, false, component);
  }

  public static OtherBannerItemBinding bind(@NonNull View view) {
    // The default component is used here in the same way as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of other_banner_item, since the result is cast to this type.
    return (OtherBannerItemBinding)bind(component, view, R.layout.other_banner_item);
  }
}
