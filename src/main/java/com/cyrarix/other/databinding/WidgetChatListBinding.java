/*
 * Declares the typed binding for widget_chat_list and the factory methods that inflate it or
 * attach it to an existing view. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the shorter overloads
 * substitute DataBindingUtil's default component. WidgetChatListBindingImpl supplies setVm and the
 * view wiring.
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
import com.cyrarix.other.ui.discord.viewmodel.ChatListViewModel;

/**
 * Binding for widget_chat_list, bound on the ChatList widget itself, with one ChatListViewModel
 * variable.
 */
public abstract class WidgetChatListBinding extends ViewDataBinding {
  /**
   * Holds the last view model passed to setVm; the subclass reads it when binding.
   */
  @Bindable
  protected ChatListViewModel mVm;

  /**
   * _localFieldCount is the number of observables the subclass can track;
   * WidgetChatListBindingImpl passes 1.
   */
  protected WidgetChatListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ChatListViewModel vm);

  @Nullable
  public ChatListViewModel getVm() {
    // Returns null until setVm has been called with a model.
    return mVm;
  }

  @NonNull
  public static WidgetChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<WidgetChatListBinding>inflateInternal(inflater, R.layout.widget_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root element's layout_ attributes are
    // not resolved against a parent.
    return ViewDataBinding.<WidgetChatListBinding>inflateInternal(inflater, R.layout.widget_chat_list, null, false, component);
  }

  public static WidgetChatListBinding bind(@NonNull View view) {
    // The view must already be the inflated root of widget_chat_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of widget_chat_list, since the result is cast to this type.
    return (WidgetChatListBinding)bind(component, view, R.layout.widget_chat_list);
  }
}
