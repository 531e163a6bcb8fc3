/*
 * Gives typed, non-null access to the nine views of the activity_settings layout: a toolbar, a
 * logo image, a privacy text and six AboutItemText rows. It declares no bindable variables, so the
 * views are filled by the screen's own code and not through a view model. Each inflate and bind
 * factory resolves to the same layout, and the ones without a component argument use
 * DataBindingUtil's default.
 */
package com.cyrarix.phoneinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.module_plugin_base.widget.AboutItemText;
import com.cyrarix.phoneinfo.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final AboutItemText contact;
    @NonNull
    public final AboutItemText email;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final AboutItemText newVersionTips;
    @NonNull
    public final TextView privacy;
    @NonNull
    public final AboutItemText share;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AboutItemText version;
    @NonNull
    public final AboutItemText versionIntro;

    /**
     * The subclass locates the views and passes them in; _localFieldCount tells the base class how
     * many observables may be registered, which the subclass sets to zero.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull AboutItemText contact, @NonNull AboutItemText email, @NonNull ImageView logo,
        @NonNull AboutItemText newVersionTips, @NonNull TextView privacy,
        @NonNull AboutItemText share, @NonNull Toolbar toolbar, @NonNull AboutItemText version,
        @NonNull AboutItemText versionIntro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contact = contact;
        this.email = email;
        this.logo = logo;
        this.newVersionTips = newVersionTips;
        this.privacy = privacy;
        this.share = share;
        this.toolbar = toolbar;
        this.version = version;
        this.versionIntro = versionIntro;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Nothing is attached here, so the caller must place the returned root view, for example
        // as an activity's content.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_settings.
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
