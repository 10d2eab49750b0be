/*
 * Holds typed references to the three child views of the filters_list_item layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree, add it to the parent if asked, and
 * hand it to bind. bind looks up each child by id and creates the holder only when all three are
 * present; otherwise it throws a NullPointerException that names the id it could not find.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;

public final class FiltersListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final DefiniteTextView rowTitle;

  @NonNull
  public final MaterialIconTextView sideIcon;

  private FiltersListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull DefiniteTextView rowTitle, @NonNull MaterialIconTextView sideIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.rowTitle = rowTitle;
    this.sideIcon = sideIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only supplies layout
    // params and attaching happens on the next line. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.filters_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failed lookup can be reported by name.
    int id;
    // Any null lookup breaks out of this block past the constructor, with id still holding the
    // failing id. For example, if rowTitle is absent, the message names rowTitle, because icon was
    // already found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      DefiniteTextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.side_icon;
      MaterialIconTextView sideIcon = ViewBindings.findChildViewById(rootView, id);
      if (sideIcon == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FiltersListItemBinding((LinearLayout) rootView, icon, rowTitle, sideIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
