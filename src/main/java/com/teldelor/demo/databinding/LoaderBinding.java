/*
 * Binds the loader layout: a FrameLayout root with one required synchronizing_title text view.
 * inflate inflates the layout, attaches it when asked, and passes the root to bind. bind finds the
 * title by id and returns the binding, or throws a NullPointerException naming the id if it is
 * missing.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

/**
 * View binding for the synchronizing overlay, included by other layouts.
 */
public final class LoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefiniteTextView synchronizingTitle;

  private LoaderBinding(@NonNull FrameLayout rootView, @NonNull DefiniteTextView synchronizingTitle) {
    this.rootView = rootView;
    this.synchronizingTitle = synchronizingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so bind receives this root
    // and not the parent.
    View root = inflater.inflate(R.layout.loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so the exception can only name synchronizing_title.
      id = R.id.synchronizing_title;
      DefiniteTextView synchronizingTitle = ViewBindings.findChildViewById(rootView, id);
      if (synchronizingTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new LoaderBinding((FrameLayout) rootView, synchronizingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
