/*
 * Declares the typed binding for widget_member_list, exposing its RecyclerView and the static
 * factories that inflate it or attach it to a view. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the shorter overloads use
 * DataBindingUtil's default component. WidgetMemberListBindingImpl passes the list into the
 * constructor and implements setVm.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarix.other.R;
import com.cyrarix.other.ui.discord.viewmodel.MemberListViewModel;

/**
 * Binding for widget_member_list, bound on the MemberList widget itself. It exposes the member
 * list and holds one MemberListViewModel variable.
 */
public abstract class WidgetMemberListBinding extends ViewDataBinding {
  /**
   * The RecyclerView at binding index 1, handed in by WidgetMemberListBindingImpl's constructor;
   * bindMemberAdapter is applied to it.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Holds the last MemberListViewModel given to setVm; the subclass reads it while binding.
   */
  @Bindable
  protected MemberListViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 1, for the member list.
   */
  protected WidgetMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setVm(@Nullable MemberListViewModel vm);

  @Nullable
  public MemberListViewModel getVm() {
    // Returns null until setVm has been called with a model.
    return mVm;
  }

  @NonNull
  public static WidgetMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<WidgetMemberListBinding>inflateInternal(inflater, R.layout.widget_member_list, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout_ attributes are not resolved against a
    // parent.
    return ViewDataBinding.<WidgetMemberListBinding>inflateInternal(inflater, R.layout.widget_member_list, null, false, component);
  }

  public static WidgetMemberListBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated widget_member_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetMemberListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of widget_member_list, since the result is cast to this type.
    return (WidgetMemberListBinding)bind(component, view, R.layout.widget_member_list);
  }
}
