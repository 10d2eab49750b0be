/*
 * Abstract data binding base for meeting_rating_feedback that exposes the feedback edit field, its
 * TextInputLayout and the title, plus a MeetingRatingViewModel variable. Subclasses pass the
 * mapped views to the constructor and implement setViewModel. getViewModel only reads the field
 * the subclass keeps. The static inflate and bind methods all delegate to ViewDataBinding with the
 * layout id, using the default binding component unless one is supplied.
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
import com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for meeting_rating_feedback. MeetingRatingFeedbackBindingImpl fills these fields.
 */
public abstract class MeetingRatingFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextInputEditText feedbackRatingEdit;

  @NonNull
  public final TextInputLayout textFieldLayout;

  @NonNull
  public final DefiniteTextView titleText;

  protected MeetingRatingViewModel mViewModel;

  protected MeetingRatingFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextInputEditText feedbackRatingEdit, TextInputLayout textFieldLayout, DefiniteTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackRatingEdit = feedbackRatingEdit;
    this.textFieldLayout = textFieldLayout;
    this.titleText = titleText;
  }

  /**
   * Implemented by the concrete binding; getViewModel returns whatever that implementation stores
   * in mViewModel.
   */
  public abstract void setViewModel(@Nullable MeetingRatingViewModel viewModel);

  @Nullable
  public MeetingRatingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MeetingRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the deprecated four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeetingRatingFeedbackBinding>inflateInternal(inflater, R.layout.meeting_rating_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static MeetingRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root comes back detached.
    return ViewDataBinding.<MeetingRatingFeedbackBinding>inflateInternal(inflater, R.layout.meeting_rating_feedback, null, false, component);
  }

  public static MeetingRatingFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingRatingFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding created for meeting_rating_feedback to be this type.
    return (MeetingRatingFeedbackBinding)bind(component, view, R.layout.meeting_rating_feedback);
  }
}
