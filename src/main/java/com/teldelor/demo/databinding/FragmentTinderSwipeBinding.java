/*
 * Holds typed references to the views of the fragment_tinder_swipe layout, plus two bound
 * variables: a TinderSwipeHandler and a TinderSwipeViewModel. A concrete subclass finds the views
 * and passes them to the constructor. The static inflate and bind methods create an instance by
 * inflating R.layout.fragment_tinder_swipe or by attaching to a root view that already exists. The
 * library then picks the concrete class for the resource that was actually inflated. The variables
 * are set through the abstract setters and read back through getters that return the protected
 * fields unchanged, so both stay null until set.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.matching.TinderSwipeHandler;
import com.teldelor.demo.matching.TinderSwipeViewModel;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;
import com.yuyakaido.android.cardstackview.CardStackView;

public abstract class FragmentTinderSwipeBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView emptyText;

  @NonNull
  public final DefiniteTextView errorText;

  @NonNull
  public final ProgressBar matchingProgressBar;

  @NonNull
  public final MaterialIconTextView showMyMatchesArrow;

  @NonNull
  public final DefiniteTextView showMyMatchesText;

  @NonNull
  public final RelativeLayout showMyMatchesWrap;

  @NonNull
  public final LinearLayout tinderButtonsWrap;

  @NonNull
  public final MaterialCardView tinderConfirmButton;

  @NonNull
  public final AppCompatTextView tinderConfirmButtonText;

  @NonNull
  public final MaterialCardView tinderMeetingButton;

  @NonNull
  public final AppCompatTextView tinderMeetingButtonText;

  @NonNull
  public final MaterialCardView tinderMessageButton;

  @NonNull
  public final AppCompatTextView tinderMessageButtonText;

  @NonNull
  public final MaterialCardView tinderRejectButton;

  @NonNull
  public final AppCompatTextView tinderRejectButtonText;

  @NonNull
  public final CardStackView tinderSwipeView;

  /**
   * Subclasses assign this in setHandler, and the click dispatch reads it when a tap arrives, not
   * when listeners are attached.
   */
  protected TinderSwipeHandler mHandler;

  protected TinderSwipeViewModel mViewModel;

  /**
   * Only stores the views it is handed. _localFieldCount goes to ViewDataBinding, and the
   * subclasses in this document pass 0 because they watch no observable fields.
   */
  protected FragmentTinderSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView emptyText, DefiniteTextView errorText, ProgressBar matchingProgressBar,
      MaterialIconTextView showMyMatchesArrow, DefiniteTextView showMyMatchesText,
      RelativeLayout showMyMatchesWrap, LinearLayout tinderButtonsWrap,
      MaterialCardView tinderConfirmButton, AppCompatTextView tinderConfirmButtonText,
      MaterialCardView tinderMeetingButton, AppCompatTextView tinderMeetingButtonText,
      MaterialCardView tinderMessageButton, AppCompatTextView tinderMessageButtonText,
      MaterialCardView tinderRejectButton, AppCompatTextView tinderRejectButtonText,
      CardStackView tinderSwipeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.matchingProgressBar = matchingProgressBar;
    this.showMyMatchesArrow = showMyMatchesArrow;
    this.showMyMatchesText = showMyMatchesText;
    this.showMyMatchesWrap = showMyMatchesWrap;
    this.tinderButtonsWrap = tinderButtonsWrap;
    this.tinderConfirmButton = tinderConfirmButton;
    this.tinderConfirmButtonText = tinderConfirmButtonText;
    this.tinderMeetingButton = tinderMeetingButton;
    this.tinderMeetingButtonText = tinderMeetingButtonText;
    this.tinderMessageButton = tinderMessageButton;
    this.tinderMessageButtonText = tinderMessageButtonText;
    this.tinderRejectButton = tinderRejectButton;
    this.tinderRejectButtonText = tinderRejectButtonText;
    this.tinderSwipeView = tinderSwipeView;
  }

  /**
   * In the subclasses shown, this stores the handler, marks bindings dirty and schedules a rebind.
   */
  public abstract void setHandler(@Nullable TinderSwipeHandler handler);

  @Nullable
  public TinderSwipeHandler getHandler() {
    return mHandler;
  }

  /**
   * In the subclasses shown, this only assigns mViewModel; no flag is set and no rebind is
   * scheduled.
   */
  public abstract void setViewModel(@Nullable TinderSwipeViewModel viewModel);

  @Nullable
  public TinderSwipeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTinderSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true and a non-null root, the
    // inflated view is added to root, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTinderSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which resource is inflated. The binding object that comes back belongs
    // to the class the library registered for that resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tinder_swipe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTinderSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTinderSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the inflated view is returned detached and root
    // layout params are not resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tinder_swipe, null, false, component);
  }

  @NonNull
  public static FragmentTinderSwipeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTinderSwipeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given root view under this layout id, then narrows the
    // ViewDataBinding result to this type.
    return (FragmentTinderSwipeBinding)bind(component, view, R.layout.fragment_tinder_swipe);
  }
}
