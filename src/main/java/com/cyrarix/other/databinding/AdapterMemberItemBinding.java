/*
 * Declares the binding type for a member row backed by one MemberModel. It exposes no view fields,
 * so the row is driven only by calling setModel on the concrete subclass. Instances come from the
 * inflate overloads, which use the default binding component when none is given, or from bind on a
 * view already inflated from this layout.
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
import com.cyrarix.other.ui.discord.model.MemberModel;

public abstract class AdapterMemberItemBinding extends ViewDataBinding {
  /**
   * Holds the member given to setModel and stays null until then. getModel returns this stored
   * reference.
   */
  @Bindable
  protected MemberModel mModel;

  /**
   * Passes no views; the subclass supplies the observable slot count for the base class.
   */
  protected AdapterMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the member and triggers a rebind, which updates the row after this call.
   */
  public abstract void setModel(@Nullable MemberModel model);

  @Nullable
  public MemberModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false the row is returned but not added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the member row layout and returns the binding that matches its layout id.
    return ViewDataBinding.<AdapterMemberItemBinding>inflateInternal(inflater, R.layout.adapter_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<AdapterMemberItemBinding>inflateInternal(inflater, R.layout.adapter_member_item, null, false, component);
  }

  public static AdapterMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the member row layout; the cast assumes it came from that
    // layout.
    return (AdapterMemberItemBinding)bind(component, view, R.layout.adapter_member_item);
  }
}
