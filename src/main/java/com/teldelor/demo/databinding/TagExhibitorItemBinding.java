/*
 * Gives typed access to the exhibitor tag layout: a FrameLayout root holding an image and a text
 * view. inflate inflates without attaching and adds the view itself when asked. bind looks up both
 * children and fails with a message naming the first id it could not find.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

/**
 * View binding for an exhibitor tag shown as an image or as text.
 */
public final class TagExhibitorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView tagImage;

  @NonNull
  public final DefiniteTextView tagText;

  private TagExhibitorItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView tagImage, @NonNull DefiniteTextView tagText) {
    this.rootView = rootView;
    this.tagImage = tagImage;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagExhibitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagExhibitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params without the view being attached; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.tag_exhibitor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagExhibitorItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each miss breaks out with id set, so if both views are
    // absent the message names tag_image, not tag_text.
    missingId: {
      id = R.id.tag_image;
      AppCompatImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tag_text;
      DefiniteTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Both views were found; the root must be a FrameLayout or this cast throws.
      return new TagExhibitorItemBinding((FrameLayout) rootView, tagImage, tagText);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
