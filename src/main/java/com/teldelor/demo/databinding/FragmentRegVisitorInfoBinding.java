/*
 * Holds typed references to the three views of the visitor-info layout under a FrameLayout root: a
 * LinearLayout container, a DefiniteTextView for empty text, and a ProgressBar. Both inflate
 * overloads end in bind. bind looks up each view by id and either builds the holder or throws
 * NullPointerException naming the first id it could not find.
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

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegVisitorInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DefiniteTextView emptyText;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private FragmentRegVisitorInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull DefiniteTextView emptyText,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.container = container;
    this.emptyText = emptyText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegVisitorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegVisitorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters. When attachToParent
    // is true, the view is added afterwards with addView, and bind then runs on the same root.
    View root = inflater.inflate(R.layout.fragment_reg_visitor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegVisitorInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // The lookups run in the order container, empty_text, progress. If container and progress are
    // both absent, the error names container.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_text;
      DefiniteTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentRegVisitorInfoBinding((FrameLayout) rootView, container, emptyText,
          progress);
    }
    // getResourceName returns the full name in package:type/entry form, for example one ending in
    // id/empty_text.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
