/*
 * Holds typed references to the views of the profile layout. Some of these are bindings of
 * included item layouts, such as the three text items and two category lists, and the rest are
 * plain views. It also carries two bindable values, a swipe handler and a profile view model.
 * Their getters read the protected fields, while the setters are abstract, so the subclass decides
 * how to store them and when to rebind. Static inflate and bind overloads wrap ViewDataBinding
 * with R.layout.fragment_my_profile, and the shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.participant.UserProfileSwipeHandler;
import com.teldelor.demo.participant.UserProfileViewModel;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView buttonsWrap;

  /**
   * A nested binding for an included text item, not a plain view. Its own views are reached
   * through it. The same type is used for message and position.
   */
  @NonNull
  public final PersonInfoTextItemBinding company;

  @NonNull
  public final ConstraintLayout contentWrapView;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialIconTextView favoritesIcon;

  @NonNull
  public final DefiniteTextView favoritesText;

  @NonNull
  public final LinearLayout favoritesWrap;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout headerWrap;

  @NonNull
  public final MaterialCardView imageWrap;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * A nested binding of the categories list item. ownCategories uses the same type for a second
   * inclusion.
   */
  @NonNull
  public final PersonInfoCategoriesListItemBinding interestCategories;

  /**
   * A nested binding for the included matchmaking item.
   */
  @NonNull
  public final PersonInfoMatchmakingItemBinding matchmaking;

  @NonNull
  public final PersonInfoTextItemBinding message;

  @NonNull
  public final PersonInfoCategoriesListItemBinding ownCategories;

  @NonNull
  public final DefiniteTextView personLocation;

  @NonNull
  public final DefiniteTextView personTitle;

  @NonNull
  public final PersonInfoTextItemBinding position;

  @NonNull
  public final CacheableExternalImage profileImage;

  @NonNull
  public final MaterialIconTextView scheduleIcon;

  @NonNull
  public final DefiniteTextView scheduleText;

  @NonNull
  public final LinearLayout scheduleWrap;

  @NonNull
  public final LinearLayout titleWrap;

  @NonNull
  public final CoordinatorLayout userProfileOverlay;

  /**
   * Written only by the subclass's setHandler. It stays null until that setter runs.
   */
  @Bindable
  protected UserProfileSwipeHandler mHandler;

  /**
   * Filled by the subclass's setViewModelProfile, and null until then.
   */
  @Bindable
  protected UserProfileViewModel mViewModelProfile;

  /**
   * The subclass passes every view and included binding in this fixed order. Swapping two
   * arguments of the same type, such as company and message, would compile but bind the wrong
   * sections.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView buttonsWrap, PersonInfoTextItemBinding company,
      ConstraintLayout contentWrapView, MaterialButton editButton,
      MaterialIconTextView favoritesIcon, DefiniteTextView favoritesText, LinearLayout favoritesWrap,
      Guideline guideline, LinearLayout headerWrap, MaterialCardView imageWrap,
      ConstraintLayout infoContainer, PersonInfoCategoriesListItemBinding interestCategories,
      PersonInfoMatchmakingItemBinding matchmaking, PersonInfoTextItemBinding message,
      PersonInfoCategoriesListItemBinding ownCategories, DefiniteTextView personLocation,
      DefiniteTextView personTitle, PersonInfoTextItemBinding position,
      CacheableExternalImage profileImage, MaterialIconTextView scheduleIcon,
      DefiniteTextView scheduleText, LinearLayout scheduleWrap, LinearLayout titleWrap,
      CoordinatorLayout userProfileOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsWrap = buttonsWrap;
    this.company = company;
    this.contentWrapView = contentWrapView;
    this.editButton = editButton;
    this.favoritesIcon = favoritesIcon;
    this.favoritesText = favoritesText;
    this.favoritesWrap = favoritesWrap;
    this.guideline = guideline;
    this.headerWrap = headerWrap;
    this.imageWrap = imageWrap;
    this.infoContainer = infoContainer;
    this.interestCategories = interestCategories;
    this.matchmaking = matchmaking;
    this.message = message;
    this.ownCategories = ownCategories;
    this.personLocation = personLocation;
    this.personTitle = personTitle;
    this.position = position;
    this.profileImage = profileImage;
    this.scheduleIcon = scheduleIcon;
    this.scheduleText = scheduleText;
    this.scheduleWrap = scheduleWrap;
    this.titleWrap = titleWrap;
    this.userProfileOverlay = userProfileOverlay;
  }

  /**
   * Abstract, so storing the handler and scheduling a rebind are left to the implementing class.
   * Null is allowed.
   */
  public abstract void setHandler(@Nullable UserProfileSwipeHandler Handler);

  @Nullable
  public UserProfileSwipeHandler getHandler() {
    // Returns whatever the last setHandler call stored, or null if it was never set.
    return mHandler;
  }

  /**
   * Accepts null. Storing the value and any refresh depend on the implementing class.
   */
  public abstract void setViewModelProfile(@Nullable UserProfileViewModel ViewModelProfile);

  @Nullable
  public UserProfileViewModel getViewModelProfile() {
    // Returns the value last stored by setViewModelProfile, or null before any call.
    return mViewModelProfile;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null root and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; root and attachToRoot are passed through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: when attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place the returned root in a parent.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, null, false, component);
  }

  public static FragmentMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the profile layout id so the binding for that layout is used. The cast expects a view
    // inflated from it.
    return (FragmentMyProfileBinding)bind(component, view, R.layout.fragment_my_profile);
  }
}
