/*
 * Declares the typed binding for the adapter_topic_item layout. It holds only the current
 * TopicModel and the static factories that create or attach the binding. The inflate overloads
 * pass DataBindingUtil's default component unless given one, and each chain ends in
 * inflateInternal with this layout; the overloads without a parent return views not attached to
 * any group.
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
import com.cyrarix.other.ui.discord.model.TopicModel;

/**
 * Binding for adapter_topic_item with one TopicModel variable. No view is exposed as a field, so
 * views are reached through getRoot().
 */
public abstract class AdapterTopicItemBinding extends ViewDataBinding {
  @Bindable
  protected TopicModel mModel;

  /**
   * The local field count is the number of observables the subclass may register; the
   * implementation passes 4.
   */
  protected AdapterTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also subscribes to the model's observable fields, so later changes to them
   * reach the view without another call.
   */
  public abstract void setModel(@Nullable TopicModel model);

  @Nullable
  public TopicModel getModel() {
    // Null until setModel runs, or after setModel(null).
    return mModel;
  }

  @NonNull
  public static AdapterTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTopicItemBinding>inflateInternal(inflater, R.layout.adapter_topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterTopicItemBinding>inflateInternal(inflater, R.layout.adapter_topic_item, null, false, component);
  }

  public static AdapterTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of adapter_topic_item, since the result is cast to this type.
    return (AdapterTopicItemBinding)bind(component, view, R.layout.adapter_topic_item);
  }
}
