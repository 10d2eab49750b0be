/*
 * Holds the track header's title text view and the card around it, and creates instances by
 * binding an existing view or inflating schedule_track_header. Overloads without a component fetch
 * DataBindingUtil's default component. They delegate to deprecated versions, which pass the layout
 * ID to the base class and cast the result.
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
import com.google.android.material.card.MaterialCardView;

public abstract class ScheduleTrackHeaderBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView trackTitle;

  @NonNull
  public final MaterialCardView trackTitleWrapCard;

  /**
   * Both arguments arrive already found and cast by a subclass, and each field is set once here.
   */
  protected ScheduleTrackHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView trackTitle, MaterialCardView trackTitleWrapCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackTitle = trackTitle;
    this.trackTitleWrapCard = trackTitleWrapCard;
  }

  @NonNull
  public static ScheduleTrackHeaderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleTrackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleTrackHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a schedule_track_header layout.
    return (ScheduleTrackHeaderBinding)bind(component, view, R.layout.schedule_track_header);
  }

  @NonNull
  @Deprecated
  public static ScheduleTrackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated tree to root.
    return (ScheduleTrackHeaderBinding)inflateInternal(inflater, R.layout.schedule_track_header, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleTrackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleTrackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the root detached.
    return (ScheduleTrackHeaderBinding)inflateInternal(inflater, R.layout.schedule_track_header, null, false, component);
  }
}
