/*
 * Abstract binding for the activity_main_all_list layout that holds twelve of its views as public
 * final fields plus one bindable variable, the MainAllListViewModel kept in mVm. It offers static
 * factories that inflate the layout or bind an existing view. The factories without a component
 * argument use DataBindingUtil's default component and pass the layout id to the ViewDataBinding
 * library, which builds the concrete subclass and fills the fields through the protected
 * constructor. Callers then hand a view model to setVm, and the subclass pushes that model's state
 * into the views on the next binding pass.
 */
package com.cyrarix.phoneinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarix.module_plugin_base.widget.EmptyView;
import com.cyrarix.phoneinfo.R;
import com.cyrarix.phoneinfo.viewmodel.MainAllListViewModel;

public abstract class ActivityMainAllListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView itemlist;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final View tabPullUp;

  @NonNull
  public final View tabRightDropdown;

  @NonNull
  public final RecyclerView tablist;

  @NonNull
  public final RecyclerView tablistDropDown;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MainAllListViewModel mVm;

  /**
   * The local field count passed up is the number of observables the subclass may register
   * listeners on.
   */
  protected ActivityMainAllListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView arrowDown, ImageView arrowUp, EmptyView emptyView,
      RecyclerView itemlist, ProgressBar progressBar, View tabDivider, View tabPullUp,
      View tabRightDropdown, RecyclerView tablist, RecyclerView tablistDropDown,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.emptyView = emptyView;
    this.itemlist = itemlist;
    this.progressBar = progressBar;
    this.tabDivider = tabDivider;
    this.tabPullUp = tabPullUp;
    this.tabRightDropdown = tabRightDropdown;
    this.tablist = tablist;
    this.tablistDropDown = tablistDropDown;
    this.toolbar = toolbar;
  }

  /**
   * The shown implementation stores vm, marks it dirty and requests a rebind. Null is accepted,
   * and the next pass then binds default values.
   */
  public abstract void setVm(@Nullable MainAllListViewModel vm);

  @Nullable
  public MainAllListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMainAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to create for it.
    return ViewDataBinding.<ActivityMainAllListBinding>inflateInternal(inflater, R.layout.activity_main_all_list, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMainAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityMainAllListBinding>inflateInternal(inflater, R.layout.activity_main_all_list, null, false, component);
  }

  public static ActivityMainAllListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainAllListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding for view; the cast relies on that binding
    // being this type.
    return (ActivityMainAllListBinding)bind(component, view, R.layout.activity_main_all_list);
  }
}
