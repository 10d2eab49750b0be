/*
 * Exposes the six views of meeting_rating_field_date as final fields and provides inflate and bind
 * overloads for that layout. Overloads lacking a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one; those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and cast the result.
 * Views arrive only through the protected constructor, called by the concrete subclass with the
 * views it mapped.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class MeetingRatingFieldDateBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final CustomTextInputEditText textEdit;

  @NonNull
  public final TextInputLayout textFieldLayout;

  @NonNull
  public final DefiniteTextView titleText;

  /**
   * Parameter order is fixed by the subclass call, which passes its slots out of array order, so
   * any reordering here must be matched there.
   */
  protected MeetingRatingFieldDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout errorContainer, TextView errorMessage,
      CustomTextInputEditText textEdit, TextInputLayout textFieldLayout,
      DefiniteTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.textEdit = textEdit;
    this.textFieldLayout = textFieldLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static MeetingRatingFieldDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingFieldDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeetingRatingFieldDateBinding>inflateInternal(inflater, R.layout.meeting_rating_field_date, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the root is inflated without a parent ViewGroup, so it gets no
    // layout parameters from one.
    return ViewDataBinding.<MeetingRatingFieldDateBinding>inflateInternal(inflater, R.layout.meeting_rating_field_date, null, false, component);
  }

  public static MeetingRatingFieldDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingRatingFieldDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and layout id to this type.
    return (MeetingRatingFieldDateBinding)bind(component, view, R.layout.meeting_rating_field_date);
  }
}
