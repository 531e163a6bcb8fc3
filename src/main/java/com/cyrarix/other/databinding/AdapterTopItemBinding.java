/*
 * Declares the typed binding for the adapter_top_item layout. It holds the avatar and title views
 * handed in by the implementing subclass, the current TopListModel, and static factories. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout and uses
 * DataBindingUtil's default component unless one is passed; the overloads without a parent inflate
 * detached views. bind wraps an existing view instead of inflating one.
 */
package com.cyrarix.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.R;
import com.cyrarix.other.ui.wechat.model.TopListModel;

/**
 * Binding for adapter_top_item, one cell of the mini-program grid. It exposes the avatar and
 * title views and one TopListModel variable.
 */
public abstract class AdapterTopItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @Bindable
  protected TopListModel mModel;

  protected AdapterTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.title = title;
  }

  /**
   * The implementation stores the model and schedules a rebind that fills the avatar background
   * and the title text.
   */
  public abstract void setModel(@Nullable TopListModel model);

  @Nullable
  public TopListModel getModel() {
    // Null until setModel is called, and null again after setModel(null).
    return mModel;
  }

  @NonNull
  public static AdapterTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the LayoutInflater meaning: when true, the new views are added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTopItemBinding>inflateInternal(inflater, R.layout.adapter_top_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterTopItemBinding>inflateInternal(inflater, R.layout.adapter_top_item, null, false, component);
  }

  public static AdapterTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of adapter_top_item, since the result is cast to this type.
    return (AdapterTopItemBinding)bind(component, view, R.layout.adapter_top_item);
  }
}
