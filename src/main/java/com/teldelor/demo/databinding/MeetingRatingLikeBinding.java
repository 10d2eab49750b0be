/*
 * Abstract data binding base for meeting_rating_like that exposes its slider and title views. The
 * constructor takes views already mapped by the subclass. The static inflate and bind methods
 * delegate to ViewDataBinding with the layout id, using DataBindingUtil's default component when
 * none is given.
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

import com.google.android.material.slider.Slider;

/**
 * Base binding for meeting_rating_like. MeetingRatingLikeBindingImpl fills these fields.
 */
public abstract class MeetingRatingLikeBinding extends ViewDataBinding {
  @NonNull
  public final Slider sliderView;

  @NonNull
  public final DefiniteTextView titleText;

  /**
   * The subclass passes the slider and title in this order; both fields are final, so they are
   * fixed for the life of the binding.
   */
  protected MeetingRatingLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, Slider sliderView, DefiniteTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliderView = sliderView;
    this.titleText = titleText;
  }

  @NonNull
  public static MeetingRatingLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingRatingLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeetingRatingLikeBinding>inflateInternal(inflater, R.layout.meeting_rating_like, root, attachToRoot, component);
  }

  @NonNull
  public static MeetingRatingLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingRatingLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root is returned detached with no parent layout params.
    return ViewDataBinding.<MeetingRatingLikeBinding>inflateInternal(inflater, R.layout.meeting_rating_like, null, false, component);
  }

  public static MeetingRatingLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingRatingLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding made for meeting_rating_like to be this type.
    return (MeetingRatingLikeBinding)bind(component, view, R.layout.meeting_rating_like);
  }
}
