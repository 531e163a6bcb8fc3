/*
 * Gives typed access to the bottom-list row layout. A caller gets an instance from an inflate
 * overload or from bind, then passes a BottomListModel to setModel, and the concrete subclass
 * copies that model into the three views on the next rebind. Every factory path ends in
 * ViewDataBinding, which resolves the layout id to its binding.
 */
package com.cyrarix.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.R;
import com.cyrarix.other.ui.wechat.model.BottomListModel;

/**
 * Binding for R.layout.adapter_bottom_item. It exposes the avatar, title and summary views and one
 * BottomListModel variable, which the subclass binds.
 */
public abstract class AdapterBottomItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Holds the last model passed to setModel and stays null until then. getModel returns it, and
   * the subclass reads it on every rebind.
   */
  @Bindable
  protected BottomListModel mModel;

  /**
   * Takes views that the subclass has already found. The local field count tells the base class
   * how many observable slots to track, and the row subclass passes zero.
   */
  protected AdapterBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView summary, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.summary = summary;
    this.title = title;
  }

  /**
   * The subclass stores the model and schedules a rebind instead of writing to the views right
   * away.
   */
  public abstract void setModel(@Nullable BottomListModel model);

  @Nullable
  public BottomListModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The root is attached only when attachToRoot is true, as
    // with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBottomItemBinding>inflateInternal(inflater, R.layout.adapter_bottom_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so parent layout params declared in the
    // layout are not applied.
    return ViewDataBinding.<AdapterBottomItemBinding>inflateInternal(inflater, R.layout.adapter_bottom_item, null, false, component);
  }

  public static AdapterBottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout; the cast relies on the view coming
    // from it.
    return (AdapterBottomItemBinding)bind(component, view, R.layout.adapter_bottom_item);
  }
}
