/*
 * Holds typed references to the views of the activity_exhibitor_profile layout, plus the
 * ExhibitorProfileViewModel and ExhibitorProfileHandler kept in mModel and mHandler. A caller gets
 * an instance from one of the static inflate methods, which inflate
 * R.layout.activity_exhibitor_profile through ViewDataBinding, or from bind over a view tree that
 * is already inflated. Both paths end in ViewDataBinding and return the concrete subclass for this
 * layout. That subclass passes every view to the protected constructor, which only stores it, and
 * implements setModel and setHandler; the getters read back whatever those implementations assign.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler;
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileViewModel;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.CategoriesExpandedFrameLayout;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.ExpandableTextView;
import com.teldelor.demo.ui.widget.StarProgressGroup;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for activity_exhibitor_profile. ActivityExhibitorProfileBindingImpl fills these fields.
 */
public abstract class ActivityExhibitorProfileBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set exactly once by the constructor, so a reference stays
   * fixed for the life of this binding but points only at the views of this one inflation.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout brandsListFragment;

  @NonNull
  public final ProgressBar brandsProgressBar;

  @NonNull
  public final DefiniteTextView brandsTitle;

  @NonNull
  public final LinearLayout brandsWrap;

  @NonNull
  public final LinearLayout buttonsWrap;

  @NonNull
  public final FlexboxLayout categories;

  @NonNull
  public final CategoriesExpandedFrameLayout categoriesContainer;

  @NonNull
  public final DefiniteTextView categoriesTitle;

  @NonNull
  public final LinearLayout categoriesWrap;

  @NonNull
  public final ProgressBar contentProgressBar;

  @NonNull
  public final DefiniteTextView contentTitle;

  @NonNull
  public final LinearLayout contentWrap;

  @NonNull
  public final FrameLayout contentsList;

  @NonNull
  public final RecyclerView customFieldsList;

  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final DefiniteTextView descriptionTitle;

  @NonNull
  public final LinearLayout descriptionWrap;

  @NonNull
  public final CacheableExternalImage exhibitorImage;

  @NonNull
  public final DefiniteTextView exhibitorTitle;

  @NonNull
  public final MaterialIconTextView expandBtn;

  @NonNull
  public final AppCompatTextView expandMatchmakingBtn;

  @NonNull
  public final AppCompatTextView expandText;

  @NonNull
  public final FragmentExhibitorHeaderBinding header;

  @NonNull
  public final LinearLayout headerWrap;

  @NonNull
  public final MaterialCardView imageWrap;

  @NonNull
  public final DefiniteTextView locations;

  @NonNull
  public final ConstraintLayout matchmakingContainer;

  @NonNull
  public final DefiniteTextView matchmakingTitle;

  @NonNull
  public final MaterialCardView meetingBtnContainer;

  @NonNull
  public final AppCompatTextView meetingIcon;

  @NonNull
  public final MaterialCardView messageBtnContainer;

  @NonNull
  public final AppCompatTextView messageIcon;

  @NonNull
  public final FrameLayout personExpandGradient;

  @NonNull
  public final FrameLayout productsList;

  @NonNull
  public final ProgressBar productsProgressBar;

  @NonNull
  public final DefiniteTextView productsTitle;

  @NonNull
  public final LinearLayout productsWrap;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Like header, this holds a binding object and not a View; go through its fields to reach the
   * views it wraps.
   */
  @NonNull
  public final SocialButtonsBinding socialButtonsContainer;

  @NonNull
  public final LinearLayout socialContainer;

  @NonNull
  public final FlexboxLayout standsFlexBoxView;

  @NonNull
  public final StateIconButton starButton;

  @NonNull
  public final StarProgressGroup starButtonGroup;

  @NonNull
  public final ProgressBar starProgress;

  @NonNull
  public final MaterialIconTextView tagsExpandBtn;

  @NonNull
  public final FlexboxLayout tagsFlexbox;

  @NonNull
  public final DefiniteTextView tagsTitle;

  @NonNull
  public final LinearLayout tagsWrap;

  @NonNull
  public final FrameLayout teamListFragment;

  @NonNull
  public final ProgressBar teamProgressBar;

  @NonNull
  public final DefiniteTextView teamTitle;

  @NonNull
  public final LinearLayout teamWrap;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final FrameLayout videoFragmentContainer;

  @NonNull
  public final DefiniteTextView videoTitle;

  @NonNull
  public final ConstraintLayout webContainer;

  @NonNull
  public final AppCompatImageView webIcon;

  @NonNull
  public final DefiniteTextView webLink;

  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Protected so the subclass's setModel can store into it; it stays null until that happens, and
   * getModel returns it as it stands.
   */
  protected ExhibitorProfileViewModel mModel;

  /**
   * Filled the same way by the subclass's setHandler; null until then.
   */
  protected ExhibitorProfileHandler mHandler;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * remaining arguments are assigned positionally to the field of the same name, so the caller's
   * order must match exactly. Many neighbours share a type (several LinearLayouts, FrameLayouts,
   * ProgressBars and DefiniteTextViews), so swapping two of them would still compile but wire the
   * wrong view.
   */
  protected ActivityExhibitorProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FrameLayout brandsListFragment, ProgressBar brandsProgressBar, DefiniteTextView brandsTitle, LinearLayout brandsWrap, LinearLayout buttonsWrap, FlexboxLayout categories, CategoriesExpandedFrameLayout categoriesContainer, DefiniteTextView categoriesTitle, LinearLayout categoriesWrap, ProgressBar contentProgressBar, DefiniteTextView contentTitle, LinearLayout contentWrap, FrameLayout contentsList, RecyclerView customFieldsList, ExpandableTextView descriptionText, DefiniteTextView descriptionTitle, LinearLayout descriptionWrap, CacheableExternalImage exhibitorImage, DefiniteTextView exhibitorTitle, MaterialIconTextView expandBtn, AppCompatTextView expandMatchmakingBtn, AppCompatTextView expandText, FragmentExhibitorHeaderBinding header, LinearLayout headerWrap, MaterialCardView imageWrap, DefiniteTextView locations, ConstraintLayout matchmakingContainer, DefiniteTextView matchmakingTitle, MaterialCardView meetingBtnContainer, AppCompatTextView meetingIcon, MaterialCardView messageBtnContainer, AppCompatTextView messageIcon, FrameLayout personExpandGradient, FrameLayout productsList, ProgressBar productsProgressBar, DefiniteTextView productsTitle, LinearLayout productsWrap, NestedScrollView scrollView, SocialButtonsBinding socialButtonsContainer, LinearLayout socialContainer, FlexboxLayout standsFlexBoxView, StateIconButton starButton, StarProgressGroup starButtonGroup, ProgressBar starProgress, MaterialIconTextView tagsExpandBtn, FlexboxLayout tagsFlexbox, DefiniteTextView tagsTitle, LinearLayout tagsWrap, FrameLayout teamListFragment, ProgressBar teamProgressBar, DefiniteTextView teamTitle, LinearLayout teamWrap, Toolbar toolbar, ConstraintLayout videoContainer, FrameLayout videoFragmentContainer, DefiniteTextView videoTitle, ConstraintLayout webContainer, AppCompatImageView webIcon, DefiniteTextView webLink, ConstraintLayout wrapper) {
    // ViewDataBinding keeps the component and root view from this call for its later binding
    // passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.brandsListFragment = brandsListFragment;
    this.brandsProgressBar = brandsProgressBar;
    this.brandsTitle = brandsTitle;
    this.brandsWrap = brandsWrap;
    this.buttonsWrap = buttonsWrap;
    this.categories = categories;
    this.categoriesContainer = categoriesContainer;
    this.categoriesTitle = categoriesTitle;
    this.categoriesWrap = categoriesWrap;
    this.contentProgressBar = contentProgressBar;
    this.contentTitle = contentTitle;
    this.contentWrap = contentWrap;
    this.contentsList = contentsList;
    this.customFieldsList = customFieldsList;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.descriptionWrap = descriptionWrap;
    this.exhibitorImage = exhibitorImage;
    this.exhibitorTitle = exhibitorTitle;
    this.expandBtn = expandBtn;
    this.expandMatchmakingBtn = expandMatchmakingBtn;
    this.expandText = expandText;
    this.header = header;
    this.headerWrap = headerWrap;
    this.imageWrap = imageWrap;
    this.locations = locations;
    this.matchmakingContainer = matchmakingContainer;
    this.matchmakingTitle = matchmakingTitle;
    this.meetingBtnContainer = meetingBtnContainer;
    this.meetingIcon = meetingIcon;
    this.messageBtnContainer = messageBtnContainer;
    this.messageIcon = messageIcon;
    this.personExpandGradient = personExpandGradient;
    this.productsList = productsList;
    this.productsProgressBar = productsProgressBar;
    this.productsTitle = productsTitle;
    this.productsWrap = productsWrap;
    this.scrollView = scrollView;
    this.socialButtonsContainer = socialButtonsContainer;
    this.socialContainer = socialContainer;
    this.standsFlexBoxView = standsFlexBoxView;
    this.starButton = starButton;
    this.starButtonGroup = starButtonGroup;
    this.starProgress = starProgress;
    this.tagsExpandBtn = tagsExpandBtn;
    this.tagsFlexbox = tagsFlexbox;
    this.tagsTitle = tagsTitle;
    this.tagsWrap = tagsWrap;
    this.teamListFragment = teamListFragment;
    this.teamProgressBar = teamProgressBar;
    this.teamTitle = teamTitle;
    this.teamWrap = teamWrap;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
    this.videoFragmentContainer = videoFragmentContainer;
    this.videoTitle = videoTitle;
    this.webContainer = webContainer;
    this.webIcon = webIcon;
    this.webLink = webLink;
    this.wrapper = wrapper;
  }

  /**
   * Abstract; getModel only reflects a value once the implementation has assigned mModel. Null is
   * accepted, per the annotation.
   */
  public abstract void setModel(@Nullable ExhibitorProfileViewModel model);

  /**
   * Returns mModel as the subclass last assigned it, or null before any assignment.
   */
  @Nullable
  public ExhibitorProfileViewModel getModel() {
    return mModel;
  }

  /**
   * Abstract; getHandler sees a value only after the implementation stores it in mHandler. Null is
   * accepted.
   */
  public abstract void setHandler(@Nullable ExhibitorProfileHandler handler);

  @Nullable
  public ExhibitorProfileHandler getHandler() {
    return mHandler;
  }

  /**
   * Fetches the default binding component from DataBindingUtil and forwards to the four-argument
   * form. With attachToRoot true the inflated tree is added to root; with false, root only
   * supplies layout params and the returned tree stays detached.
   */
  @NonNull
  public static ActivityExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. The three-argument inflate ends here, while the one-argument
   * inflate ends in the two-argument deprecated form.
   */
  @NonNull
  @Deprecated
  public static ActivityExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_exhibitor_profile and returns its binding, cast
    // to this type through the type argument.
    return ViewDataBinding.<ActivityExhibitorProfileBinding>inflateInternal(inflater, R.layout.activity_exhibitor_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller adds the root view
   * itself, for example by passing binding.getRoot() to setContentView.
   */
  @NonNull
  public static ActivityExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach build the tree without a parent, so it has no layout params
    // from a container.
    return ViewDataBinding.<ActivityExhibitorProfileBinding>inflateInternal(inflater, R.layout.activity_exhibitor_profile, null, false, component);
  }

  /**
   * For a tree already inflated from this layout; the view passed should be that layout's root.
   * The default component is filled in here.
   */
  public static ActivityExhibitorProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExhibitorProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result to this type.
    return (ActivityExhibitorProfileBinding)bind(component, view, R.layout.activity_exhibitor_profile);
  }
}
