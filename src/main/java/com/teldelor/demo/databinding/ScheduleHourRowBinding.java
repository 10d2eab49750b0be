/*
 * Gives typed entry points for the schedule_hour_row layout. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.schedule_hour_row, and the
 * result is cast to this type. The two public view fields are set once in the constructor, so
 * callers read the wrap view and the hour text straight off the returned binding.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class ScheduleHourRowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout hourRowWrapView;

  @NonNull
  public final DefiniteTextView hourTime;

  protected ScheduleHourRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout hourRowWrapView, DefiniteTextView hourTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourRowWrapView = hourRowWrapView;
    this.hourTime = hourTime;
  }

  @NonNull
  public static ScheduleHourRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default DataBindingComponent. The parent and the
    // attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleHourRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ScheduleHourRowBinding>inflateInternal(inflater, R.layout.schedule_hour_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ScheduleHourRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a view group itself.
    return ViewDataBinding.<ScheduleHourRowBinding>inflateInternal(inflater, R.layout.schedule_hour_row, null, false, bindingComponent);
  }

  @NonNull
  public static ScheduleHourRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument form above with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleHourRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleHourRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to build for view; the result is then
    // cast from the base type.
    return (ScheduleHourRowBinding)bind(bindingComponent, view, R.layout.schedule_hour_row);
  }
}
