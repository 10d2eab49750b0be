/*
 * Declares the typed view references and the two bindable variables for the activity_speaker
 * layout, plus the static factories that inflate or adopt that layout. A subclass fills every view
 * field once through the protected constructor and implements setModel and setHandler. The getters
 * only return the stored mModel and mHandler. Every inflate overload ends in inflateInternal with
 * R.layout.activity_speaker and differs only in parent, attach flag and binding component. bind
 * instead wraps a view that already exists.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.session.SpeakerProfileInteraction;
import com.teldelor.demo.session.viewmodel.SpeakerProfileViewModel;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.ExpandableTextView;
import com.teldelor.demo.ui.widget.StarProgressGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for activity_speaker. ActivitySpeakerBindingImpl fills these fields.
 */
public abstract class ActivitySpeakerBinding extends ViewDataBinding {
  /**
   * All view fields are final and marked non-null. Each is assigned exactly once by the
   * constructor and never changes afterwards.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonsWrap;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView customFieldsList;

  @NonNull
  public final AppCompatTextView expandMatchmakingBtn;

  @NonNull
  public final ConstraintLayout headerWrap;

  @NonNull
  public final MaterialCardView imageWrap;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final ConstraintLayout matchmakingContainer;

  @NonNull
  public final DefiniteTextView matchmakingTitle;

  @NonNull
  public final AppCompatTextView meetingIcon;

  @NonNull
  public final MaterialCardView meetingIconView;

  @NonNull
  public final AppCompatTextView messageIcon;

  @NonNull
  public final MaterialCardView messageIconView;

  @NonNull
  public final MaterialButton microphoneIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout sessionsContent;

  @NonNull
  public final ProgressBar sessionsProgressBar;

  @NonNull
  public final DefiniteTextView sessionsTitle;

  @NonNull
  public final RelativeLayout sessionsTitleWrap;

  @NonNull
  public final ConstraintLayout sessionsWrap;

  @NonNull
  public final DefiniteTextView speakerCompany;

  @NonNull
  public final LinearLayout speakerContentContainer;

  @NonNull
  public final MaterialIconTextView speakerInfoExpand;

  @NonNull
  public final ExpandableTextView speakerInfoText;

  @NonNull
  public final DefiniteTextView speakerInfoTitle;

  @NonNull
  public final LinearLayout speakerInfoWrap;

  @NonNull
  public final DefiniteTextView speakerLocation;

  @NonNull
  public final DefiniteTextView speakerPosition;

  @NonNull
  public final CacheableExternalImage speakerProfileImage;

  @NonNull
  public final DefiniteTextView speakerTitle;

  @NonNull
  public final StateIconButton starButton;

  @NonNull
  public final StarProgressGroup starButtonGroup;

  @NonNull
  public final ProgressBar starProgress;

  @NonNull
  public final LinearLayout titleWrap;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so an implementation's setModel can store it. getModel returns null until something
   * assigns it.
   */
  protected SpeakerProfileViewModel mModel;

  /**
   * Holds the interaction object for the same purpose, and is likewise null until assigned.
   */
  protected SpeakerProfileInteraction mHandler;

  /**
   * Views are matched to fields only by position. Reordering parameters or call arguments can
   * silently swap views of the same type, such as the many DefiniteTextView, LinearLayout or
   * ConstraintLayout fields.
   */
  protected ActivitySpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, LinearLayout buttonsWrap, CoordinatorLayout container, RecyclerView customFieldsList, AppCompatTextView expandMatchmakingBtn, ConstraintLayout headerWrap, MaterialCardView imageWrap, FrameLayout logoContainer, ConstraintLayout matchmakingContainer, DefiniteTextView matchmakingTitle, AppCompatTextView meetingIcon, MaterialCardView meetingIconView, AppCompatTextView messageIcon, MaterialCardView messageIconView, MaterialButton microphoneIcon, NestedScrollView scrollView, FrameLayout sessionsContent, ProgressBar sessionsProgressBar, DefiniteTextView sessionsTitle, RelativeLayout sessionsTitleWrap, ConstraintLayout sessionsWrap, DefiniteTextView speakerCompany, LinearLayout speakerContentContainer, MaterialIconTextView speakerInfoExpand, ExpandableTextView speakerInfoText, DefiniteTextView speakerInfoTitle, LinearLayout speakerInfoWrap, DefiniteTextView speakerLocation, DefiniteTextView speakerPosition, CacheableExternalImage speakerProfileImage, DefiniteTextView speakerTitle, StateIconButton starButton, StarProgressGroup starButtonGroup, ProgressBar starProgress, LinearLayout titleWrap, Toolbar toolbar) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonsWrap = buttonsWrap;
    this.container = container;
    this.customFieldsList = customFieldsList;
    this.expandMatchmakingBtn = expandMatchmakingBtn;
    this.headerWrap = headerWrap;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.matchmakingContainer = matchmakingContainer;
    this.matchmakingTitle = matchmakingTitle;
    this.meetingIcon = meetingIcon;
    this.meetingIconView = meetingIconView;
    this.messageIcon = messageIcon;
    this.messageIconView = messageIconView;
    this.microphoneIcon = microphoneIcon;
    this.scrollView = scrollView;
    this.sessionsContent = sessionsContent;
    this.sessionsProgressBar = sessionsProgressBar;
    this.sessionsTitle = sessionsTitle;
    this.sessionsTitleWrap = sessionsTitleWrap;
    this.sessionsWrap = sessionsWrap;
    this.speakerCompany = speakerCompany;
    this.speakerContentContainer = speakerContentContainer;
    this.speakerInfoExpand = speakerInfoExpand;
    this.speakerInfoText = speakerInfoText;
    this.speakerInfoTitle = speakerInfoTitle;
    this.speakerInfoWrap = speakerInfoWrap;
    this.speakerLocation = speakerLocation;
    this.speakerPosition = speakerPosition;
    this.speakerProfileImage = speakerProfileImage;
    this.speakerTitle = speakerTitle;
    this.starButton = starButton;
    this.starButtonGroup = starButtonGroup;
    this.starProgress = starProgress;
    this.titleWrap = titleWrap;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the implementation decides which bits a new model dirties and what rebinds.
   */
  public abstract void setModel(@Nullable SpeakerProfileViewModel model);

  @Nullable
  public SpeakerProfileViewModel getModel() {
    return mModel;
  }

  /**
   * Abstract counterpart for the interaction object. The implementation stores it in mHandler.
   */
  public abstract void setHandler(@Nullable SpeakerProfileInteraction handler);

  @Nullable
  public SpeakerProfileInteraction getHandler() {
    // Returns the stored handler, or null if none was assigned.
    return mHandler;
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivitySpeakerBinding>inflateInternal(inflater, R.layout.activity_speaker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so parent layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpeakerBinding>inflateInternal(inflater, R.layout.activity_speaker, null, false, component);
  }

  /**
   * Adopts a view already inflated from activity_speaker instead of inflating a new one, using the
   * default component.
   */
  public static ActivitySpeakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeakerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for activity_speaker yields this binding type.
    return (ActivitySpeakerBinding)bind(component, view, R.layout.activity_speaker);
  }
}
