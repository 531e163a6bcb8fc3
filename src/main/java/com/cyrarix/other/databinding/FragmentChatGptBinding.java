/*
 * Declares the view fields and factory methods for the fragment_chat_gpt layout and leaves setVm
 * and the view updates to a subclass. Every inflate and bind overload resolves to that layout's
 * resource id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * and the component-taking ones are deprecated. The view fields are set once in the constructor,
 * and the current view model is kept in mVm and read through getVm.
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

import com.cyrarix.other.ui.chatgpt.viewmodel.ChatGPTViewModel;

public abstract class FragmentChatGptBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btSend;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout editKeywords;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView messageList;
    @Bindable
    protected ChatGPTViewModel mVm;
    @NonNull
    public final com.cyrarix.module_plugin_base.widget.PluginToolBar toolbar;
    /**
     * _localFieldCount is how many observables the subclass will register; the view arguments come
     * from the slots its layout mapping produced.
     */
    protected FragmentChatGptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btSend
        , com.google.android.material.textfield.TextInputLayout editKeywords
        , androidx.constraintlayout.widget.ConstraintLayout inputLayout
        , androidx.recyclerview.widget.RecyclerView messageList
        , com.cyrarix.module_plugin_base.widget.PluginToolBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSend = btSend;
        this.editKeywords = editKeywords;
        this.inputLayout = inputLayout;
        this.messageList = messageList;
        this.toolbar = toolbar;
    }
    public abstract void setVm(@Nullable ChatGPTViewModel vm);
    @Nullable
    public ChatGPTViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentChatGptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatGptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding that the data binding mapper
        // creates for it, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentChatGptBinding>inflateInternal(inflater, com.cyrarix.other.R.layout.fragment_chat_gpt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChatGptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatGptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated view stays detached and takes no layout params from a
        // container.
        return ViewDataBinding.<FragmentChatGptBinding>inflateInternal(inflater, com.cyrarix.other.R.layout.fragment_chat_gpt, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentChatGptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatGptBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_chat_gpt layout; the cast relies on
        // the mapper producing this type for that layout id.
        return (FragmentChatGptBinding)bind(bindingComponent, view, com.cyrarix.other.R.layout.fragment_chat_gpt);
    }
}
