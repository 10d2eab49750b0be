/*
 * Holds typed references to the views of activity_session_profile and a SessionProfileClickHandler
 * field, the only variable this base type declares. A caller gets an instance from an inflate
 * overload, which inflates R.layout.activity_session_profile through ViewDataBinding, or from bind
 * over an existing tree. The subclass fills the view fields through the protected constructor.
 * setHandler is abstract, and getHandler returns mHandler as the subclass last assigned it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.teldelor.demo.R;
import com.teldelor.demo.session.interfaces.SessionProfileClickHandler;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.StarProgressGroup;

/**
 * Base binding for activity_session_profile: session title, time, location, info, speakers, logo, the schedule action (star or basket), the rate button and the room button.
 */
public abstract class ActivitySessionProfileBinding extends ViewDataBinding {
  /**
   * basketButton and starButton share the StateIconButton type but are distinct views, so each has
   * to be set up on its own.
   */
  @NonNull
  public final StateIconButton basketButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialIconTextView infoExpand;

  @NonNull
  public final MaterialButton openRoomButton;

  @NonNull
  public final MaterialButton rateButton;

  @NonNull
  public final FrameLayout scheduleActionContainer;

  @NonNull
  public final LinearLayout sessionContentWrap;

  @NonNull
  public final DefiniteTextView sessionInfoText;

  @NonNull
  public final LinearLayout sessionInfoWrap;

  @NonNull
  public final DefiniteTextView sessionLocation;

  @NonNull
  public final AppCompatImageView sessionLogoImage;

  @NonNull
  public final ProgressBar sessionProgressBar;

  @NonNull
  public final DefiniteTextView sessionTime;

  @NonNull
  public final DefiniteTextView sessionTitle;

  @NonNull
  public final RecyclerView speakersList;

  @NonNull
  public final LinearLayout speakersWrap;

  @NonNull
  public final StateIconButton starButton;

  @NonNull
  public final StarProgressGroup starButtonGroup;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SessionProfileClickHandler mHandler;

  /**
   * Views are assigned positionally. openRoomButton and rateButton are both MaterialButton, and
   * several DefiniteTextViews and LinearLayouts sit side by side, so the argument order must match
   * the field order exactly.
   */
  protected ActivitySessionProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, StateIconButton basketButton, ConstraintLayout content, MaterialIconTextView infoExpand, MaterialButton openRoomButton, MaterialButton rateButton, FrameLayout scheduleActionContainer, LinearLayout sessionContentWrap, DefiniteTextView sessionInfoText, LinearLayout sessionInfoWrap, DefiniteTextView sessionLocation, AppCompatImageView sessionLogoImage, ProgressBar sessionProgressBar, DefiniteTextView sessionTime, DefiniteTextView sessionTitle, RecyclerView speakersList, LinearLayout speakersWrap, StateIconButton starButton, StarProgressGroup starButtonGroup, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketButton = basketButton;
    this.content = content;
    this.infoExpand = infoExpand;
    this.openRoomButton = openRoomButton;
    this.rateButton = rateButton;
    this.scheduleActionContainer = scheduleActionContainer;
    this.sessionContentWrap = sessionContentWrap;
    this.sessionInfoText = sessionInfoText;
    this.sessionInfoWrap = sessionInfoWrap;
    this.sessionLocation = sessionLocation;
    this.sessionLogoImage = sessionLogoImage;
    this.sessionProgressBar = sessionProgressBar;
    this.sessionTime = sessionTime;
    this.sessionTitle = sessionTitle;
    this.speakersList = speakersList;
    this.speakersWrap = speakersWrap;
    this.starButton = starButton;
    this.starButtonGroup = starButtonGroup;
    this.toolbar = toolbar;
  }

  /**
   * Abstract; getHandler only sees a value once the implementation has stored it in mHandler. Null
   * is allowed, per the annotation.
   */
  public abstract void setHandler(@Nullable SessionProfileClickHandler handler);

  @Nullable
  public SessionProfileClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Uses the default component; root and attachToRoot follow LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySessionProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends either here or in the two-argument deprecated form, and both call
   * inflateInternal with this layout id.
   */
  @NonNull
  @Deprecated
  public static ActivitySessionProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySessionProfileBinding>inflateInternal(inflater, R.layout.activity_session_profile, root, attachToRoot, component);
  }

  /**
   * Inflates detached and with no parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivitySessionProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySessionProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySessionProfileBinding>inflateInternal(inflater, R.layout.activity_session_profile, null, false, component);
  }

  /**
   * Wraps an existing activity_session_profile root instead of inflating a new tree.
   */
  public static ActivitySessionProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; the result of ViewDataBinding's bind is cast to this type.
   */
  @Deprecated
  public static ActivitySessionProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySessionProfileBinding)bind(component, view, R.layout.activity_session_profile);
  }
}
