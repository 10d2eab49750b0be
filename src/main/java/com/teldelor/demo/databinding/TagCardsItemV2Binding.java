/*
 * Gives typed access to the second tag layout, whose only view is a DefiniteTextView that acts as
 * root and as wrap. inflate inflates without attaching and adds the view itself when asked, and
 * bind only casts.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

/**
 * View binding for a tag drawn as one text view, which is both root and wrap.
 */
public final class TagCardsItemV2Binding implements ViewBinding {
  @NonNull
  private final DefiniteTextView rootView;

  @NonNull
  public final DefiniteTextView wrap;

  private TagCardsItemV2Binding(@NonNull DefiniteTextView rootView, @NonNull DefiniteTextView wrap) {
    this.rootView = rootView;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public DefiniteTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagCardsItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagCardsItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though it is not attached here; asking to attach
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tag_cards_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagCardsItemV2Binding bind(@NonNull View rootView) {
    // No child lookup happens that could fail first, so a null view is caught here, and the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a DefiniteTextView fails this cast with a ClassCastException.
    DefiniteTextView wrap = (DefiniteTextView) rootView;
    return new TagCardsItemV2Binding((DefiniteTextView) rootView, wrap);
  }
}
