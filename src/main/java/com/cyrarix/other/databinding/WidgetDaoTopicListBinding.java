/*
 * Declares the typed binding for widget_dao_topic_list and the static factories that inflate it or
 * attach it to a view. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this layout id, and the shorter ones fill in DataBindingUtil's default component.
 * WidgetDaoTopicListBindingImpl implements setVm and wires the two lists.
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
import com.cyrarix.other.ui.discord.viewmodel.DaoTopicViewModel;

/**
 * Binding for widget_dao_topic_list, bound on the DaoTopicList widget itself, with one
 * DaoTopicViewModel variable.
 */
public abstract class WidgetDaoTopicListBinding extends ViewDataBinding {
  /**
   * Holds the last DaoTopicViewModel given to setVm; executeBindings in the subclass reads it.
   */
  @Bindable
  protected DaoTopicViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields; WidgetDaoTopicListBindingImpl passes 2, one
   * per list.
   */
  protected WidgetDaoTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable DaoTopicViewModel vm);

  @Nullable
  public DaoTopicViewModel getVm() {
    // Returns null until a model has been set.
    return mVm;
  }

  @NonNull
  public static WidgetDaoTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDaoTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<WidgetDaoTopicListBinding>inflateInternal(inflater, R.layout.widget_dao_topic_list, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDaoTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDaoTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout_ attributes are not resolved against a
    // parent.
    return ViewDataBinding.<WidgetDaoTopicListBinding>inflateInternal(inflater, R.layout.widget_dao_topic_list, null, false, component);
  }

  public static WidgetDaoTopicListBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated widget_dao_topic_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDaoTopicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of widget_dao_topic_list, since the result is cast to this type.
    return (WidgetDaoTopicListBinding)bind(component, view, R.layout.widget_dao_topic_list);
  }
}
