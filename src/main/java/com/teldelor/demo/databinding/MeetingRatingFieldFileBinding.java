/*
 * Holds the sixteen views of the meeting_rating_field_file layout as final fields and supplies the
 * inflate and bind entry points for that layout. The protected constructor takes the views in
 * alphabetical field order from the concrete subclass and stores each once. The inflate overloads
 * without a component take DataBindingUtil.getDefaultComponent() and forward to those that accept
 * one, which call ViewDataBinding.inflateInternal with the layout id; bind does the same through
 * ViewDataBinding.bind and casts the result.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class MeetingRatingFieldFileBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final DefiniteTextView errorNotice;

  @NonNull
  public final DefiniteTextView fileName;

  @NonNull
  public final DefiniteTextView fileSize;

  @NonNull
  public final DefiniteTextView hintText;

  /**
   * Typed as MaterialButton, so callers get button methods on this view rather than those of a
   * plain container.
   */
  @NonNull
  public final MaterialButton iconContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final DefiniteTextView titleText;

  @NonNull
  public final DefiniteButton uploadButton;

  @NonNull
  public final FrameLayout uploadContainer;

  @NonNull
  public final ConstraintLayout uploadInfoContainer;

  @NonNull
  public final LinearProgressIndicator uploadProgress;

  /**
   * The sixteen view parameters follow field order; the subclass passes its mapped slots in this
   * same order, so both must change together.
   */
  protected MeetingRatingFieldFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LinearLayout errorContainer, TextView errorMessage,
      DefiniteTextView errorNotice, DefiniteTextView fileName, DefiniteTextView fileSize,
      DefiniteTextView hintText, MaterialButton iconContainer, LinearLayout infoContainer,
      FrameLayout logoContainer, ImageView logoImage, DefiniteTextView titleText,
      DefiniteButton uploadButton, FrameLayout uploadContainer,
      ConstraintLayout uploadInfoContainer, LinearProgressIndicator uploadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.errorNotice = errorNotice;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.hintText = hintText;
    this.iconContainer = iconContainer;
    this.infoContainer = infoContainer;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.uploadButton = uploadButton;
    this.uploadContainer = uploadContainer;
    this.uploadInfoContainer = uploadInfoContainer;
    this.uploadProgress = uploadProgress;
  }

  @NonNull
  public static MeetingRatingFieldFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and leaves inflation to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingFieldFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root, as with LayoutInflater.
    return ViewDataBinding.<MeetingRatingFieldFileBinding>inflateInternal(inflater, R.layout.meeting_rating_field_file, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<MeetingRatingFieldFileBinding>inflateInternal(inflater, R.layout.meeting_rating_field_file, null, false, component);
  }

  public static MeetingRatingFieldFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingRatingFieldFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this view and layout id.
    return (MeetingRatingFieldFileBinding)bind(component, view, R.layout.meeting_rating_field_file);
  }
}
