/*
 * Declares the typed view references for the session_item_list layout and the static entry points
 * that create or attach a binding for it. Every field is final and set only once, in the protected
 * constructor, so a subclass must resolve each view before it calls super;
 * SessionItemListBindingImpl and SessionItemListBindingLandImpl do this from their mapped slot
 * arrays. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads call
 * inflateInternal or bind with R.layout.session_item_list.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class SessionItemListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView dateIcon;

  @NonNull
  public final DefiniteTextView dateTitle;

  @NonNull
  public final LinearLayout dateWrap;

  /**
   * Typed as plain View, so callers get only the View API here unless they cast it.
   */
  @NonNull
  public final View dayAlertContainer;

  @NonNull
  public final DefiniteTextView dayAlertText;

  @NonNull
  public final AppCompatTextView expandButton;

  @NonNull
  public final FrameLayout expandContainer;

  @NonNull
  public final LinearLayout listLocationWrap;

  @NonNull
  public final LinearLayout listTypeWrap;

  @NonNull
  public final AppCompatTextView locationIcon;

  @NonNull
  public final DefiniteTextView locationTitle;

  @NonNull
  public final CacheableExternalImage logoImage;

  /**
   * Like dayAlertContainer, this is held as a plain View rather than a specific widget type.
   */
  @NonNull
  public final View logoImageWrap;

  @NonNull
  public final ConstraintLayout moderatorsContainer;

  @NonNull
  public final RecyclerView moderatorsList;

  @NonNull
  public final DefiniteTextView moderatorsTitle;

  @NonNull
  public final AppCompatTextView paidIcon;

  @NonNull
  public final LinearLayout paidSessionWrap;

  @NonNull
  public final DefiniteTextView paidTitle;

  @NonNull
  public final AppCompatTextView sessionBasketIcon;

  /**
   * Slot 1 in both subclasses: the parent that holds the included star_container layout, whose
   * binding is starContainer.
   */
  @NonNull
  public final FrameLayout sessionStarWrapView;

  @NonNull
  public final DefiniteTextView sessionTitle;

  @NonNull
  public final ConstraintLayout speakersContainer;

  @NonNull
  public final RecyclerView speakersList;

  @NonNull
  public final DefiniteTextView speakersTitle;

  /**
   * A nested binding object, not a view; both subclasses register it with setContainedBinding and
   * forward invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final StarContainerBinding starContainer;

  @NonNull
  public final ConstraintLayout subjectTagsContainer;

  @NonNull
  public final FlexboxLayout subjectTagsFlexbox;

  @NonNull
  public final AppCompatTextView timeIcon;

  @NonNull
  public final AppCompatTextView timeLocalIcon;

  @NonNull
  public final DefiniteTextView timeLocalTitle;

  @NonNull
  public final LinearLayout timeLocalWrap;

  @NonNull
  public final DefiniteTextView timeTitle;

  @NonNull
  public final LinearLayout timeWrap;

  @NonNull
  public final DefiniteTextView trackTitle;

  @NonNull
  public final MaterialCardView trackWrapView;

  @NonNull
  public final AppCompatTextView typeIcon;

  @NonNull
  public final DefiniteTextView typeText;

  /**
   * _localFieldCount is the number of observed slots the base class tracks; both subclasses pass
   * 1, for starContainer at local field id 0. The arguments are positional and eleven of them are
   * DefiniteTextView, so swapping two of them still compiles but puts a view in the wrong field.
   */
  protected SessionItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, AppCompatTextView dateIcon, DefiniteTextView dateTitle,
      LinearLayout dateWrap, View dayAlertContainer, DefiniteTextView dayAlertText,
      AppCompatTextView expandButton, FrameLayout expandContainer, LinearLayout listLocationWrap,
      LinearLayout listTypeWrap, AppCompatTextView locationIcon, DefiniteTextView locationTitle,
      CacheableExternalImage logoImage, View logoImageWrap, ConstraintLayout moderatorsContainer,
      RecyclerView moderatorsList, DefiniteTextView moderatorsTitle, AppCompatTextView paidIcon,
      LinearLayout paidSessionWrap, DefiniteTextView paidTitle, AppCompatTextView sessionBasketIcon,
      FrameLayout sessionStarWrapView, DefiniteTextView sessionTitle,
      ConstraintLayout speakersContainer, RecyclerView speakersList, DefiniteTextView speakersTitle,
      StarContainerBinding starContainer, ConstraintLayout subjectTagsContainer,
      FlexboxLayout subjectTagsFlexbox, AppCompatTextView timeIcon, AppCompatTextView timeLocalIcon,
      DefiniteTextView timeLocalTitle, LinearLayout timeLocalWrap, DefiniteTextView timeTitle,
      LinearLayout timeWrap, DefiniteTextView trackTitle, MaterialCardView trackWrapView,
      AppCompatTextView typeIcon, DefiniteTextView typeText) {
    // Java requires the super call first; the base class must be set up before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dateIcon = dateIcon;
    this.dateTitle = dateTitle;
    this.dateWrap = dateWrap;
    this.dayAlertContainer = dayAlertContainer;
    this.dayAlertText = dayAlertText;
    this.expandButton = expandButton;
    this.expandContainer = expandContainer;
    this.listLocationWrap = listLocationWrap;
    this.listTypeWrap = listTypeWrap;
    this.locationIcon = locationIcon;
    this.locationTitle = locationTitle;
    this.logoImage = logoImage;
    this.logoImageWrap = logoImageWrap;
    this.moderatorsContainer = moderatorsContainer;
    this.moderatorsList = moderatorsList;
    this.moderatorsTitle = moderatorsTitle;
    this.paidIcon = paidIcon;
    this.paidSessionWrap = paidSessionWrap;
    this.paidTitle = paidTitle;
    this.sessionBasketIcon = sessionBasketIcon;
    this.sessionStarWrapView = sessionStarWrapView;
    this.sessionTitle = sessionTitle;
    this.speakersContainer = speakersContainer;
    this.speakersList = speakersList;
    this.speakersTitle = speakersTitle;
    this.starContainer = starContainer;
    this.subjectTagsContainer = subjectTagsContainer;
    this.subjectTagsFlexbox = subjectTagsFlexbox;
    this.timeIcon = timeIcon;
    this.timeLocalIcon = timeLocalIcon;
    this.timeLocalTitle = timeLocalTitle;
    this.timeLocalWrap = timeLocalWrap;
    this.timeTitle = timeTitle;
    this.timeWrap = timeWrap;
    this.trackTitle = trackTitle;
    this.trackWrapView = trackWrapView;
    this.typeIcon = typeIcon;
    this.typeText = typeText;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params and the caller adds the view itself.
   */
  @NonNull
  public static SessionItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * There is no parent here, so the root's layout_* attributes have no parent to resolve against.
   */
  @NonNull
  public static SessionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null; the non-deprecated overloads always pass the default component instead.
   */
  @NonNull
  @Deprecated
  public static SessionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SessionItemListBinding>inflateInternal(inflater, R.layout.session_item_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SessionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the single-argument inflate but with a caller-chosen component: no parent, and not
    // attached.
    return ViewDataBinding.<SessionItemListBinding>inflateInternal(inflater, R.layout.session_item_list, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from session_item_list, rather than inflating a
   * new one.
   */
  public static SessionItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not this class, determines which concrete subclass the library returns.
    return (SessionItemListBinding)bind(component, view, R.layout.session_item_list);
  }
}
