/*
 * Abstract binding for the fragment_stock_simulate layout. It holds final references to the
 * layout's buttons, line chart, text input fields, toolbar and labels, together with a bindable
 * StockSimulateViewModel. Its static factories either inflate the layout or attach to an existing
 * view. Each factory without a component argument forwards to its deprecated overload with
 * DataBindingUtil's default component, and that overload calls into ViewDataBinding. A concrete
 * subclass supplies setVm.
 */
package com.cyrarix.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.testpress.mikephil.charting.charts.LineChart;
import com.google.android.material.textfield.TextInputLayout;
import com.cyrarix.module_plugin_base.widget.PluginToolBar;
import com.cyrarix.other.R;
import com.cyrarix.other.viewmodel.StockSimulateViewModel;

public abstract class FragmentStockSimulateBinding extends ViewDataBinding {
  @NonNull
  public final Button btBuy;

  @NonNull
  public final Button btNextDay;

  @NonNull
  public final LineChart linechart;

  @NonNull
  public final TextInputLayout textfieldBuyCount;

  @NonNull
  public final TextInputLayout textfieldRise;

  @NonNull
  public final TextInputLayout textfieldStockPrice;

  @NonNull
  public final PluginToolBar toolbar;

  @NonNull
  public final TextView tvHoldAmount;

  @NonNull
  public final TextView tvHoldAmountValue;

  @NonNull
  public final TextView tvHoldDay;

  @NonNull
  public final TextView tvHoldDayValue;

  @NonNull
  public final TextView tvHoldRiseAmount;

  @NonNull
  public final TextView tvHoldRiseAmountRate;

  @NonNull
  public final TextView tvHoldRiseAmountRateValue;

  @NonNull
  public final TextView tvHoldRiseAmountValue;

  @NonNull
  public final TextView tvPrincipal;

  @NonNull
  public final TextView tvPrincipalValue;

  /**
   * getVm returns this field as it stands, so it stays null until a view model is stored here.
   */
  @Bindable
  protected StockSimulateViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; each view argument is
   * stored unchanged in the field of the same name.
   */
  protected FragmentStockSimulateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btBuy, Button btNextDay, LineChart linechart, TextInputLayout textfieldBuyCount,
      TextInputLayout textfieldRise, TextInputLayout textfieldStockPrice, PluginToolBar toolbar,
      TextView tvHoldAmount, TextView tvHoldAmountValue, TextView tvHoldDay, TextView tvHoldDayValue,
      TextView tvHoldRiseAmount, TextView tvHoldRiseAmountRate, TextView tvHoldRiseAmountRateValue,
      TextView tvHoldRiseAmountValue, TextView tvPrincipal, TextView tvPrincipalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBuy = btBuy;
    this.btNextDay = btNextDay;
    this.linechart = linechart;
    this.textfieldBuyCount = textfieldBuyCount;
    this.textfieldRise = textfieldRise;
    this.textfieldStockPrice = textfieldStockPrice;
    this.toolbar = toolbar;
    this.tvHoldAmount = tvHoldAmount;
    this.tvHoldAmountValue = tvHoldAmountValue;
    this.tvHoldDay = tvHoldDay;
    this.tvHoldDayValue = tvHoldDayValue;
    this.tvHoldRiseAmount = tvHoldRiseAmount;
    this.tvHoldRiseAmountRate = tvHoldRiseAmountRate;
    this.tvHoldRiseAmountRateValue = tvHoldRiseAmountRateValue;
    this.tvHoldRiseAmountValue = tvHoldRiseAmountValue;
    this.tvPrincipal = tvPrincipal;
    this.tvPrincipalValue = tvPrincipalValue;
  }

  /**
   * getVm only reads mVm, so an implementation must store the model there for getVm to return it.
   */
  public abstract void setVm(@Nullable StockSimulateViewModel vm);

  @Nullable
  public StockSimulateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentStockSimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is an Android Data Binding Library method. 调用到底层的inflate方法，将所有的控件绑定建立起来。
   */
  @Deprecated
  @NonNull
  public static FragmentStockSimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal picks the concrete binding for this layout id, and the cast expects that
    // binding to be this type.
    return (FragmentStockSimulateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stock_simulate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentStockSimulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is an Android Data Binding Library method. 调用到底层的inflate方法，将所有的控件绑定建立起来。
   */
  @Deprecated
  @NonNull
  public static FragmentStockSimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // parent until a caller adds it to one.
    return (FragmentStockSimulateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stock_simulate, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentStockSimulateBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated fragment_stock_simulate layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockSimulateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base-class bind looks up the binding for this layout id and view, and the cast expects
    // that binding to be this type.
    return (FragmentStockSimulateBinding)bind(bindingComponent, view, R.layout.fragment_stock_simulate);
  }
}
