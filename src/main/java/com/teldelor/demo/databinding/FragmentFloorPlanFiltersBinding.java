/*
 * Binds the fragment_floor_plan_filters layout through the view binding library, with no data
 * binding, change tracking or rebinding. The layout has a FrameLayout root and fifteen required
 * views. The inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * view below that root in a fixed order and either builds an immutable holder from all of them or
 * throws for the first one that is missing. After construction, every field is final and simply
 * points at a view in that hierarchy.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;

public final class FragmentFloorPlanFiltersBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot, the method the ViewBinding
   * interface requires.
   */
  private final FrameLayout rootView;

  public final LinearLayout bottomWrapView;

  public final MaterialIconTextView companiesIcon;

  public final DefiniteTextView companiesTitle;

  public final LinearLayout companiesWrapView;

  public final LinearLayout contentWrapView;

  public final MaterialIconTextView countriesIcon;

  public final DefiniteTextView countriesTitle;

  public final LinearLayout countriesWrapView;

  public final DefiniteTextView hallsAndStands;

  public final MaterialIconTextView iconSearch;

  public final ProgressBar progressBar;

  public final ScrollView scrollView;

  public final MaterialIconTextView tracksIcon;

  public final DefiniteTextView tracksTitle;

  public final LinearLayout tracksWrapView;

  private FragmentFloorPlanFiltersBinding(FrameLayout rootView,
      LinearLayout bottomWrapView, MaterialIconTextView companiesIcon,
      DefiniteTextView companiesTitle, LinearLayout companiesWrapView,
      LinearLayout contentWrapView, MaterialIconTextView countriesIcon,
      DefiniteTextView countriesTitle, LinearLayout countriesWrapView,
      DefiniteTextView hallsAndStands, MaterialIconTextView iconSearch,
      ProgressBar progressBar, ScrollView scrollView,
      MaterialIconTextView tracksIcon, DefiniteTextView tracksTitle,
      LinearLayout tracksWrapView) {
    this.rootView = rootView;
    this.bottomWrapView = bottomWrapView;
    this.companiesIcon = companiesIcon;
    this.companiesTitle = companiesTitle;
    this.companiesWrapView = companiesWrapView;
    this.contentWrapView = contentWrapView;
    this.countriesIcon = countriesIcon;
    this.countriesTitle = countriesTitle;
    this.countriesWrapView = countriesWrapView;
    this.hallsAndStands = hallsAndStands;
    this.iconSearch = iconSearch;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tracksIcon = tracksIcon;
    this.tracksTitle = tracksTitle;
    this.tracksWrapView = tracksWrapView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentFloorPlanFiltersBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent means the root gets no parent layout parameters and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentFloorPlanFiltersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so that parent can still supply layout
    // parameters. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_floor_plan_filters, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // A missing view in the freshly inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  public static FragmentFloorPlanFiltersBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // throw below. Only a complete lookup reaches the return.
    missingId: {
      // id is set before each lookup so that, at any break, it names the view that was not found.
      id = R.id.bottomWrapView;
      // The search covers the views below rootView, so a match on rootView itself does not count.
      LinearLayout bottomWrapView = ViewBindings.findChildViewById(rootView, R.id.bottomWrapView);
      if (bottomWrapView == null) {
        break missingId;
      }

      id = R.id.companiesIcon;
      MaterialIconTextView companiesIcon = ViewBindings.findChildViewById(rootView, R.id.companiesIcon);
      if (companiesIcon == null) {
        break missingId;
      }

      id = R.id.companiesTitle;
      DefiniteTextView companiesTitle = ViewBindings.findChildViewById(rootView, R.id.companiesTitle);
      if (companiesTitle == null) {
        break missingId;
      }

      id = R.id.companiesWrapView;
      LinearLayout companiesWrapView = ViewBindings.findChildViewById(rootView, R.id.companiesWrapView);
      if (companiesWrapView == null) {
        break missingId;
      }

      id = R.id.contentWrapView;
      LinearLayout contentWrapView = ViewBindings.findChildViewById(rootView, R.id.contentWrapView);
      if (contentWrapView == null) {
        break missingId;
      }

      id = R.id.countriesIcon;
      MaterialIconTextView countriesIcon = ViewBindings.findChildViewById(rootView, R.id.countriesIcon);
      if (countriesIcon == null) {
        break missingId;
      }

      id = R.id.countriesTitle;
      DefiniteTextView countriesTitle = ViewBindings.findChildViewById(rootView, R.id.countriesTitle);
      if (countriesTitle == null) {
        break missingId;
      }

      id = R.id.countriesWrapView;
      LinearLayout countriesWrapView = ViewBindings.findChildViewById(rootView, R.id.countriesWrapView);
      if (countriesWrapView == null) {
        break missingId;
      }

      id = R.id.hallsAndStands;
      DefiniteTextView hallsAndStands = ViewBindings.findChildViewById(rootView, R.id.hallsAndStands);
      if (hallsAndStands == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      MaterialIconTextView iconSearch = ViewBindings.findChildViewById(rootView, R.id.iconSearch);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view that exists but has a different type is not caught here, because the assignment
      // relies on the caller-typed generic result.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tracksIcon;
      MaterialIconTextView tracksIcon = ViewBindings.findChildViewById(rootView, R.id.tracksIcon);
      if (tracksIcon == null) {
        break missingId;
      }

      id = R.id.tracksTitle;
      DefiniteTextView tracksTitle = ViewBindings.findChildViewById(rootView, R.id.tracksTitle);
      if (tracksTitle == null) {
        break missingId;
      }

      id = R.id.tracksWrapView;
      LinearLayout tracksWrapView = ViewBindings.findChildViewById(rootView, R.id.tracksWrapView);
      if (tracksWrapView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. Casting rootView to FrameLayout throws
      // ClassCastException if the view passed to bind has another type.
      return new FragmentFloorPlanFiltersBinding((FrameLayout) rootView, bottomWrapView,
          companiesIcon, companiesTitle, companiesWrapView, contentWrapView, countriesIcon,
          countriesTitle, countriesWrapView, hallsAndStands, iconSearch, progressBar, scrollView,
          tracksIcon, tracksTitle, tracksWrapView);
    }
    // For example, if companiesTitle is the first view missing, id still holds
    // R.id.companiesTitle. getResourceName then turns it into the full package:id/companiesTitle
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, not as a null field left on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
