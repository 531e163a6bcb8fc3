/*
 * Declares the binding for the common_privacyalert layout: the views that have an id as final
 * fields, the checked variable, and static inflate and bind factories. Every factory ends in a
 * ViewDataBinding call with R.layout.common_privacyalert, and the result is cast to this type. The
 * non-deprecated overloads pass DataBindingUtil's default component on to the deprecated ones.
 * setChecked is left to the subclass, which stores the value and schedules a rebind.
 */
package com.cyrarix.phoneinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.phoneinfo.R;

/**
 * Exposes the views of common_privacyalert that carry an id, plus the checked variable that the
 * check box writes back into.
 */
public abstract class CommonPrivacyalertBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbxPrivacy;
    @NonNull
    public final TextView txtAgree;
    @NonNull
    public final TextView txtContent;
    @NonNull
    public final TextView txtDisagree;
    /**
     * Null until set or until the check box is first toggled.
     */
    @Bindable
    protected Boolean mChecked;

    /**
     * The subclass passes 0 for _localFieldCount, together with the four views it found in the
     * inflated layout.
     */
    protected CommonPrivacyalertBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull CheckBox cbxPrivacy, @NonNull TextView txtAgree, @NonNull TextView txtContent,
        @NonNull TextView txtDisagree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbxPrivacy = cbxPrivacy;
        this.txtAgree = txtAgree;
        this.txtContent = txtContent;
        this.txtDisagree = txtDisagree;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    @NonNull
    public static CommonPrivacyalertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The new view is attached to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonPrivacyalertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonPrivacyalertBinding>inflateInternal(inflater, R.layout.common_privacyalert, root, attachToRoot, component);
    }

    @NonNull
    public static CommonPrivacyalertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonPrivacyalertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so nothing is attached and the caller adds the root view itself.
        return ViewDataBinding.<CommonPrivacyalertBinding>inflateInternal(inflater, R.layout.common_privacyalert, null, false, component);
    }

    /**
     * The view must be the root of a common_privacyalert layout and carry the tag that
     * DataBinderMapperImpl checks.
     */
    public static CommonPrivacyalertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonPrivacyalertBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, hence the cast.
        return (CommonPrivacyalertBinding)bind(component, view, R.layout.common_privacyalert);
    }
}
