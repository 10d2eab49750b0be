/*
 * Wraps the empty_scanned_badges layout in a view binding that exposes the root both as getRoot
 * and as noScannedBadgesContainer, along with two text views. Every inflate path inflates without
 * attaching, adds the root to the parent only when asked, and then hands off to bind. bind looks
 * up each required child by id and throws if one is absent, naming the missing resource.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

/**
 * View binding for the empty state of the scanned badges list; its root is the container.
 */
public final class EmptyScannedBadgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefiniteTextView info;

  @NonNull
  public final LinearLayout noScannedBadgesContainer;

  @NonNull
  public final DefiniteTextView title;

  private EmptyScannedBadgesBinding(@NonNull LinearLayout rootView, @NonNull DefiniteTextView info, @NonNull LinearLayout noScannedBadgesContainer, @NonNull DefiniteTextView title) {
    this.rootView = rootView;
    this.info = info;
    this.noScannedBadgesContainer = noScannedBadgesContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyScannedBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyScannedBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens separately so bind always
    // receives the layout's own root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_scanned_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyScannedBadgesBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the code breaks out of this labeled block with id still holding the
    // failed id, and the code after the block turns that id into the error.
    missingId: {
      id = R.id.info;
      DefiniteTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup. The cast requires the layout root
      // to be a LinearLayout.
      LinearLayout noScannedBadgesContainer = (LinearLayout) rootView;

      id = R.id.title;
      DefiniteTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EmptyScannedBadgesBinding((LinearLayout) rootView, info, noScannedBadgesContainer, title);
    }
    // getResourceName turns the failed id into a readable name for the message. The method throws
    // rather than returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
