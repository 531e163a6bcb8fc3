/*
 * Declares the typed binding for other_provider_banner_item, whose one variable is a BannerItem
 * whose items feed the banner view. The inflate overloads all pass
 * R.layout.other_provider_banner_item to ViewDataBinding.inflateInternal. They use either the
 * caller's parent and attach flag or a null parent with attachToRoot false. The bind overloads
 * wrap a root that already exists. The concrete setModel stores the model and requests the rebind
 * that hands its items to the banner.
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
import com.cyrarix.other.bean.BannerItem;

/**
 * Binding for other_provider_banner_item, the banner row of the multi-type list, with one
 * BannerItem variable.
 */
public abstract class OtherProviderBannerItemBinding extends ViewDataBinding {
  /**
   * Written only through setModel in the implementing class, so getModel returns null until a
   * banner model is set.
   */
  @Bindable
  protected BannerItem mModel;

  protected OtherProviderBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the model and request a rebind, because the list registration
   * follows the model only during executeBindings.
   */
  public abstract void setModel(@Nullable BannerItem model);

  @Nullable
  public BannerItem getModel() {
    return mModel;
  }

  @NonNull
  public static OtherProviderBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherProviderBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherProviderBannerItemBinding>inflateInternal(inflater, R.layout.other_provider_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtherProviderBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherProviderBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root comes back unattached, and the caller must place it into a
    // container.
    return ViewDataBinding.<OtherProviderBannerItemBinding>inflateInternal(inflater, R.layout.other_provider_banner_item, null, false, component);
  }

  public static OtherProviderBannerItemBinding bind(@NonNull View view) {
    // Applies the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherProviderBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of other_provider_banner_item, since the result is cast to this type.
    return (OtherProviderBannerItemBinding)bind(component, view, R.layout.other_provider_banner_item);
  }
}
