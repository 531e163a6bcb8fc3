/*
 * Declares the binding type for the fragment_wechat layout. It exposes that layout's ViewPager2
 * and has no bindable variables. The static overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which inflate or bind R.layout.fragment_wechat
 * and cast the result.
 */
package com.cyrarix.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.R;

public abstract class FragmentWechatBinding extends ViewDataBinding {

    /**
     * The pager view, supplied by the concrete binding when it maps the layout's views.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewpager;

    /**
     * _localFieldCount is the number of observables the concrete binding tracks; the pager
     * reference is stored unchanged.
     */
    protected FragmentWechatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 viewpager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewpager = viewpager;
    }

    @NonNull
    public static FragmentWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding created for R.layout.fragment_wechat, cast to this
        // type.
        return (FragmentWechatBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wechat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false for attach mean the caller adds the returned root view itself.
        return (FragmentWechatBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wechat, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentWechatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWechatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from R.layout.fragment_wechat.
        return (FragmentWechatBinding)bind(bindingComponent, view, R.layout.fragment_wechat);
    }
}
