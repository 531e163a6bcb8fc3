/*
 * Binds the search screen layout to a SearchViewModel. It exposes the result list, text field,
 * toolbar and cancel text as typed fields and holds the bound view model, while a concrete
 * subclass implements setVm and the view updates. Every inflate and bind factory resolves to the
 * activity_search layout; they differ only in whether a parent or component is given, and the ones
 * without a component pass DataBindingUtil's default.
 */
package com.cyrarix.phoneinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarix.phoneinfo.R;
import com.cyrarix.phoneinfo.viewmodel.SearchViewModel;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final AppCompatEditText searchEdit;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView tvCancel;
    /**
     * Written only by the subclass's setVm, and getVm returns it as is, so it stays null until a
     * view model is set.
     */
    @Bindable
    protected SearchViewModel mVm;

    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull RecyclerView recyclerview, @NonNull AppCompatEditText searchEdit,
        @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.searchEdit = searchEdit;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
    }

    /**
     * Implementations store the view model, mark it dirty and request a rebind, so the views
     * change on the next binding pass rather than inside this call.
     */
    public abstract void setVm(@Nullable SearchViewModel vm);

    @Nullable
    public SearchViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // hierarchy is also added to it.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and no attaching, the caller must place the returned root view itself.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_search.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
