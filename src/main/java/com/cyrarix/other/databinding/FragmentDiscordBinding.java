/*
 * Gives typed access to the fragment_discord layout. Each inflate overload inflates that layout
 * through ViewDataBinding.inflateInternal, and each bind overload attaches to a root that is
 * already inflated. Both kinds delegate to the variant that takes a component, filling in
 * DataBindingUtil's default component when none is given. The concrete subclass finds the views
 * and hands them to the protected constructor, which keeps them in final fields so callers read
 * the toolbar, the DiscordGroup and its three panes directly.
 */
package com.cyrarix.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.module_plugin_base.widget.PluginToolBar;
import com.cyrarix.other.R;
import com.cyrarix.other.ui.discord.widget.ChatList;
import com.cyrarix.other.ui.discord.widget.DaoTopicList;
import com.cyrarix.other.ui.discord.widget.DiscordGroup;
import com.cyrarix.other.ui.discord.widget.MemberList;

/**
 * Binding for fragment_discord. It declares no variables and exposes the toolbar, the DiscordGroup
 * and its three panes.
 */
public abstract class FragmentDiscordBinding extends ViewDataBinding {
  @NonNull
  public final ChatList chatDialog;

  @NonNull
  public final DaoTopicList daoTopicList;

  @NonNull
  public final DiscordGroup discordGroup;

  @NonNull
  public final MemberList memberList;

  @NonNull
  public final PluginToolBar toolbar;

  /**
   * Called only by the subclass after it has located the views. _localFieldCount tells the base
   * class how many observable slots to keep, and each view argument is stored as given.
   */
  protected FragmentDiscordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatList chatDialog, DaoTopicList daoTopicList, DiscordGroup discordGroup,
      MemberList memberList, PluginToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatDialog = chatDialog;
    this.daoTopicList = daoTopicList;
    this.discordGroup = discordGroup;
    this.memberList = memberList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentDiscordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FragmentDiscordBinding>inflateInternal(inflater, R.layout.fragment_discord, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container supplies layout parameters for the inflated root.
    return ViewDataBinding.<FragmentDiscordBinding>inflateInternal(inflater, R.layout.fragment_discord, null, false, component);
  }

  public static FragmentDiscordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_discord, since the result is cast to this type.
    return (FragmentDiscordBinding)bind(component, view, R.layout.fragment_discord);
  }
}
