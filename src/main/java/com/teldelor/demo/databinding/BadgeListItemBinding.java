/*
 * Exposes the twenty views of badge_list_item as typed final fields and offers factories that
 * inflate that layout or wrap an existing view. The component-less overloads fill in
 * DataBindingUtil's default component and delegate to the component-taking ones, which call
 * inflateInternal or the base bind with R.layout.badge_list_item. BadgeListItemBindingImpl is the
 * subclass whose constructor fills every field from its view array, keeping the root view
 * separately. Fields are assigned once in the constructor, so holders can cache the binding
 * instead of calling findViewById.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class BadgeListItemBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout accountRoles;

  @NonNull
  public final DefiniteTextView badgeTime;

  @NonNull
  public final DefiniteTextView company;

  /**
   * Unlike the container field of BadgeEmptyListItemBinding, this is not the root: the subclass
   * assigns it slot 1, while the root LinearLayout stays in a private field of the subclass.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Same type as personLogo; the two are told apart only by their ids, exhibitor_img (slot 18) and
   * personLogo (slot 4).
   */
  @NonNull
  public final CacheableExternalImage exhibitorImg;

  @NonNull
  public final MaterialCardView exhibitorImgContainer;

  @NonNull
  public final FrameLayout imageWrap;

  @NonNull
  public final MaterialCardView logoContainer;

  @NonNull
  public final MaterialButton microphoneIcon;

  @NonNull
  public final CacheableExternalImage personLogo;

  @NonNull
  public final DefiniteTextView position;

  @NonNull
  public final ProgressBar progress;

  /**
   * star01 to star05 are five separate fields, not an array, so code that updates them must
   * address each one; all five sit in slots 12 to 16 inside starContainer's slot 11 entry order.
   */
  @NonNull
  public final AppCompatImageView star01;

  @NonNull
  public final AppCompatImageView star02;

  @NonNull
  public final AppCompatImageView star03;

  @NonNull
  public final AppCompatImageView star04;

  @NonNull
  public final AppCompatImageView star05;

  @NonNull
  public final ConstraintLayout starContainer;

  @NonNull
  public final DefiniteTextView title;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Parameters follow alphabetical field order, not tree order, so the subclass must pass its
   * array slots in this sequence; e.g. accountRoles comes first but sits in slot 10, and
   * topContainer comes last but sits in slot 6.
   */
  protected BadgeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout accountRoles, DefiniteTextView badgeTime, DefiniteTextView company,
      LinearLayout container, CacheableExternalImage exhibitorImg,
      MaterialCardView exhibitorImgContainer, FrameLayout imageWrap, MaterialCardView logoContainer,
      MaterialButton microphoneIcon, CacheableExternalImage personLogo, DefiniteTextView position,
      ProgressBar progress, AppCompatImageView star01, AppCompatImageView star02,
      AppCompatImageView star03, AppCompatImageView star04, AppCompatImageView star05,
      ConstraintLayout starContainer, DefiniteTextView title, LinearLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRoles = accountRoles;
    this.badgeTime = badgeTime;
    this.company = company;
    this.container = container;
    this.exhibitorImg = exhibitorImg;
    this.exhibitorImgContainer = exhibitorImgContainer;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.microphoneIcon = microphoneIcon;
    this.personLogo = personLogo;
    this.position = position;
    this.progress = progress;
    this.star01 = star01;
    this.star02 = star02;
    this.star03 = star03;
    this.star04 = star04;
    this.star05 = star05;
    this.starContainer = starContainer;
    this.title = title;
    this.topContainer = topContainer;
  }

  @NonNull
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<BadgeListItemBinding>inflateInternal(inflater, R.layout.badge_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller must add the returned root to a container.
    return ViewDataBinding.<BadgeListItemBinding>inflateInternal(inflater, R.layout.badge_list_item, null, false, component);
  }

  @NonNull
  public static BadgeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from badge_list_item, since the layout id selects
    // the binding class.
    return (BadgeListItemBinding)bind(component, view, R.layout.badge_list_item);
  }
}
