/*
 * Holds typed references to the fifteen views of the matching list item layout. These are the card
 * root, nested wraps, text views, a logo image, a star icon, a progress bar and a barrier. The
 * class also offers static inflate and bind entry points for that layout. Every overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.matching_list_item, and those without a
 * component pass DataBindingUtil's default one. The fields are final and are filled once by the
 * protected constructor, which a concrete subclass calls with the views it has located.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.IconTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class MatchingListItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier draws nothing; other views are positioned against the edge it
   * computes from the views it references.
   */
  @NonNull
  public final Barrier barrier4;

  /**
   * container is the layout's root; the subclass fills it from slot 0 of its view array.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * matchingCompany, matchingPosition, matchingRankText and matchingTitle all share the type
   * DefiniteTextView. If two of them are swapped in the constructor call, the code still compiles
   * but the text lands in the wrong view.
   */
  @NonNull
  public final DefiniteTextView matchingCompany;

  @NonNull
  public final CacheableExternalImage matchingLogo;

  @NonNull
  public final DefiniteTextView matchingPosition;

  @NonNull
  public final ProgressBar matchingProgressBar;

  @NonNull
  public final DefiniteTextView matchingRankText;

  @NonNull
  public final IconTextView matchingStarIcon;

  @NonNull
  public final DefiniteTextView matchingTitle;

  @NonNull
  public final LinearLayout matchingTitleWrap;

  @NonNull
  public final ConstraintLayout matchingTopWrap;

  @NonNull
  public final MaterialIconTextView speakerIcon;

  @NonNull
  public final MaterialCardView speakerIconWrap;

  @NonNull
  public final FrameLayout starWrapper;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout, and each one goes to its same-named field. A subclass must match this order exactly.
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  protected MatchingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier4, MaterialCardView container, FrameLayout frameLayout2,
      DefiniteTextView matchingCompany, CacheableExternalImage matchingLogo,
      DefiniteTextView matchingPosition, ProgressBar matchingProgressBar,
      DefiniteTextView matchingRankText, IconTextView matchingStarIcon,
      DefiniteTextView matchingTitle, LinearLayout matchingTitleWrap,
      ConstraintLayout matchingTopWrap, MaterialIconTextView speakerIcon,
      MaterialCardView speakerIconWrap, FrameLayout starWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier4 = barrier4;
    this.container = container;
    this.frameLayout2 = frameLayout2;
    this.matchingCompany = matchingCompany;
    this.matchingLogo = matchingLogo;
    this.matchingPosition = matchingPosition;
    this.matchingProgressBar = matchingProgressBar;
    this.matchingRankText = matchingRankText;
    this.matchingStarIcon = matchingStarIcon;
    this.matchingTitle = matchingTitle;
    this.matchingTitleWrap = matchingTitleWrap;
    this.matchingTopWrap = matchingTopWrap;
    this.speakerIcon = speakerIcon;
    this.speakerIconWrap = speakerIconWrap;
    this.starWrapper = starWrapper;
  }

  @NonNull
  public static MatchingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root card is created without a container's layout params and is left
   * unattached.
   */
  @NonNull
  public static MatchingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @Deprecated
  @NonNull
  public static MatchingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.matching_list_item, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @Deprecated
  @NonNull
  public static MatchingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.matching_list_item, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one,
   * using the default component.
   */
  @NonNull
  public static MatchingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @Deprecated
  @NonNull
  public static MatchingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchingListItemBinding)bind(component, view, R.layout.matching_list_item);
  }
}
