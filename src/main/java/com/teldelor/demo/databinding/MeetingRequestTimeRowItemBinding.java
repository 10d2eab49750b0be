/*
 * Declares typed handles to the views of the meeting_request_time_row_item layout, along with the
 * static ways to get a binding for it, either by inflating the layout or by binding a view that
 * already exists. Every inflate and bind overload passes this layout id to the data binding
 * library. The library builds the concrete subclass, which sets the final fields once through the
 * protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class MeetingRequestTimeRowItemBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView columnTimeLabel;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This field holds the binding of the included meeting_request_time_container layout, not a
   * view; the subclass takes it from slot 2 of its mapped array.
   */
  @NonNull
  public final MeetingRequestTimeContainerBinding timeBlock;

  /**
   * _localFieldCount is how many observable fields the subclass listens to; the subclass passes 1,
   * for timeBlock.
   */
  protected MeetingRequestTimeRowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteTextView columnTimeLabel, ConstraintLayout container,
      MeetingRequestTimeContainerBinding timeBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnTimeLabel = columnTimeLabel;
    this.container = container;
    this.timeBlock = timeBlock;
  }

  @NonNull
  public static MeetingRequestTimeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRequestTimeRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout_ attributes of the XML root are
    // not turned into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRequestTimeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object; the non-deprecated ones pass
    // DataBindingUtil's default component, which may be null.
    return ViewDataBinding.<MeetingRequestTimeRowItemBinding>inflateInternal(inflater, R.layout.meeting_request_time_row_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MeetingRequestTimeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeetingRequestTimeRowItemBinding>inflateInternal(inflater, R.layout.meeting_request_time_row_item, null, false, component);
  }

  /**
   * The view must be the root of a meeting_request_time_row_item layout; the library's result is
   * cast to this type.
   */
  public static MeetingRequestTimeRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingRequestTimeRowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MeetingRequestTimeRowItemBinding)bind(component, view, R.layout.meeting_request_time_row_item);
  }
}
