/*
 * View binding for menu_filter_clear: a LinearLayout root with one required DefiniteTextView
 * child. bind finds that child by id and returns both views. If the child is absent, it throws
 * with the resource name of the missing id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuFilterClearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefiniteTextView menuFilterText;

  private MenuFilterClearBinding(@NonNull LinearLayout rootView,
      @NonNull DefiniteTextView menuFilterText) {
    this.rootView = rootView;
    this.menuFilterText = menuFilterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFilterClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFilterClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching; a true attachToParent then
    // adds the view by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.menu_filter_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFilterClearBinding bind(@NonNull View rootView) {
    // A missing required child view ends in the exception below.
    int id;
    // Finding the view returns from inside the block; break skips to the throw, and id still names
    // the view that was not found.
    missingId: {
      id = R.id.menu_filter_text;
      // Only the descendants of the root are searched; if the view has the id but another type,
      // the assignment throws ClassCastException.
      DefiniteTextView menuFilterText = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new MenuFilterClearBinding((LinearLayout) rootView, menuFilterText);
    }
    // The resource name has the form package:id/menu_filter_text, so the message names the exact
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
