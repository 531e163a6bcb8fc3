/*
 * Gives typed access to the fragment_mutli_list_databinding layout, its RecyclerView,
 * SmartRefreshLayout and toolbar, and its one variable, vm. The inflate overloads create a new
 * view tree and the bind overloads attach to an existing one, each going through the variant that
 * takes a component. The subclass passes the found views to the protected constructor and
 * implements setVm, while getVm returns the stored field.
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

import com.cyrarix.module_plugin_base.widget.PluginToolBar;
import com.cyrarix.other.R;
import com.cyrarix.other.viewmodel.DataBindingMultiListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_mutli_list_databinding. It exposes the list, the refresh layout and the
 * toolbar, and holds the vm the subclass binds.
 */
public abstract class FragmentMutliListDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final PluginToolBar toolbar;

  /**
   * Holds the value last passed to setVm, and is null until then.
   */
  @Bindable
  protected DataBindingMultiListViewModel mVm;

  /**
   * The three views are stored as given. The subclass must find them in the inflated tree before
   * calling this.
   */
  protected FragmentMutliListDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, SmartRefreshLayout refreshLayout,
      PluginToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so that the subclass can record the change and schedule a rebind along with storing
   * the value.
   */
  public abstract void setVm(@Nullable DataBindingMultiListViewModel vm);

  @Nullable
  public DataBindingMultiListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMutliListDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMutliListDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as it is created.
    return ViewDataBinding.<FragmentMutliListDatabindingBinding>inflateInternal(inflater, R.layout.fragment_mutli_list_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMutliListDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMutliListDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentMutliListDatabindingBinding>inflateInternal(inflater, R.layout.fragment_mutli_list_databinding, null, false, component);
  }

  public static FragmentMutliListDatabindingBinding bind(@NonNull View view) {
    // Uses the default component, and view must have been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMutliListDatabindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_mutli_list_databinding, since the result is cast to this type.
    return (FragmentMutliListDatabindingBinding)bind(component, view, R.layout.fragment_mutli_list_databinding);
  }
}
