/*
 * Wraps the list_item_section_group_header layout: a FrameLayout root with one required title
 * view. inflate creates the view tree and passes the root to bind. bind finds the title by id and
 * either builds the binding or throws a NullPointerException naming that id.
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
 * View binding for a filter group header.
 */
public final class ListItemSectionGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefiniteTextView title;

  private ListItemSectionGroupHeaderBinding(@NonNull FrameLayout rootView, @NonNull DefiniteTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_section_group_header, parent, false);
    // The root is added here rather than by the inflater, so bind gets the root itself;
    // attachToParent true with a null parent fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      DefiniteTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ListItemSectionGroupHeaderBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
