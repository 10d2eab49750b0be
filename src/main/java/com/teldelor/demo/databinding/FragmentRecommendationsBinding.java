/*
 * Declares the data-binding holder for the recommendations layout. It exposes five sections
 * (exhibitors, products, sessions, speakers, visitors), each as a LinearLayout wrapper, a
 * DefiniteTextView title, a ProgressBar and a RecyclerView, plus a NestedScrollView and a separate
 * request progress bar. The class is abstract: a subclass passes in the concrete views through the
 * protected constructor. Every overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to an overload that takes the component
 * explicitly. As a result, every inflate path ends in ViewDataBinding.inflateInternal and every
 * bind path ends in ViewDataBinding.bind, both keyed by R.layout.fragment_recommendations.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class FragmentRecommendationsBinding extends ViewDataBinding {
  /**
   * Each section has the same four fields (list, progress, title, wrap). All are final and are set
   * only in the constructor, which does not check them for null despite the annotations.
   */
  @NonNull
  public final RecyclerView exhibitorsList;

  @NonNull
  public final ProgressBar exhibitorsProgress;

  @NonNull
  public final DefiniteTextView exhibitorsTitle;

  @NonNull
  public final LinearLayout exhibitorsWrap;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final ProgressBar productsProgress;

  @NonNull
  public final DefiniteTextView productsTitle;

  @NonNull
  public final LinearLayout productsWrap;

  /**
   * This progress bar belongs to no section, unlike the five per-section progress bars.
   */
  @NonNull
  public final ProgressBar requestProgressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView sessionsList;

  @NonNull
  public final ProgressBar sessionsProgress;

  @NonNull
  public final DefiniteTextView sessionsTitle;

  @NonNull
  public final LinearLayout sessionsWrap;

  @NonNull
  public final RecyclerView speakersList;

  @NonNull
  public final ProgressBar speakersProgress;

  @NonNull
  public final DefiniteTextView speakersTitle;

  @NonNull
  public final LinearLayout speakersWrap;

  @NonNull
  public final RecyclerView visitorsList;

  @NonNull
  public final ProgressBar visitorsProgress;

  @NonNull
  public final DefiniteTextView visitorsTitle;

  @NonNull
  public final LinearLayout visitorsWrap;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields. Views arrive
   * in alphabetical order of field name rather than layout order, so a subclass must match
   * arguments by position with care.
   */
  protected FragmentRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView exhibitorsList, ProgressBar exhibitorsProgress, DefiniteTextView exhibitorsTitle,
      LinearLayout exhibitorsWrap, RecyclerView productsList, ProgressBar productsProgress,
      DefiniteTextView productsTitle, LinearLayout productsWrap, ProgressBar requestProgressBar,
      NestedScrollView scrollView, RecyclerView sessionsList, ProgressBar sessionsProgress,
      DefiniteTextView sessionsTitle, LinearLayout sessionsWrap, RecyclerView speakersList,
      ProgressBar speakersProgress, DefiniteTextView speakersTitle, LinearLayout speakersWrap,
      RecyclerView visitorsList, ProgressBar visitorsProgress, DefiniteTextView visitorsTitle,
      LinearLayout visitorsWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exhibitorsList = exhibitorsList;
    this.exhibitorsProgress = exhibitorsProgress;
    this.exhibitorsTitle = exhibitorsTitle;
    this.exhibitorsWrap = exhibitorsWrap;
    this.productsList = productsList;
    this.productsProgress = productsProgress;
    this.productsTitle = productsTitle;
    this.productsWrap = productsWrap;
    this.requestProgressBar = requestProgressBar;
    this.scrollView = scrollView;
    this.sessionsList = sessionsList;
    this.sessionsProgress = sessionsProgress;
    this.sessionsTitle = sessionsTitle;
    this.sessionsWrap = sessionsWrap;
    this.speakersList = speakersList;
    this.speakersProgress = speakersProgress;
    this.speakersTitle = speakersTitle;
    this.speakersWrap = speakersWrap;
    this.visitorsList = visitorsList;
    this.visitorsProgress = visitorsProgress;
    this.visitorsTitle = visitorsTitle;
    this.visitorsWrap = visitorsWrap;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the new view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommendations, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are forwarded unchanged, together with the caller's component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommendations, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentRecommendationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id and returns a general ViewDataBinding, hence the cast
    // to this type.
    return (FragmentRecommendationsBinding)bind(component, view, R.layout.fragment_recommendations);
  }
}
