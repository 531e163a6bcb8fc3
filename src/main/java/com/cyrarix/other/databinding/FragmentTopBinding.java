/*
 * Declares the binding type for the fragment_top layout. It stores the bindable
 * TopFragmentViewModel and offers static inflate and bind factories. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate or
 * bind R.layout.fragment_top and cast the result. setVm is left to the concrete subclass, which
 * also marks the binding dirty and schedules the rebind.
 */
package com.cyrarix.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.R;
import com.cyrarix.other.ui.wechat.viewmodel.TopFragmentViewModel;

public abstract class FragmentTopBinding extends ViewDataBinding {

    /**
     * Read by getVm; writes should go through setVm so that the dirty bit is set and a rebind
     * follows.
     */
    @Bindable
    protected TopFragmentViewModel mVm;

    protected FragmentTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable TopFragmentViewModel Vm);
    @Nullable
    public TopFragmentViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it, cast to this
        // type.
        return (FragmentTopBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attach, so the caller must add the returned root view
        // itself.
        return (FragmentTopBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTopBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast assumes that view came from
        // R.layout.fragment_top.
        return (FragmentTopBinding)bind(bindingComponent, view, R.layout.fragment_top);
    }
}
