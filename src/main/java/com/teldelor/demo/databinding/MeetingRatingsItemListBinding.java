/*
 * Gives typed access to seven views of the meeting_ratings_item_list layout, along with the static
 * entry points that create a binding for it. Every inflate overload ends in inflateInternal with
 * that layout resource, and every bind overload ends in the library bind call. Both paths
 * therefore return the same concrete binding, whose constructor fills the final view fields. The
 * overloads without a component argument only supply DataBindingUtil's default component and then
 * delegate.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Callers get the concrete binding only through the static factories, because the constructor is
 * protected.
 */
public abstract class MeetingRatingsItemListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialIconTextView iconView;

  @NonNull
  public final MaterialCardView iconsWrap;

  @NonNull
  public final MaterialCardView meetingCardWrap;

  @NonNull
  public final DefiniteTextView meetingContacts;

  @NonNull
  public final DefiniteTextView meetingTime;

  @NonNull
  public final DefiniteTextView meetingTitle;

  @NonNull
  public final LinearLayout titleWrapView;

  /**
   * Each field is assigned once here and never reassigned, so a reference stays valid for the life
   * of the binding. _localFieldCount goes to ViewDataBinding, which sizes its observable-field
   * tracking from it.
   */
  protected MeetingRatingsItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialIconTextView iconView, MaterialCardView iconsWrap, MaterialCardView meetingCardWrap,
      DefiniteTextView meetingContacts, DefiniteTextView meetingTime, DefiniteTextView meetingTitle,
      LinearLayout titleWrapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.iconsWrap = iconsWrap;
    this.meetingCardWrap = meetingCardWrap;
    this.meetingContacts = meetingContacts;
    this.meetingTime = meetingTime;
    this.meetingTitle = meetingTitle;
    this.titleWrapView = titleWrapView;
  }

  @NonNull
  public static MeetingRatingsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so this form and the deprecated one end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because this layout resource yields a subclass of this type. With
    // attachToRoot true the inflated tree is added to root; with false, root only supplies layout
    // parameters.
    return (MeetingRatingsItemListBinding)inflateInternal(inflater, R.layout.meeting_ratings_item_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MeetingRatingsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Root is null and attachToRoot false, so the view comes back detached and gets no layout
    // parameters from a parent.
    return (MeetingRatingsItemListBinding)inflateInternal(inflater, R.layout.meeting_ratings_item_list, null, false, bindingComponent);
  }

  public static MeetingRatingsItemListBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingRatingsItemListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from meeting_ratings_item_list for the cast to this type to hold.
    return (MeetingRatingsItemListBinding)bind(bindingComponent, view, R.layout.meeting_ratings_item_list);
  }
}
