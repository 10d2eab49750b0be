/*
 * A view binding, not a data binding, for custom_toolbar, whose root is itself the
 * DefiniteTextView, so getRoot and dtvTitle return the same view. inflate always inflates
 * detached, then adds the view to parent when asked, and bind wraps the view in a new instance.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

import androidx.viewbinding.ViewBinding;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final DefiniteTextView rootView;

  @NonNull
  public final DefiniteTextView dtvTitle;

  private CustomToolbarBinding(@NonNull DefiniteTextView rootView,
      @NonNull DefiniteTextView dtvTitle) {
    this.rootView = rootView;
    this.dtvTitle = dtvTitle;
  }

  @Override
  @NonNull
  public DefiniteTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
    // addView below does the attaching, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Explicit check so a null view fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a DefiniteTextView, otherwise this cast throws ClassCastException.
    DefiniteTextView dtvTitle = (DefiniteTextView) rootView;

    return new CustomToolbarBinding((DefiniteTextView) rootView, dtvTitle);
  }
}
