/*
 * Gives a typed handle for the schedule_meeting_item_list_small layout, with sixteen final public
 * child views. Compared with ScheduleMeetingItemListBinding, it has no eventDate, locationView,
 * tableView or organizer fields. Instead it adds a container and an icon view for both the event
 * time and the local time. The protected constructor stores its arguments in field-name order.
 * Each inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.schedule_meeting_item_list_small, adding the default component where none is
 * passed.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class ScheduleMeetingItemListSmallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dayAlertContainer;

  @NonNull
  public final DefiniteTextView dayAlertText;

  @NonNull
  public final DefiniteTextView eventTime;

  @NonNull
  public final LinearLayout eventTimeContainer;

  /**
   * The two icon fields are typed AppCompatTextView, unlike the DefiniteTextView time texts, so
   * code touching them must use the AppCompatTextView type.
   */
  @NonNull
  public final AppCompatTextView eventTimeIcon;

  @NonNull
  public final DefiniteTextView localTime;

  @NonNull
  public final LinearLayout localTimeContainer;

  @NonNull
  public final AppCompatTextView localTimeIcon;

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
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View meetingTypeView;

  @NonNull
  public final LinearLayout titleWrapView;

  @NonNull
  public final ConstraintLayout topHeaderContainer;

  /**
   * Each argument goes unchanged into the field of the same name. Parameters run alphabetically by
   * field name, so a subclass must pass views in this order regardless of their slot numbers.
   */
  protected ScheduleMeetingItemListSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout dayAlertContainer, DefiniteTextView dayAlertText,
      DefiniteTextView eventTime, LinearLayout eventTimeContainer, AppCompatTextView eventTimeIcon,
      DefiniteTextView localTime, LinearLayout localTimeContainer, AppCompatTextView localTimeIcon,
      CacheableExternalImage logoImage, MaterialCardView logoWrap,
      MaterialCardView meetingCardWrap, DefiniteTextView meetingLocation,
      DefiniteTextView meetingTitle, View meetingTypeView, LinearLayout titleWrapView,
      ConstraintLayout topHeaderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayAlertContainer = dayAlertContainer;
    this.dayAlertText = dayAlertText;
    this.eventTime = eventTime;
    this.eventTimeContainer = eventTimeContainer;
    this.eventTimeIcon = eventTimeIcon;
    this.localTime = localTime;
    this.localTimeContainer = localTimeContainer;
    this.localTimeIcon = localTimeIcon;
    this.logoImage = logoImage;
    this.logoWrap = logoWrap;
    this.meetingCardWrap = meetingCardWrap;
    this.meetingLocation = meetingLocation;
    this.meetingTitle = meetingTitle;
    this.meetingTypeView = meetingTypeView;
    this.titleWrapView = titleWrapView;
    this.topHeaderContainer = topHeaderContainer;
  }

  @NonNull
  public static ScheduleMeetingItemListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, keeping the caller's parent
    // and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleMeetingItemListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root. With a parent but attachToRoot
    // false, the parent is used only for layout params.
    return ViewDataBinding.<ScheduleMeetingItemListSmallBinding>inflateInternal(inflater, R.layout.schedule_meeting_item_list_small, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ScheduleMeetingItemListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a view group.
    return ViewDataBinding.<ScheduleMeetingItemListSmallBinding>inflateInternal(inflater, R.layout.schedule_meeting_item_list_small, null, false, bindingComponent);
  }

  @NonNull
  public static ScheduleMeetingItemListSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleMeetingItemListSmallBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleMeetingItemListSmallBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class for view, and the base result is cast to this type.
    return (ScheduleMeetingItemListSmallBinding)bind(bindingComponent, view, R.layout.schedule_meeting_item_list_small);
  }
}
