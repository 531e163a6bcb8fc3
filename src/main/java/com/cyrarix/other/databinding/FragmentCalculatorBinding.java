/*
 * Defines the typed binding for the fragment_calculator layout. It holds final fields for the
 * eighteen keypad and operator buttons, the expression edit text and the result text view, along
 * with two nullable containers and the bindable calculator view model. The static inflate and bind
 * methods pass R.layout.fragment_calculator to ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil's default component when none is given. The subclass in this document supplies
 * setVm and maps views by position into the constructor. It passes null for both containers.
 */
package com.cyrarix.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.R;
import com.cyrarix.other.ui.calculator.AutoNumSplitEditText;
import com.cyrarix.other.viewmodel.CalculatorFragmentViewModel;

/**
 * Every view field is assigned once, in the constructor, from the views the subclass supplies.
 */
public abstract class FragmentCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final Button add;

  @NonNull
  public final Button clear;

  @NonNull
  public final Button delete;

  /**
   * Wired to the vm's onDividerClick listener in the subclass.
   */
  @NonNull
  public final Button divider;

  @NonNull
  public final Button dot;

  /**
   * Holds the typed expression; the subclass binds it both ways to vm.expression.
   */
  @NonNull
  public final AutoNumSplitEditText editSentence;

  @NonNull
  public final Button equal;

  /**
   * Nullable because FragmentCalculatorBindingImpl passes null here, so any use must check for
   * null.
   */
  @Nullable
  public final ConstraintLayout leftContainer;

  @NonNull
  public final Button minus;

  /**
   * Wired to the vm's onMultiplyClick listener in the subclass.
   */
  @NonNull
  public final Button multiple;

  @NonNull
  public final Button num0;

  @NonNull
  public final Button num1;

  @NonNull
  public final Button num2;

  @NonNull
  public final Button num3;

  @NonNull
  public final Button num4;

  @NonNull
  public final Button num5;

  @NonNull
  public final Button num6;

  @NonNull
  public final Button num7;

  @NonNull
  public final Button num8;

  @NonNull
  public final Button num9;

  /**
   * Shows vm.result, which the subclass writes one way only.
   */
  @NonNull
  public final AppCompatTextView result;

  /**
   * Also passed as null by FragmentCalculatorBindingImpl.
   */
  @Nullable
  public final ConstraintLayout rightContainer;

  /**
   * Set only through the subclass's setVm; it is null until then, and getVm returns it unchanged.
   */
  @Bindable
  protected CalculatorFragmentViewModel mVm;

  /**
   * The subclass passes views by position in exactly this parameter order; reordering the
   * parameters would put the wrong button in each field.
   */
  protected FragmentCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button add, Button clear, Button delete, Button divider, Button dot,
      AutoNumSplitEditText editSentence, Button equal, ConstraintLayout leftContainer,
      Button minus, Button multiple, Button num0, Button num1, Button num2, Button num3,
      Button num4, Button num5, Button num6, Button num7, Button num8, Button num9,
      AppCompatTextView result, ConstraintLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.clear = clear;
    this.delete = delete;
    this.divider = divider;
    this.dot = dot;
    this.editSentence = editSentence;
    this.equal = equal;
    this.leftContainer = leftContainer;
    this.minus = minus;
    this.multiple = multiple;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.result = result;
    this.rightContainer = rightContainer;
  }

  public abstract void setVm(@Nullable CalculatorFragmentViewModel vm);

  @Nullable
  public CalculatorFragmentViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_calculator, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalculatorBinding>inflateInternal(inflater, R.layout.fragment_calculator, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must add the root view itself.
   */
  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_calculator, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalculatorBinding>inflateInternal(inflater, R.layout.fragment_calculator, null, false, component);
  }

  /**
   * Wraps an existing view inflated from fragment_calculator instead of inflating a new one.
   */
  public static FragmentCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on the layout id, and the result is cast to this binding type.
    return (FragmentCalculatorBinding)bind(component, view, R.layout.fragment_calculator);
  }
}
