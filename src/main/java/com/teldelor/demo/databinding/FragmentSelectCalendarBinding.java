/*
 * Exposes the views of the fragment_select_calendar layout as final fields, with the included
 * loader held as its own LoaderBinding. It also supplies static inflate and bind entry points for
 * R.layout.fragment_select_calendar. Every entry point hands the layout id to ViewDataBinding,
 * which builds a subclass such as FragmentSelectCalendarBindingImpl; that subclass finds the views
 * and passes them to the protected constructor. The class declares no binding variables, so the
 * fields are set once and never change.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.teldelor.demo.R;
import com.teldelor.demo.databinding.LoaderBinding;
import com.teldelor.demo.ui.views.DefiniteTextView;

/**
 * Base binding for fragment_select_calendar: calendar list, titles, back button and the included loader.
 */
public abstract class FragmentSelectCalendarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final RecyclerView calendarList;

  /**
   * A nested binding rather than a plain view, so callers reach the loader's own views through it.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final DefiniteTextView selectCalendarSynchronize;

  @NonNull
  public final DefiniteTextView selectCalendarTitle;

  /**
   * Arguments are positional and must match the order the subclass passes them. Swapping the two
   * DefiniteTextView titles would still compile but would wire each field to the wrong view.
   */
  protected FragmentSelectCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton backBtn, RecyclerView calendarList, LoaderBinding loader, DefiniteTextView selectCalendarSynchronize, DefiniteTextView selectCalendarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.calendarList = calendarList;
    this.loader = loader;
    this.selectCalendarSynchronize = selectCalendarSynchronize;
    this.selectCalendarTitle = selectCalendarTitle;
  }

  @NonNull
  public static FragmentSelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root gives layout parameters and is only attached to when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectCalendarBinding>inflateInternal(inflater, R.layout.fragment_select_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view tree detached, with no parent, using the given component.
    return ViewDataBinding.<FragmentSelectCalendarBinding>inflateInternal(inflater, R.layout.fragment_select_calendar, null, false, component);
  }

  public static FragmentSelectCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_select_calendar layout.
    return (FragmentSelectCalendarBinding)bind(component, view, R.layout.fragment_select_calendar);
  }
}
