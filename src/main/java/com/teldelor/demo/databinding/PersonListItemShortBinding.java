/*
 * Gives typed access to the person_list_item_short layout through fourteen final view fields,
 * among them a star button with its wrapping group and progress bar, message and meeting buttons,
 * and three text fields. The constructor takes the views in a fixed positional order and stores
 * each one. Static inflate and bind overloads reduce to two ViewDataBinding calls keyed by
 * R.layout.person_list_item_short, using DataBindingUtil's default component when the caller
 * passes none. There is no nested binding, so every field is a plain view.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class PersonListItemShortBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonsWrap;

  @NonNull
  public final CacheableExternalImage image;

  @NonNull
  public final MaterialCardView imageLogoContainer;

  @NonNull
  public final FrameLayout imageWrap;

  @NonNull
  public final MaterialButton meetingButton;

  @NonNull
  public final MaterialButton messageButton;

  @NonNull
  public final MaterialButton microphoneIcon;

  @NonNull
  public final DefiniteTextView name;

  @NonNull
  public final DefiniteTextView secondField;

  @NonNull
  public final StateIconButton starButton;

  /**
   * Typed as StarProgressGroup, the same type used for connectionButtonGroup in the profile header
   * layout.
   */
  @NonNull
  public final StarProgressGroup starButtonWrap;

  @NonNull
  public final ProgressBar starProgress;

  @NonNull
  public final DefiniteTextView thirdField;

  @NonNull
  public final MaterialCardView wrapper;

  /**
   * Parameters map to fields by position alone; three MaterialButtons and three DefiniteTextViews
   * share types, so reordering them would compile and silently wire the wrong view to the wrong
   * field.
   */
  protected PersonListItemShortBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout buttonsWrap,
      final CacheableExternalImage image, final MaterialCardView imageLogoContainer,
      final FrameLayout imageWrap, final MaterialButton meetingButton,
      final MaterialButton messageButton, final MaterialButton microphoneIcon,
      final DefiniteTextView name, final DefiniteTextView secondField,
      final StateIconButton starButton, final StarProgressGroup starButtonWrap,
      final ProgressBar starProgress, final DefiniteTextView thirdField,
      final MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsWrap = buttonsWrap;
    this.image = image;
    this.imageLogoContainer = imageLogoContainer;
    this.imageWrap = imageWrap;
    this.meetingButton = meetingButton;
    this.messageButton = messageButton;
    this.microphoneIcon = microphoneIcon;
    this.name = name;
    this.secondField = secondField;
    this.starButton = starButton;
    this.starButtonWrap = starButtonWrap;
    this.starProgress = starProgress;
    this.thirdField = thirdField;
    this.wrapper = wrapper;
  }

  @NonNull
  public static PersonListItemShortBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    // Overload for callers with a parent; when attachToRoot is false, root only shapes the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonListItemShortBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonListItemShortBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Both inflate paths end in inflateInternal with person_list_item_short, so both must use the
    // same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_list_item_short, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonListItemShortBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null root with attachToRoot false means the view is only created here, not added anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_list_item_short, null, false, component);
  }

  public static PersonListItemShortBinding bind(@NonNull final View view) {
    // For a view that was already inflated from person_list_item_short by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonListItemShortBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only when the view's layout resolves to this binding type.
    return (PersonListItemShortBinding)ViewDataBinding.bind(component, view, R.layout.person_list_item_short);
  }
}
