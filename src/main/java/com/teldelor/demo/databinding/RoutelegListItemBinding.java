/*
 * Binds the routeleg_list_item layout: a FrameLayout root with one required maneuver text view.
 * inflate inflates the layout, attaches it when asked, and passes the root to bind. bind finds the
 * maneuver view by id and returns the binding, or throws a NullPointerException naming the id when
 * it is absent.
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
 * View binding for one leg of a route.
 */
public final class RoutelegListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefiniteTextView maneuver;

  private RoutelegListItemBinding(@NonNull FrameLayout rootView, @NonNull DefiniteTextView maneuver) {
    this.rootView = rootView;
    this.maneuver = maneuver;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutelegListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutelegListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.routeleg_list_item, parent, false);
    // Attached by hand so bind gets the root; attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutelegListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As the only required view, maneuver is the only id the error can name.
      id = R.id.maneuver;
      DefiniteTextView maneuver = ViewBindings.findChildViewById(rootView, id);
      if (maneuver == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new RoutelegListItemBinding((FrameLayout) rootView, maneuver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
