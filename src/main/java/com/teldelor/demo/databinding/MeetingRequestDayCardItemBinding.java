/*
 * Typed handle on the meeting_request_day_card_item layout, exposing its card and two text labels
 * through inflate and bind factories. Each overload ends in either inflateInternal or bind with
 * that one layout resource. The forms without a component argument pass DataBindingUtil's default
 * component. The three view fields are final and are set once by the concrete subclass
 * constructor.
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
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class MeetingRequestDayCardItemBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView dateLabel;

  @NonNull
  public final MaterialCardView dayWrapCard;

  @NonNull
  public final DefiniteTextView monthLabel;

  /**
   * In the concrete binding, dayWrapCard is the root view and the two labels are views found
   * inside it.
   */
  protected MeetingRequestDayCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteTextView dateLabel, MaterialCardView dayWrapCard,
      DefiniteTextView monthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLabel = dateLabel;
    this.dayWrapCard = dayWrapCard;
    this.monthLabel = monthLabel;
  }

  @NonNull
  public static MeetingRequestDayCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated card to root at once; false returns it detached, using
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRequestDayCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MeetingRequestDayCardItemBinding)inflateInternal(inflater, R.layout.meeting_request_day_card_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MeetingRequestDayCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned card gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRequestDayCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MeetingRequestDayCardItemBinding)inflateInternal(inflater, R.layout.meeting_request_day_card_item, null, false, bindingComponent);
  }

  public static MeetingRequestDayCardItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingRequestDayCardItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view coming from meeting_request_day_card_item.
    return (MeetingRequestDayCardItemBinding)bind(bindingComponent, view, R.layout.meeting_request_day_card_item);
  }
}
