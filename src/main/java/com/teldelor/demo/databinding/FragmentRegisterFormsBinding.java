/*
 * Holds typed references to the registration-forms layout under a RelativeLayout root: a
 * LinearLayout content wrapper, a DefiniteTextView for a no-data message, a ProgressBar and a
 * ScrollView. Both inflate overloads inflate without attaching, optionally add the view to the
 * parent, and then call bind. bind looks up the four views by id in a fixed order and either
 * returns the holder or throws NullPointerException naming the first id that is missing.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegisterFormsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentWrap;

  @NonNull
  public final DefiniteTextView noData;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so a holder exists only once all four views have been found.
   */
  private FragmentRegisterFormsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentWrap, @NonNull DefiniteTextView noData,
      @NonNull ProgressBar progress, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentWrap = contentWrap;
    this.noData = noData;
    this.progress = progress;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterFormsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment is done separately with addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_register_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFormsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // The checks run in the order content_wrap, no_data, progress, scrollView. For example, if
    // no_data and scrollView are both missing, the error names no_data, because the block exits at
    // its lookup.
    missingId: {
      id = R.id.content_wrap;
      LinearLayout contentWrap = ViewBindings.findChildViewById(rootView, id);
      if (contentWrap == null) {
        break missingId;
      }

      id = R.id.no_data;
      DefiniteTextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentRegisterFormsBinding((RelativeLayout) rootView, contentWrap, noData,
          progress, scrollView);
    }
    // Only reached when the labelled block exits early, so id still holds the id that failed.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
