/*
 * Gives a typed handle for the schedule_meeting_item_list layout, exposing sixteen child views as
 * final public fields. These include texts for title, location, date and times, a day alert
 * container, a logo card and image, an organizer chip and a plain meeting type view. The protected
 * constructor takes them in the same order as the fields. Every inflate or bind overload resolves
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.schedule_meeting_item_list. The root view has no field here; it is reached through
 * getRoot.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public abstract class ScheduleMeetingItemListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dayAlertContainer;

  @NonNull
  public final DefiniteTextView dayAlertText;

  @NonNull
  public final DefiniteTextView eventDate;

  @NonNull
  public final DefiniteTextView eventTime;

  @NonNull
  public final DefiniteTextView localTime;

  @NonNull
  public final DefiniteTextView locationView;

  @NonNull
  public final CacheableExternalImage logoImage;

  @NonNull
  public final MaterialCardView logoWrap;

  @NonNull
  public final MaterialCardView meetingCardWrap;

  @NonNull
  public final DefiniteTextView meetingLocation;

  @NonNull
  public final DefiniteTextView meetingTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View meetingTypeView;

  @NonNull
  public final Chip organizer;

  @NonNull
  public final DefiniteTextView tableView;

  @NonNull
  public final LinearLayout titleWrapView;

  @NonNull
  public final ConstraintLayout topHeaderContainer;

  /**
   * Each argument is stored unchanged in the field of the same name. The parameter order follows
   * the field names alphabetically, so a subclass must pass its views in this order whatever slots
   * they come from.
   */
  protected ScheduleMeetingItemListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout dayAlertContainer, DefiniteTextView dayAlertText,
      DefiniteTextView eventDate, DefiniteTextView eventTime, DefiniteTextView localTime,
      DefiniteTextView locationView, CacheableExternalImage logoImage, MaterialCardView logoWrap,
      MaterialCardView meetingCardWrap, DefiniteTextView meetingLocation,
      DefiniteTextView meetingTitle, View meetingTypeView, Chip organizer,
      DefiniteTextView tableView, LinearLayout titleWrapView, ConstraintLayout topHeaderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayAlertContainer = dayAlertContainer;
    this.dayAlertText = dayAlertText;
    this.eventDate = eventDate;
    this.eventTime = eventTime;
    this.localTime = localTime;
    this.locationView = locationView;
    this.logoImage = logoImage;
    this.logoWrap = logoWrap;
    this.meetingCardWrap = meetingCardWrap;
    this.meetingLocation = meetingLocation;
    this.meetingTitle = meetingTitle;
    this.meetingTypeView = meetingTypeView;
    this.organizer = organizer;
    this.tableView = tableView;
    this.titleWrapView = titleWrapView;
    this.topHeaderContainer = topHeaderContainer;
  }

  @NonNull
  public static ScheduleMeetingItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component; the parent and attach flag
    // are kept.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleMeetingItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ScheduleMeetingItemListBinding>inflateInternal(inflater, R.layout.schedule_meeting_item_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ScheduleMeetingItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and attachToRoot false, so the root is returned detached and gets no
    // parent layout params.
    return ViewDataBinding.<ScheduleMeetingItemListBinding>inflateInternal(inflater, R.layout.schedule_meeting_item_list, null, false, bindingComponent);
  }

  @NonNull
  public static ScheduleMeetingItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleMeetingItemListBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleMeetingItemListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding class the library builds for view, and the base result
    // is cast here.
    return (ScheduleMeetingItemListBinding)bind(bindingComponent, view, R.layout.schedule_meeting_item_list);
  }
}
