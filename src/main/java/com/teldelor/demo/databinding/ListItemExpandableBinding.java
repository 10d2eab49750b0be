/*
 * Holds typed references to the LinearLayout root of list_item_expandable and to its five required
 * child views. Both inflate overloads inflate the layout, attach it if asked, and hand the root to
 * bind. bind looks each child up by id in a fixed order and builds the binding only when all five
 * are present. The first missing child stops the lookup, and a NullPointerException is thrown
 * naming that id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;

/**
 * View binding for a filter row that can be checked and expanded.
 */
public final class ListItemExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton checkIconView;

  @NonNull
  public final FrameLayout checkIconWrap;

  @NonNull
  public final MaterialIconTextView expandIcon;

  @NonNull
  public final FrameLayout expandIconView;

  @NonNull
  public final DefiniteTextView expandTitle;

  private ListItemExpandableBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton checkIconView, @NonNull FrameLayout checkIconWrap, @NonNull MaterialIconTextView expandIcon, @NonNull FrameLayout expandIconView, @NonNull DefiniteTextView expandTitle) {
    this.rootView = rootView;
    this.checkIconView = checkIconView;
    this.checkIconWrap = checkIconWrap;
    this.expandIcon = expandIcon;
    this.expandIconView = expandIconView;
    this.expandTitle = expandTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching happens by
    // hand below so that bind always receives the inflated root. A null parent with attachToParent
    // true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExpandableBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the first view not found. For example,
    // if check_icon_view is found but check_icon_wrap is not, the message names check_icon_wrap,
    // even when the views after it are also missing.
    missingId: {
      id = R.id.check_icon_view;
      MaterialButton checkIconView = ViewBindings.findChildViewById(rootView, id);
      if (checkIconView == null) {
        break missingId;
      }

      id = R.id.check_icon_wrap;
      FrameLayout checkIconWrap = ViewBindings.findChildViewById(rootView, id);
      if (checkIconWrap == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      MaterialIconTextView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.expand_icon_view;
      FrameLayout expandIconView = ViewBindings.findChildViewById(rootView, id);
      if (expandIconView == null) {
        break missingId;
      }

      id = R.id.expand_title;
      DefiniteTextView expandTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // LinearLayout.
      return new ListItemExpandableBinding((LinearLayout) rootView, checkIconView, checkIconWrap, expandIcon, expandIconView, expandTitle);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
