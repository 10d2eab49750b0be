/*
 * Gives typed access to the tag card layout. inflate inflates without attaching and adds the view
 * to the parent itself when asked. bind then looks up the children by id. The root
 * MaterialCardView serves as both rootView and wrap, and the tag text is the only child looked up.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

/**
 * View binding for a tag card; its root card is wrap.
 */
public final class TagCardsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final DefiniteTextView tagText;

  @NonNull
  public final MaterialCardView wrap;

  private TagCardsItemBinding(@NonNull MaterialCardView rootView, @NonNull DefiniteTextView tagText, @NonNull MaterialCardView wrap) {
    this.rootView = rootView;
    this.tagText = tagText;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false still lets the parent build the root's layout
    // params; a caller that asks to attach must therefore pass a non-null parent.
    View root = inflater.inflate(R.layout.tag_cards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagCardsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the view that was
    // not found, so the single throw below reports that id.
    missingId: {
      id = R.id.tag_text;
      DefiniteTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // wrap is the root itself, cast to MaterialCardView; any other root type fails here with a
      // ClassCastException.
      MaterialCardView wrap = (MaterialCardView) rootView;

      return new TagCardsItemBinding((MaterialCardView) rootView, tagText, wrap);
    }
    // getResourceName yields the full package:type/entry name, which makes the exception message
    // point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
