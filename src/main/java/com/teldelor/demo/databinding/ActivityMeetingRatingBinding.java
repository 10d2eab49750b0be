/*
 * Holds typed references to the views of activity_meeting_rating, plus the MeetingRatingViewModel
 * kept in mViewModel. Three of the fields are nested binding objects rather than views, and the
 * five star buttons are separate fields. Instances come from the static inflate methods, which
 * inflate R.layout.activity_meeting_rating through ViewDataBinding, or from bind over an existing
 * view tree. The subclass passes every view to the protected constructor and implements
 * setViewModel, whose stored value getViewModel returns.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel;
import com.teldelor.demo.ui.views.CustomCheckBox;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Base binding for activity_meeting_rating. ActivityMeetingRatingBindingImpl fills these fields.
 */
public abstract class ActivityMeetingRatingBinding extends ViewDataBinding {
  @NonNull
  public final CustomCheckBox checkMeetingTakePlace;

  @NonNull
  public final FrameLayout checkTakePlaceContainer;

  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView customFieldsContainer;

  /**
   * feedbackContainerLayout, likeContainerInclude and selectMemberContainer hold binding objects,
   * not views, so their inner views are reached through their own fields.
   */
  @NonNull
  public final MeetingRatingFeedbackBinding feedbackContainerLayout;

  @NonNull
  public final MeetingRatingLikeBinding likeContainerInclude;

  @NonNull
  public final LinearLayout meetingRatingWrap;

  @NonNull
  public final DefiniteButton nextButton;

  @NonNull
  public final FrameLayout nextButtonContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DefiniteTextView rateTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MeetingRatingFieldTextDropdownBinding selectMemberContainer;

  /**
   * The five stars are independent fields rather than a list, so code that treats them together
   * must gather starIcon1 through starIcon5 itself, in numeric order.
   */
  @NonNull
  public final MaterialButton starIcon1;

  @NonNull
  public final MaterialButton starIcon2;

  @NonNull
  public final MaterialButton starIcon3;

  @NonNull
  public final MaterialButton starIcon4;

  @NonNull
  public final MaterialButton starIcon5;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Protected so the subclass's setViewModel can store it; it stays null until then.
   */
  protected MeetingRatingViewModel mViewModel;

  /**
   * Each argument is assigned to the field of the same name. The two ConstraintLayouts, the two
   * FrameLayouts and the five MaterialButtons share types, so a swapped order would compile but
   * bind the wrong views; the caller's order must match exactly.
   */
  protected ActivityMeetingRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomCheckBox checkMeetingTakePlace, FrameLayout checkTakePlaceContainer, ConstraintLayout containerRoot, ConstraintLayout content, RecyclerView customFieldsContainer, MeetingRatingFeedbackBinding feedbackContainerLayout, MeetingRatingLikeBinding likeContainerInclude, LinearLayout meetingRatingWrap, DefiniteButton nextButton, FrameLayout nextButtonContainer, ProgressBar progressBar, DefiniteTextView rateTitle, NestedScrollView scrollView, MeetingRatingFieldTextDropdownBinding selectMemberContainer, MaterialButton starIcon1, MaterialButton starIcon2, MaterialButton starIcon3, MaterialButton starIcon4, MaterialButton starIcon5, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMeetingTakePlace = checkMeetingTakePlace;
    this.checkTakePlaceContainer = checkTakePlaceContainer;
    this.containerRoot = containerRoot;
    this.content = content;
    this.customFieldsContainer = customFieldsContainer;
    this.feedbackContainerLayout = feedbackContainerLayout;
    this.likeContainerInclude = likeContainerInclude;
    this.meetingRatingWrap = meetingRatingWrap;
    this.nextButton = nextButton;
    this.nextButtonContainer = nextButtonContainer;
    this.progressBar = progressBar;
    this.rateTitle = rateTitle;
    this.scrollView = scrollView;
    this.selectMemberContainer = selectMemberContainer;
    this.starIcon1 = starIcon1;
    this.starIcon2 = starIcon2;
    this.starIcon3 = starIcon3;
    this.starIcon4 = starIcon4;
    this.starIcon5 = starIcon5;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass; getViewModel only reflects a value once that implementation has
   * assigned mViewModel. Null is accepted, per the annotation.
   */
  public abstract void setViewModel(@Nullable MeetingRatingViewModel viewModel);

  @Nullable
  public MeetingRatingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Resolves the default component from DataBindingUtil and hands over to the four-argument form;
   * attachToRoot false only borrows root's layout params.
   */
  @NonNull
  public static ActivityMeetingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; inflateInternal inflates this layout and the type argument casts
    // the result.
    return ViewDataBinding.<ActivityMeetingRatingBinding>inflateInternal(inflater, R.layout.activity_meeting_rating, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view itself.
   */
  @NonNull
  public static ActivityMeetingRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingRatingBinding>inflateInternal(inflater, R.layout.activity_meeting_rating, null, false, component);
  }

  public static ActivityMeetingRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding's bind for R.layout.activity_meeting_rating to this type;
   * the view passed should be that layout's root.
   */
  @Deprecated
  public static ActivityMeetingRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeetingRatingBinding)bind(component, view, R.layout.activity_meeting_rating);
  }
}
