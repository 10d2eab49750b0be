/*
 * Exposes the views of the dropdown rating field layout as final fields: a title, a card with a
 * person's logo and name, and an auto-complete text box inside a text input layout. It also offers
 * static ways to create the binding. The inflate overloads inflate that layout and bind it, while
 * bind attaches to a view already inflated from it. Overloads without a component argument fill in
 * the default binding component and forward to the deprecated ones that take it explicitly.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class MeetingRatingFieldTextDropdownBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView memberContainer;

  @NonNull
  public final CacheableExternalImage personLogo;

  @NonNull
  public final DefiniteTextView personName;

  @NonNull
  public final MaterialAutoCompleteTextView textEdit;

  @NonNull
  public final TextInputLayout textFieldLayout;

  @NonNull
  public final DefiniteTextView titleText;

  /**
   * The local field count is passed to ViewDataBinding, and the Impl subclass passes 0. Views
   * arrive in parameter order, which is alphabetical here and differs from their slots in the
   * bindings array, so callers must match them by name and type.
   */
  protected MeetingRatingFieldTextDropdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView memberContainer, CacheableExternalImage personLogo,
      DefiniteTextView personName, MaterialAutoCompleteTextView textEdit,
      TextInputLayout textFieldLayout, DefiniteTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberContainer = memberContainer;
    this.personLogo = personLogo;
    this.personName = personName;
    this.textEdit = textEdit;
    this.textFieldLayout = textFieldLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static MeetingRatingFieldTextDropdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldTextDropdownBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<MeetingRatingFieldTextDropdownBinding>inflateInternal(inflater, R.layout.meeting_rating_field_text_dropdown, null, false, component);
  }

  @NonNull
  public static MeetingRatingFieldTextDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldTextDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MeetingRatingFieldTextDropdownBinding>inflateInternal(inflater, R.layout.meeting_rating_field_text_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static MeetingRatingFieldTextDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldTextDropdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the result is cast
    // back to this type.
    return (MeetingRatingFieldTextDropdownBinding)bind(component, view, R.layout.meeting_rating_field_text_dropdown);
  }
}
