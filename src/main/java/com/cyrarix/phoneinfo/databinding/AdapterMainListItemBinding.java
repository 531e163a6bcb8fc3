/*
 * Binding for one list row from the adapter_main_list_item layout, exposing its text view and
 * holding the PluginActivityBean the row shows. The subclass implements setModel and the view
 * updates. The static factories inflate or bind that layout, using DataBindingUtil's default
 * component when none is given.
 */
package com.cyrarix.phoneinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.module_plugin_base.beans.PluginActivityBean;
import com.cyrarix.phoneinfo.R;

public abstract class AdapterMainListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvItem;
    /**
     * Null until setModel runs, and getModel returns the stored reference.
     */
    @Bindable
    protected PluginActivityBean mModel;

    protected AdapterMainListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, @NonNull AppCompatTextView tvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItem = tvItem;
    }

    /**
     * Implementations store the model and schedule a rebind, so the row's text and background
     * follow it on the next pass.
     */
    public abstract void setModel(@Nullable PluginActivityBean model);

    @Nullable
    public PluginActivityBean getModel() {
        return mModel;
    }

    @NonNull
    public static AdapterMainListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterMainListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters; with attachToRoot true the row is also added to it.
        return ViewDataBinding.<AdapterMainListItemBinding>inflateInternal(inflater, R.layout.adapter_main_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterMainListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterMainListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AdapterMainListItemBinding>inflateInternal(inflater, R.layout.adapter_main_list_item, null, false, component);
    }

    public static AdapterMainListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterMainListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from adapter_main_list_item.
        return (AdapterMainListItemBinding)bind(component, view, R.layout.adapter_main_list_item);
    }
}
