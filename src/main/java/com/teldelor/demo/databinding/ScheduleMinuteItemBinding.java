/*
 * Holds the single text view of the minute item layout and offers static factories that either
 * bind an existing view or inflate the layout. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. That twin calls the base class with
 * schedule_minute_item and casts the result to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class ScheduleMinuteItemBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView timeText;

  protected ScheduleMinuteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView timeText) {
    // The local field count goes straight to the base class, and the view reference is set once
    // and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
  }

  @NonNull
  public static ScheduleMinuteItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleMinuteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleMinuteItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the base class which binding to create, and the cast holds only if the
    // view's root came from schedule_minute_item.
    return (ScheduleMinuteItemBinding)bind(component, view, R.layout.schedule_minute_item);
  }

  @NonNull
  @Deprecated
  public static ScheduleMinuteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ScheduleMinuteItemBinding)inflateInternal(inflater, R.layout.schedule_minute_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleMinuteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleMinuteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is left detached and
    // gets no parent layout parameters.
    return (ScheduleMinuteItemBinding)inflateInternal(inflater, R.layout.schedule_minute_item, null, false, component);
  }
}
