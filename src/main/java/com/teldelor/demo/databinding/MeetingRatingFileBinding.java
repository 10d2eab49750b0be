/*
 * Exposes the views of the file rating layout as final fields: a title, a logo image and its
 * frame, an icon button, the file name and size, an info container, an upload progress bar and its
 * container, an error notice and an upload button. The static inflate methods create the layout
 * and its binding, and bind wraps a view already inflated from it. Each overload without a
 * component argument fills in the default binding component and forwards to the deprecated
 * overload that takes one. That overload then calls into ViewDataBinding with this layout's id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class MeetingRatingFileBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView errorNotice;

  @NonNull
  public final DefiniteTextView fileName;

  @NonNull
  public final DefiniteTextView fileSize;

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
  public final ConstraintLayout uploadInfoContainer;

  @NonNull
  public final LinearProgressIndicator uploadProgress;

  /**
   * Eleven views arrive in alphabetical parameter order. A subclass must pass them in exactly this
   * order: swapping two of the same type, such as the three DefiniteTextViews, would still compile
   * but bind the wrong view.
   */
  protected MeetingRatingFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView errorNotice, DefiniteTextView fileName, DefiniteTextView fileSize,
      MaterialButton iconContainer, LinearLayout infoContainer, FrameLayout logoContainer,
      ImageView logoImage, DefiniteTextView titleText, DefiniteButton uploadButton,
      ConstraintLayout uploadInfoContainer, LinearProgressIndicator uploadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorNotice = errorNotice;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.iconContainer = iconContainer;
    this.infoContainer = infoContainer;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.uploadButton = uploadButton;
    this.uploadInfoContainer = uploadInfoContainer;
    this.uploadProgress = uploadProgress;
  }

  @NonNull
  public static MeetingRatingFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root itself.
    return ViewDataBinding.<MeetingRatingFileBinding>inflateInternal(inflater, R.layout.meeting_rating_file, null, false, component);
  }

  @NonNull
  public static MeetingRatingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a root given, the inflated layout is added to that root.
    return ViewDataBinding.<MeetingRatingFileBinding>inflateInternal(inflater, R.layout.meeting_rating_file, root, attachToRoot, component);
  }

  @NonNull
  public static MeetingRatingFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding for the view; the result is cast to this
    // type.
    return (MeetingRatingFileBinding)bind(component, view, R.layout.meeting_rating_file);
  }
}
