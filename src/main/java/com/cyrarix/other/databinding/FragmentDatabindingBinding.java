/*
 * Holds the refresh layout and toolbar of the fragment_databinding layout together with the bound
 * DataBindingViewModel. Its inflate and bind overloads all resolve to that layout id. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(), and the ones taking a
 * component are deprecated. setVm is left to a subclass, while getVm returns mVm as last set.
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

import com.cyrarix.other.viewmodel.DataBindingViewModel;

public abstract class FragmentDatabindingBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.cyrarix.module_plugin_base.widget.PluginToolBar toolbar;
    @Bindable
    protected DataBindingViewModel mVm;
    /**
     * The two views are supplied by the subclass from its layout mapping and are final, so they
     * never change afterwards.
     */
    protected FragmentDatabindingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.cyrarix.module_plugin_base.widget.PluginToolBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    public abstract void setVm(@Nullable DataBindingViewModel vm);
    @Nullable
    public DataBindingViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentDatabindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDatabindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_databinding and returns the mapper's binding for it, attaching it to
        // root only when attachToRoot is true.
        return ViewDataBinding.<FragmentDatabindingBinding>inflateInternal(inflater, com.cyrarix.other.R.layout.fragment_databinding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDatabindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentDatabindingBinding>inflateInternal(inflater, com.cyrarix.other.R.layout.fragment_databinding, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDatabindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDatabindingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_databinding layout for the cast to
        // hold.
        return (FragmentDatabindingBinding)bind(bindingComponent, view, com.cyrarix.other.R.layout.fragment_databinding);
    }
}
