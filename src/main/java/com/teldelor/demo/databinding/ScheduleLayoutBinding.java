/*
 * Gives typed access to the schedule_layout layout, whose one public field is the ScheduleView.
 * Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.schedule_layout. Where the caller passes no component, the
 * overload fills in the default one, so the public forms and the deprecated forms reach the same
 * code.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.schedule.scheduleview.ScheduleView;

public abstract class ScheduleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ScheduleView scheduleView;

  protected ScheduleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScheduleView scheduleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleView = scheduleView;
  }

  @NonNull
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, keeping the caller's parent
    // and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ScheduleLayoutBinding>inflateInternal(inflater, R.layout.schedule_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root gets no layout params from
    // a parent and is not attached.
    return ViewDataBinding.<ScheduleLayoutBinding>inflateInternal(inflater, R.layout.schedule_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id picks the binding class for view, and the base result is cast to this type.
    return (ScheduleLayoutBinding)bind(bindingComponent, view, R.layout.schedule_layout);
  }
}
