/*
 * Exposes the five views of meeting_rating_field_group_checkbox as final fields, with inflate and
 * bind entry points for that layout. Overloads without a component take
 * DataBindingUtil.getDefaultComponent() and forward to those with one, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and cast the result
 * to this type. Views arrive only through the protected constructor, called by a concrete subclass
 * with the views it mapped.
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
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class MeetingRatingFieldGroupCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout groupContainer;

  @NonNull
  public final DefiniteTextView titleText;

  /**
   * Views arrive in field order from a concrete subclass; _localFieldCount goes to ViewDataBinding
   * as its observable slot count.
   */
  protected MeetingRatingFieldGroupCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LinearLayout errorContainer, TextView errorMessage,
      LinearLayout groupContainer, DefiniteTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.groupContainer = groupContainer;
    this.titleText = titleText;
  }

  @NonNull
  public static MeetingRatingFieldGroupCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingFieldGroupCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldGroupCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeetingRatingFieldGroupCheckboxBinding>inflateInternal(inflater, R.layout.meeting_rating_field_group_checkbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldGroupCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<MeetingRatingFieldGroupCheckboxBinding>inflateInternal(inflater, R.layout.meeting_rating_field_group_checkbox, null, false, component);
  }

  public static MeetingRatingFieldGroupCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingRatingFieldGroupCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding for this view and the group checkbox layout id to this type.
    return (MeetingRatingFieldGroupCheckboxBinding)bind(component, view, R.layout.meeting_rating_field_group_checkbox);
  }
}
