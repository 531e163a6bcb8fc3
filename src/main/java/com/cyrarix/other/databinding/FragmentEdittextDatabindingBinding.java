/*
 * Gives typed access to the fragment_edittext_databinding layout and its one variable, vm. The
 * inflate and bind overloads delegate to the variants that take a component, which build the
 * binding through ViewDataBinding. The subclass supplies setVm, which stores the view model and
 * schedules a rebind, while getVm reads the same field.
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
import com.cyrarix.other.viewmodel.DataBindingEditTextViewModel;

/**
 * Binding for fragment_edittext_databinding. It exposes the toolbar and holds the vm whose text
 * watcher, text and button click the subclass binds.
 */
public abstract class FragmentEdittextDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final PluginToolBar toolbar;

  /**
   * Null until setVm or setVariable assigns it. The subclass reads it at the start of each binding
   * pass.
   */
  @Bindable
  protected DataBindingEditTextViewModel mVm;

  protected FragmentEdittextDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PluginToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which also marks the vm as changed so that the next pass rereads
   * its properties.
   */
  public abstract void setVm(@Nullable DataBindingEditTextViewModel vm);

  @Nullable
  public DataBindingEditTextViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentEdittextDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered with DataBindingUtil, or null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdittextDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEdittextDatabindingBinding>inflateInternal(inflater, R.layout.fragment_edittext_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdittextDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdittextDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<FragmentEdittextDatabindingBinding>inflateInternal(inflater, R.layout.fragment_edittext_databinding, null, false, component);
  }

  public static FragmentEdittextDatabindingBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEdittextDatabindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_edittext_databinding, since the result is cast to this type.
    return (FragmentEdittextDatabindingBinding)bind(component, view, R.layout.fragment_edittext_databinding);
  }
}
