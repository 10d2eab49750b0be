/*
 * Holds the views of the editable text rating field layout as final fields. These are a title, a
 * custom edit text inside a text input layout, and an error area made of a container, a divider
 * and a message. The static inflate methods create the layout and its binding, with or without a
 * parent; the bind methods wrap a view already inflated from the same layout. Overloads without a
 * component argument pass the default binding component to the deprecated ones that take it.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class MeetingRatingFieldTextEditBinding extends ViewDataBinding {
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
   * Each view comes in by parameter, in alphabetical rather than layout order, and is stored in a
   * final field, so the references never change after construction.
   */
  protected MeetingRatingFieldTextEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LinearLayout errorContainer, TextView errorMessage,
      CustomTextInputEditText textEdit, TextInputLayout textFieldLayout, DefiniteTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.textEdit = textEdit;
    this.textFieldLayout = textFieldLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static MeetingRatingFieldTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is left unattached for the
    // caller to add.
    return ViewDataBinding.<MeetingRatingFieldTextEditBinding>inflateInternal(inflater, R.layout.meeting_rating_field_text_edit, null, false, component);
  }

  @NonNull
  public static MeetingRatingFieldTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true with a non-null root also adds the inflated layout to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeetingRatingFieldTextEditBinding>inflateInternal(inflater, R.layout.meeting_rating_field_text_edit, root, attachToRoot, component);
  }

  @NonNull
  public static MeetingRatingFieldTextEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldTextEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MeetingRatingFieldTextEditBinding)bind(component, view, R.layout.meeting_rating_field_text_edit);
  }
}
