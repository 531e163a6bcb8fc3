/*
 * Abstract binding for the activity_detail layout that exposes five of its views as public final
 * fields and offers static factories that inflate the layout or bind an existing view. Each
 * factory without a component argument fetches DataBindingUtil's default component and calls the
 * deprecated overload. That overload hands the layout id to the ViewDataBinding library, which
 * builds the concrete binding and fills these fields through the protected constructor.
 */
package com.cyrarix.phoneinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.module_plugin_base.widget.SourceCodeTextView;
import com.cyrarix.phoneinfo.R;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final SourceCodeTextView sourceCode;

  @NonNull
  public final TextView sourceCodeLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView value;

  /**
   * Subclasses call this with views already located in the inflated tree; the local field count is
   * how many observables the subclass can watch.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, SourceCodeTextView sourceCode, TextView sourceCodeLabel, Toolbar toolbar,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.sourceCode = sourceCode;
    this.sourceCodeLabel = sourceCodeLabel;
    this.toolbar = toolbar;
    this.value = value;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to create, so the
    // result can be returned as this type.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the inflated root detached, and the caller
    // attaches it.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding for view; the cast relies on that binding
    // being this type.
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
