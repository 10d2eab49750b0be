/*
 * Gives typed access to the person_profile_header layout through nineteen final view fields,
 * covering a logo image and its cards, title, position, company and location texts, email and
 * phone rows, a roles flexbox, a speaker icon and a connection button with its group and progress
 * bar. The constructor receives the views positionally and stores each one. Static inflate and
 * bind overloads reduce to two ViewDataBinding calls keyed by R.layout.person_profile_header,
 * substituting DataBindingUtil's default component when the caller passes none. No concrete
 * binding class appears here, so the slot order behind these fields is not visible.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.StarProgressGroup;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class PersonProfileHeaderBinding extends ViewDataBinding {
  /**
   * A FlexboxLayout, the same container type used for standsFlexBoxView in the list item.
   */
  @NonNull
  public final FlexboxLayout accountRoles;

  /**
   * connectionButton, connectionButtonGroup and starProgress use the StateIconButton,
   * StarProgressGroup and ProgressBar types that the short list item uses for its star button.
   */
  @NonNull
  public final StateIconButton connectionButton;

  @NonNull
  public final StarProgressGroup connectionButtonGroup;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final LinearLayout inffoContainer;

  /**
   * llEmail and llPhone are LinearLayouts, while tvEmail and tvPhone are the DefiniteTextViews
   * listed next to them.
   */
  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final MaterialCardView logoContainer;

  @NonNull
  public final DefiniteTextView personCompany;

  @NonNull
  public final DefiniteTextView personLocation;

  @NonNull
  public final CacheableExternalImage personLogo;

  @NonNull
  public final DefiniteTextView personPosition;

  @NonNull
  public final DefiniteTextView personTitle;

  @NonNull
  public final AppCompatTextView speakerIcon;

  @NonNull
  public final MaterialCardView speakerIconWrap;

  @NonNull
  public final ProgressBar starProgress;

  @NonNull
  public final FrameLayout topLogoContainer;

  @NonNull
  public final DefiniteTextView tvEmail;

  @NonNull
  public final DefiniteTextView tvPhone;

  /**
   * Nineteen views are passed by position; DefiniteTextView appears six times, LinearLayout three
   * times and MaterialCardView twice, so a swapped argument would compile without error and bind
   * the wrong view.
   */
  protected PersonProfileHeaderBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final FlexboxLayout accountRoles,
      final StateIconButton connectionButton, final StarProgressGroup connectionButtonGroup,
      final ConstraintLayout headerContainer, final LinearLayout inffoContainer,
      final LinearLayout llEmail, final LinearLayout llPhone,
      final MaterialCardView logoContainer, final DefiniteTextView personCompany,
      final DefiniteTextView personLocation, final CacheableExternalImage personLogo,
      final DefiniteTextView personPosition, final DefiniteTextView personTitle,
      final AppCompatTextView speakerIcon, final MaterialCardView speakerIconWrap,
      final ProgressBar starProgress, final FrameLayout topLogoContainer,
      final DefiniteTextView tvEmail, final DefiniteTextView tvPhone) {
    // The base class receives the component, the root and the observed field count before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRoles = accountRoles;
    this.connectionButton = connectionButton;
    this.connectionButtonGroup = connectionButtonGroup;
    this.headerContainer = headerContainer;
    this.inffoContainer = inffoContainer;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.logoContainer = logoContainer;
    this.personCompany = personCompany;
    this.personLocation = personLocation;
    this.personLogo = personLogo;
    this.personPosition = personPosition;
    this.personTitle = personTitle;
    this.speakerIcon = speakerIcon;
    this.speakerIconWrap = speakerIconWrap;
    this.starProgress = starProgress;
    this.topLogoContainer = topLogoContainer;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static PersonProfileHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    // Overload for callers with a parent; root may supply layout parameters and is the attach
    // target when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonProfileHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonProfileHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Shared end point of the four-argument path; the layout id here must match the one used in
    // the other inflate and bind calls.
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_profile_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonProfileHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes null and false, so the view is created without parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_profile_header, null, false, component);
  }

  public static PersonProfileHeaderBinding bind(@NonNull final View view) {
    // Binds an already inflated header view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonProfileHeaderBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view came from person_profile_header.
    return (PersonProfileHeaderBinding)ViewDataBinding.bind(component, view, R.layout.person_profile_header);
  }
}
