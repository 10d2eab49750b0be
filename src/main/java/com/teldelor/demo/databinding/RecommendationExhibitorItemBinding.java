/*
 * Exposes the twelve child views of the recommendation_exhibitor_item layout as public final
 * fields, so callers can use them without findViewById. The static inflate and bind methods are
 * the entry points. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, and those hand the layout id to ViewDataBinding. ViewDataBinding then
 * builds the concrete subclass, whose constructor fills these fields. Callers get instances
 * through these factories rather than through the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.StarProgressGroup;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class RecommendationExhibitorItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonsWrap;

  @NonNull
  public final CacheableExternalImage image;

  @NonNull
  public final MaterialCardView imageLogoContainer;

  @NonNull
  public final DefiniteTextView location;

  @NonNull
  public final MaterialButton locationButton;

  @NonNull
  public final MaterialButton meetingButton;

  @NonNull
  public final MaterialButton messageButton;

  @NonNull
  public final DefiniteTextView name;

  @NonNull
  public final StateIconButton starButton;

  @NonNull
  public final StarProgressGroup starButtonWrap;

  @NonNull
  public final ProgressBar starProgress;

  @NonNull
  public final MaterialCardView wrapper;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Argument order
   * matters because several views share a type and are told apart only by position: three
   * MaterialButtons, two MaterialCardViews and two DefiniteTextViews.
   */
  protected RecommendationExhibitorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonsWrap, CacheableExternalImage image,
      MaterialCardView imageLogoContainer, DefiniteTextView location, MaterialButton locationButton,
      MaterialButton meetingButton, MaterialButton messageButton, DefiniteTextView name,
      StateIconButton starButton, StarProgressGroup starButtonWrap, ProgressBar starProgress,
      MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsWrap = buttonsWrap;
    this.image = image;
    this.imageLogoContainer = imageLogoContainer;
    this.location = location;
    this.locationButton = locationButton;
    this.meetingButton = meetingButton;
    this.messageButton = messageButton;
    this.name = name;
    this.starButton = starButton;
    this.starButtonWrap = starButtonWrap;
    this.starProgress = starProgress;
    this.wrapper = wrapper;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the new view is not added to it.
   */
  @NonNull
  public static RecommendationExhibitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendationExhibitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendationExhibitorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendationExhibitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the matching concrete binding. The component may be
    // null.
    return ViewDataBinding.<RecommendationExhibitorItemBinding>inflateInternal(inflater, R.layout.recommendation_exhibitor_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecommendationExhibitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendationExhibitorItemBinding>inflateInternal(inflater, R.layout.recommendation_exhibitor_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RecommendationExhibitorItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from recommendation_exhibitor_item, because
    // the binding is chosen by that layout id.
    return (RecommendationExhibitorItemBinding)bind(component, view, R.layout.recommendation_exhibitor_item);
  }
}
