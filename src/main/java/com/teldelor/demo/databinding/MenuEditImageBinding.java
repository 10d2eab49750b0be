/*
 * View binding for menu_edit_image: a FrameLayout root with one required MaterialIconTextView
 * child. bind looks the child up by id. It either returns a binding that holds both views or
 * throws with the name of the missing id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.MaterialIconTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuEditImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialIconTextView menuFilterEdit;

  private MenuEditImageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialIconTextView menuFilterEdit) {
    this.rootView = rootView;
    this.menuFilterEdit = menuFilterEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand, and a non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuEditImageBinding bind(@NonNull View rootView) {
    // A missing required child view ends in the exception below.
    int id;
    // A labelled block: when the view is found, the method returns from inside the block; break
    // jumps to the throw with id still holding the id that was not found.
    missingId: {
      id = R.id.menu_filter_edit;
      // findChildViewById searches below the root rather than the root itself; a view of another
      // type fails the assignment with ClassCastException.
      MaterialIconTextView menuFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterEdit == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new MenuEditImageBinding((FrameLayout) rootView, menuFilterEdit);
    }
    // getResourceName gives the full name for the message, for example
    // com.teldelor.demo:id/menu_filter_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
