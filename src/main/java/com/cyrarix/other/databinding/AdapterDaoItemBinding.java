/*
 * Declares the binding type for a selectable item row backed by one DaoModel. It exposes no view
 * fields, so a caller only sets the model and the subclass updates its single text view. Instances
 * come from an inflate overload or from bind on a view that is already inflated.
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
import com.cyrarix.other.ui.discord.model.DaoModel;

public abstract class AdapterDaoItemBinding extends ViewDataBinding {
  /**
   * Holds the model given to setModel and stays null until then. The subclass reads its selection,
   * text and colors from it.
   */
  @Bindable
  protected DaoModel mModel;

  /**
   * Passes no views. The local field count sizes the observable slots, and the subclass uses one
   * of them for the selection field.
   */
  protected AdapterDaoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass marks the model dirty and requests a rebind; the views update later.
   */
  public abstract void setModel(@Nullable DaoModel model);

  @Nullable
  public DaoModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterDaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component. attachToRoot decides whether the row joins root now.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout and returns the binding that matches its layout id.
    return ViewDataBinding.<AdapterDaoItemBinding>inflateInternal(inflater, R.layout.adapter_dao_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so placing the root view is up to the caller.
    return ViewDataBinding.<AdapterDaoItemBinding>inflateInternal(inflater, R.layout.adapter_dao_item, null, false, component);
  }

  public static AdapterDaoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDaoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast depends on the view's layout
    // matching.
    return (AdapterDaoItemBinding)bind(component, view, R.layout.adapter_dao_item);
  }
}
