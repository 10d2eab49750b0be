/*
 * Wraps register_field_grid, whose root is a MaterialCardView holding a label and a LinearLayout
 * named rowWrap. The inflate overloads build the tree and call bind. bind looks up label and then
 * row_wrap and throws naming the first one missing. getRoot returns the card typed as
 * MaterialCardView.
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
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterFieldGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final DefiniteTextView label;

  @NonNull
  public final LinearLayout rowWrap;

  private RegisterFieldGridBinding(@NonNull MaterialCardView rootView,
      @NonNull DefiniteTextView label, @NonNull LinearLayout rowWrap) {
    this.rootView = rootView;
    this.label = label;
    this.rowWrap = rowWrap;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFieldGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the card gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFieldGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached and added to the parent only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.register_field_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFieldGridBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing one.
    int id;
    missingId: {
      // Label is checked first, so when both children are missing the message names label.
      id = R.id.label;
      DefiniteTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.row_wrap;
      LinearLayout rowWrap = ViewBindings.findChildViewById(rootView, id);
      if (rowWrap == null) {
        break missingId;
      }

      // This binding accepts only a card root. For example, a register_field_grid_low root has
      // both label and row_wrap, so its lookups succeed, but its LinearLayout root fails this
      // cast.
      return new RegisterFieldGridBinding((MaterialCardView) rootView, label, rowWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
