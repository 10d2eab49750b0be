/*
 * Gives typed access to the four views of the meeting_rating_field_checkbox layout and to the ways
 * of obtaining a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads end in ViewDataBinding.bind; overloads without a
 * component argument fill it from DataBindingUtil.getDefaultComponent(). A concrete subclass
 * passes the views to the constructor, which stores each once in a final field.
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
import com.teldelor.demo.ui.views.CustomCheckBox;

public abstract class MeetingRatingFieldCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CustomCheckBox checkbox;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout groupContainer;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
   * use.
   */
  protected MeetingRatingFieldCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCheckBox checkbox, View divider, TextView errorMessage, LinearLayout groupContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.groupContainer = groupContainer;
  }

  @NonNull
  public static MeetingRatingFieldCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and leaves the inflation to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingFieldCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeetingRatingFieldCheckboxBinding>inflateInternal(inflater, R.layout.meeting_rating_field_checkbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return ViewDataBinding.<MeetingRatingFieldCheckboxBinding>inflateInternal(inflater, R.layout.meeting_rating_field_checkbox, null, false, component);
  }

  public static MeetingRatingFieldCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingRatingFieldCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this view and layout id to this type.
    return (MeetingRatingFieldCheckboxBinding)bind(component, view, R.layout.meeting_rating_field_checkbox);
  }
}
