/*
 * Exposes ten views of the meeting_request_time_card_item layout: a root frame, a card, a row
 * container, and two frame-wrapped label and value pairs. One pair holds the event time; the other
 * holds the local time plus a date. The static inflate and bind overloads all reach
 * inflateInternal or bind for that one layout resource. Two concrete subclasses extend this type,
 * and each decides which inflated view lands in which final field, so both must supply views of
 * the declared types.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class MeetingRequestTimeCardItemBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView dateLocal;

  /**
   * In both concrete bindings this is slot 0, the root view.
   */
  @NonNull
  public final FrameLayout meetingTimeContainer;

  @NonNull
  public final MaterialCardView timeCardWrap;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final DefiniteTextView timeEvent;

  @NonNull
  public final FrameLayout timeEventContainer;

  @NonNull
  public final DefiniteTextView timeEventLabel;

  @NonNull
  public final DefiniteTextView timeLocal;

  @NonNull
  public final FrameLayout timeLocalContainer;

  @NonNull
  public final DefiniteTextView timeLocalLabel;

  /**
   * Parameters follow alphabetical field order rather than slot order, so subclasses pass slots
   * out of sequence: dateLocal takes slot 8, meetingTimeContainer slot 0.
   */
  protected MeetingRequestTimeCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteTextView dateLocal, FrameLayout meetingTimeContainer,
      MaterialCardView timeCardWrap, LinearLayout timeContainer, DefiniteTextView timeEvent,
      FrameLayout timeEventContainer, DefiniteTextView timeEventLabel, DefiniteTextView timeLocal,
      FrameLayout timeLocalContainer, DefiniteTextView timeLocalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLocal = dateLocal;
    this.meetingTimeContainer = meetingTimeContainer;
    this.timeCardWrap = timeCardWrap;
    this.timeContainer = timeContainer;
    this.timeEvent = timeEvent;
    this.timeEventContainer = timeEventContainer;
    this.timeEventLabel = timeEventLabel;
    this.timeLocal = timeLocal;
    this.timeLocalContainer = timeLocalContainer;
    this.timeLocalLabel = timeLocalLabel;
  }

  @NonNull
  public static MeetingRequestTimeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so the deprecated four-argument form does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRequestTimeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated frame is added to root or only sized against it.
    return (MeetingRequestTimeCardItemBinding)inflateInternal(inflater, R.layout.meeting_request_time_card_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MeetingRequestTimeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the deprecated two-argument form inflates a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRequestTimeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Root null and attachToRoot false mean no parent-derived layout parameters on the returned
    // frame.
    return (MeetingRequestTimeCardItemBinding)inflateInternal(inflater, R.layout.meeting_request_time_card_item, null, false, bindingComponent);
  }

  public static MeetingRequestTimeCardItemBinding bind(@NonNull View view) {
    // Reuses an already inflated view instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingRequestTimeCardItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from meeting_request_time_card_item for this cast to hold.
    return (MeetingRequestTimeCardItemBinding)bind(bindingComponent, view, R.layout.meeting_request_time_card_item);
  }
}
