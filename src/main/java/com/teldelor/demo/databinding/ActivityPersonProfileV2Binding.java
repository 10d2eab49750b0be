/*
 * Holds typed references to the views of activity_person_profile_v2, plus the
 * PersonProfileV2ViewModel kept in mModel. Two of the fields, actionButtons and profileHeader, are
 * binding objects rather than views. A caller inflates the layout with an inflate overload or
 * wraps an existing tree with bind. The overloads without a component fetch DataBindingUtil's
 * default and forward to the deprecated ones, which call inflateInternal with
 * R.layout.activity_person_profile_v2. The subclass supplies the views to the constructor and
 * implements setModel.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.participant.profile.PersonProfileV2ViewModel;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base binding for activity_person_profile_v2. ActivityPersonProfileV2BindingImpl fills these fields.
 */
public abstract class ActivityPersonProfileV2Binding extends ViewDataBinding {
  /**
   * Holds a binding object rather than a view, so the views inside it are reached through its own
   * fields; profileHeader is the same kind of field.
   */
  @NonNull
  public final ActionButtonsBinding actionButtons;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final FrameLayout infoFragmentContainer;

  @NonNull
  public final ProgressBar personProfileProgress;

  @NonNull
  public final DefiniteTextView personProfileWrongText;

  @NonNull
  public final PersonProfileHeaderBinding profileHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarOverlayFirst;

  @NonNull
  public final CacheableExternalImage toolbarPersonLogo;

  @NonNull
  public final AppCompatTextView toolbarPersonTitle;

  @NonNull
  public final AppCompatTextView toolbarPersonTitleSecond;

  /**
   * Assigned by the subclass's setModel and read back by getModel; null before that.
   */
  protected PersonProfileV2ViewModel mModel;

  /**
   * Arguments are stored positionally under matching names. The three ConstraintLayouts and the
   * two AppCompatTextViews share types, so a swapped order would compile but bind the wrong views.
   */
  protected ActivityPersonProfileV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ActionButtonsBinding actionButtons, AppBarLayout appBar, ConstraintLayout buttonsContainer, CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout containerTop, CoordinatorLayout contentContainer, FrameLayout infoFragmentContainer, ProgressBar personProfileProgress, DefiniteTextView personProfileWrongText, PersonProfileHeaderBinding profileHeader, Toolbar toolbar, ConstraintLayout toolbarOverlayFirst, CacheableExternalImage toolbarPersonLogo, AppCompatTextView toolbarPersonTitle, AppCompatTextView toolbarPersonTitleSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtons = actionButtons;
    this.appBar = appBar;
    this.buttonsContainer = buttonsContainer;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.containerTop = containerTop;
    this.contentContainer = contentContainer;
    this.infoFragmentContainer = infoFragmentContainer;
    this.personProfileProgress = personProfileProgress;
    this.personProfileWrongText = personProfileWrongText;
    this.profileHeader = profileHeader;
    this.toolbar = toolbar;
    this.toolbarOverlayFirst = toolbarOverlayFirst;
    this.toolbarPersonLogo = toolbarPersonLogo;
    this.toolbarPersonTitle = toolbarPersonTitle;
    this.toolbarPersonTitleSecond = toolbarPersonTitleSecond;
  }

  /**
   * Abstract; getModel only sees the value after the implementation stores it in mModel. Null is
   * accepted, per the annotation.
   */
  public abstract void setModel(@Nullable PersonProfileV2ViewModel model);

  @Nullable
  public PersonProfileV2ViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component. attachToRoot true adds the inflated tree to root; false only
   * borrows root's layout params.
   */
  @NonNull
  public static ActivityPersonProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonProfileV2Binding>inflateInternal(inflater, R.layout.activity_person_profile_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, which suits callers such as an activity that
   * passes the root view to setContentView.
   */
  @NonNull
  public static ActivityPersonProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated form with a null root and false attach; the component may be null.
    return ViewDataBinding.<ActivityPersonProfileV2Binding>inflateInternal(inflater, R.layout.activity_person_profile_v2, null, false, component);
  }

  /**
   * For a tree already inflated from this layout; the view passed should be its root.
   */
  public static ActivityPersonProfileV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonProfileV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonProfileV2Binding)bind(component, view, R.layout.activity_person_profile_v2);
  }
}
