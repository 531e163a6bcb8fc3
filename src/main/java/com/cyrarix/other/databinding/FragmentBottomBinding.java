/*
 * Defines the typed binding for the fragment_bottom layout: it exposes the list's recycler view
 * and the toolbar as final fields and holds the bindable view model in mVm. The static inflate and
 * bind methods all end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_bottom,
 * using DataBindingUtil's default component when the caller gives none. A subclass supplies setVm
 * and the binding work. Callers inflate or bind first, then call setVm so the subclass can mark
 * the vm dirty and schedule a rebind.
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

import com.cyrarix.module_plugin_base.widget.PluginToolBar;
import com.cyrarix.other.R;
import com.cyrarix.other.ui.wechat.viewmodel.BottomFragmentViewModel;
import com.cyrarix.other.ui.wechat.widget.CustomListRecyclerView;

public abstract class FragmentBottomBinding extends ViewDataBinding {
  @NonNull
  public final CustomListRecyclerView recyclerview;

  @NonNull
  public final PluginToolBar toolbar;

  /**
   * Written only by the subclass's setVm and read back by getVm; it stays null until setVm is
   * called.
   */
  @Bindable
  protected BottomFragmentViewModel mVm;

  /**
   * The subclass passes the views it pulled from its bindings array, plus the number of observable
   * slots it tracks, which the superclass uses to size its listener registrations.
   */
  protected FragmentBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomListRecyclerView recyclerview, PluginToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable BottomFragmentViewModel vm);

  @Nullable
  public BottomFragmentViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the four-argument form, filling in DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bottom, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomBinding>inflateInternal(inflater, R.layout.fragment_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static FragmentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bottom, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomBinding>inflateInternal(inflater, R.layout.fragment_bottom, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_bottom rather than inflating a new one.
   */
  public static FragmentBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks the binding up by this layout id, and the result is cast to this
    // type.
    return (FragmentBottomBinding)bind(component, view, R.layout.fragment_bottom);
  }
}
