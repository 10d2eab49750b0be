/*
 * Wraps the root FrameLayout of activity_link_dispatch in a plain view binding with no child
 * fields or data-binding variables. Each inflate path ends in bind, which type-checks the root and
 * builds the instance.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLinkDispatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityLinkDispatchBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, not the parent; it
    // is added below instead.
    View root = inflater.inflate(R.layout.activity_link_dispatch, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkDispatchBinding bind(@NonNull View rootView) {
    // Fails with a named exception instead of a later, less clear failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast.
    return new ActivityLinkDispatchBinding((FrameLayout) rootView);
  }
}
