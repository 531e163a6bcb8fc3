/*
 * Declares the typed binding for fragment_beautiful_calendar. It keeps the CalendarView passed in
 * by the implementing subclass, the current BeautifulCalendarViewModel, and static factories. The
 * inflate overloads use DataBindingUtil's default component unless one is given, and each chain
 * ends in inflateInternal with this layout; bind attaches to views that already exist. The
 * calendar field is set once in the constructor and is final.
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

import com.cyrarix.other.R;
import com.cyrarix.other.viewmodel.BeautifulCalendarViewModel;
import com.haibin.calendarview.CalendarView;

/**
 * Binding for fragment_beautiful_calendar. It exposes the calendar view and holds the vm whose
 * date text and select listener the subclass binds.
 */
public abstract class FragmentBeautifulCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @Bindable
  protected BeautifulCalendarViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observables may be registered; the
   * implementation passes 1.
   */
  protected FragmentBeautifulCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
  }

  /**
   * The implementation stores the vm and schedules a rebind that sets the header text and the
   * calendar's select listener.
   */
  public abstract void setVm(@Nullable BeautifulCalendarViewModel vm);

  @Nullable
  public BeautifulCalendarViewModel getVm() {
    // Null until setVm runs.
    return mVm;
  }

  @NonNull
  public static FragmentBeautifulCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeautifulCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBeautifulCalendarBinding>inflateInternal(inflater, R.layout.fragment_beautiful_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBeautifulCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeautifulCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // group.
    return ViewDataBinding.<FragmentBeautifulCalendarBinding>inflateInternal(inflater, R.layout.fragment_beautiful_calendar, null, false, component);
  }

  public static FragmentBeautifulCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBeautifulCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_beautiful_calendar, since the result is cast to this type.
    return (FragmentBeautifulCalendarBinding)bind(component, view, R.layout.fragment_beautiful_calendar);
  }
}
