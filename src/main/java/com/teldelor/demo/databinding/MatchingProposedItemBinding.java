/*
 * Exposes the twenty-two views of the matching proposed item layout as final typed fields. These
 * include a scroll view, overlays on both sides, logo and icon views, a microphone button, a
 * flexbox of categories and many text views. The class also provides static inflate and bind entry
 * points for R.layout.matching_proposed_item. Each overload ends in ViewDataBinding's
 * inflateInternal or bind, and those without a component argument pass DataBindingUtil's default
 * component. A concrete subclass locates the views and hands them to the protected constructor
 * once, after which the references never change.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class MatchingProposedItemBinding extends ViewDataBinding {
  /**
   * Every field is annotated NonNull, which declares that each of these views is present whenever
   * a binding of this layout exists.
   */
  @NonNull
  public final FrameLayout imageWrap;

  @NonNull
  public final LinearLayout itemWrapView;

  /**
   * leftOverlay, rightOverlay, imageWrap and proposedProgressWrap are all FrameLayouts. Only the
   * position of each argument in the constructor call tells them apart.
   */
  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final MaterialCardView logoContainer;

  @NonNull
  public final MaterialIconTextView matchingInImage;

  @NonNull
  public final MaterialIconTextView matchingOutImage;

  /**
   * microphoneIcon is typed as a MaterialButton, so it carries button behaviour such as click
   * handling rather than being a plain icon view.
   */
  @NonNull
  public final MaterialButton microphoneIcon;

  /**
   * A FlexboxLayout wraps its children onto a new line when the current row runs out of width.
   */
  @NonNull
  public final FlexboxLayout proposedCategoriesFlexbox;

  @NonNull
  public final DefiniteTextView proposedCategoriesTitle;

  @NonNull
  public final LinearLayout proposedCategoriesWrap;

  @NonNull
  public final CacheableExternalImage proposedLogo;

  /**
   * Eight fields share the type DefiniteTextView: proposedCategoriesTitle, proposedPersonCompany,
   * proposedPersonLocation, proposedPersonPosition, proposedPersonTitle, proposedProgressText,
   * proposedText and tvMatchMakingInformationEmpty. A subclass that passes two of these in swapped
   * positions still compiles.
   */
  @NonNull
  public final DefiniteTextView proposedPersonCompany;

  @NonNull
  public final DefiniteTextView proposedPersonLocation;

  @NonNull
  public final DefiniteTextView proposedPersonPosition;

  @NonNull
  public final DefiniteTextView proposedPersonTitle;

  @NonNull
  public final DefiniteTextView proposedProgressText;

  @NonNull
  public final FrameLayout proposedProgressWrap;

  @NonNull
  public final DefiniteTextView proposedText;

  @NonNull
  public final LinearLayout proposedTitleWrap;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DefiniteTextView tvMatchMakingInformationEmpty;

  /**
   * Parameters run in alphabetical order of field name, and each is copied to its same-named
   * field. _localFieldCount is how many observed fields the base class must track for this layout.
   */
  protected MatchingProposedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout imageWrap, LinearLayout itemWrapView,
      FrameLayout leftOverlay, MaterialCardView logoContainer, MaterialIconTextView matchingInImage,
      MaterialIconTextView matchingOutImage, MaterialButton microphoneIcon,
      FlexboxLayout proposedCategoriesFlexbox, DefiniteTextView proposedCategoriesTitle,
      LinearLayout proposedCategoriesWrap, CacheableExternalImage proposedLogo,
      DefiniteTextView proposedPersonCompany, DefiniteTextView proposedPersonLocation,
      DefiniteTextView proposedPersonPosition, DefiniteTextView proposedPersonTitle,
      DefiniteTextView proposedProgressText, FrameLayout proposedProgressWrap,
      DefiniteTextView proposedText, LinearLayout proposedTitleWrap, FrameLayout rightOverlay,
      ScrollView scrollView, DefiniteTextView tvMatchMakingInformationEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageWrap = imageWrap;
    this.itemWrapView = itemWrapView;
    this.leftOverlay = leftOverlay;
    this.logoContainer = logoContainer;
    this.matchingInImage = matchingInImage;
    this.matchingOutImage = matchingOutImage;
    this.microphoneIcon = microphoneIcon;
    this.proposedCategoriesFlexbox = proposedCategoriesFlexbox;
    this.proposedCategoriesTitle = proposedCategoriesTitle;
    this.proposedCategoriesWrap = proposedCategoriesWrap;
    this.proposedLogo = proposedLogo;
    this.proposedPersonCompany = proposedPersonCompany;
    this.proposedPersonLocation = proposedPersonLocation;
    this.proposedPersonPosition = proposedPersonPosition;
    this.proposedPersonTitle = proposedPersonTitle;
    this.proposedProgressText = proposedProgressText;
    this.proposedProgressWrap = proposedProgressWrap;
    this.proposedText = proposedText;
    this.proposedTitleWrap = proposedTitleWrap;
    this.rightOverlay = rightOverlay;
    this.scrollView = scrollView;
    this.tvMatchMakingInformationEmpty = tvMatchMakingInformationEmpty;
  }

  @NonNull
  public static MatchingProposedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the item's root gets no layout params from a container and stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static MatchingProposedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @Deprecated
  @NonNull
  public static MatchingProposedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.matching_proposed_item, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @Deprecated
  @NonNull
  public static MatchingProposedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.matching_proposed_item, null, false, component);
  }

  @NonNull
  public static MatchingProposedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @Deprecated
  @NonNull
  public static MatchingProposedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by the layout id passed here, so this cast holds for
    // views inflated from matching_proposed_item.
    return (MatchingProposedItemBinding)bind(component, view, R.layout.matching_proposed_item);
  }
}
