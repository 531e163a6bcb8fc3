/*
 * Gives typed access to a chat-message row: two icons, two containers and a progress bar are
 * public fields, and one ChatMessage is held for the subclass to bind. A caller gets an instance
 * through an inflate overload or bind, then calls setModel. On the next rebind the subclass turns
 * the message into view visibility and text. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.cyrarix.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.R;
import com.cyrarix.other.ui.chatgpt.model.ChatMessage;

public abstract class AdapterChatGptItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final ProgressBar progressLeft;

  @NonNull
  public final FrameLayout rightContainer;

  /**
   * Holds the last message given to setModel and stays null until then. The subclass reads it when
   * it binds.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * Takes five views that the subclass has already found. The local field count sizes the
   * observable slots, and the chat subclass uses two of them.
   */
  protected AdapterChatGptItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconLeft, AppCompatImageView iconRight, FrameLayout leftContainer,
      ProgressBar progressLeft, FrameLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.leftContainer = leftContainer;
    this.progressLeft = progressLeft;
    this.rightContainer = rightContainer;
  }

  /**
   * The subclass records the message, marks it dirty and requests a rebind; the views change
   * later, not during this call.
   */
  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterChatGptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChatGptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the chat row layout and returns the binding matched to that layout id.
    return ViewDataBinding.<AdapterChatGptItemBinding>inflateInternal(inflater, R.layout.adapter_chat_gpt_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterChatGptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChatGptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<AdapterChatGptItemBinding>inflateInternal(inflater, R.layout.adapter_chat_gpt_item, null, false, component);
  }

  public static AdapterChatGptItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChatGptItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from the chat row layout; the cast assumes the view
    // came from it.
    return (AdapterChatGptItemBinding)bind(component, view, R.layout.adapter_chat_gpt_item);
  }
}
