/*
 * Wraps register_field_grid_low. It has the same children as the grid binding, a label and a
 * LinearLayout rowWrap, but its root is a LinearLayout. The inflate overloads build the tree,
 * optionally attach it, and call bind. bind checks label and then row_wrap, and throws naming the
 * first one missing.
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

public final class RegisterFieldGridLowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefiniteTextView label;

  @NonNull
  public final LinearLayout rowWrap;

  private RegisterFieldGridLowBinding(@NonNull LinearLayout rootView,
      @NonNull DefiniteTextView label, @NonNull LinearLayout rowWrap) {
    this.rootView = rootView;
    this.label = label;
    this.rowWrap = rowWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFieldGridLowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFieldGridLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. The optional addView below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.register_field_grid_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFieldGridLowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing one.
    int id;
    missingId: {
      // Label is looked up first, so a layout missing both children reports label.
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

      // The LinearLayout cast is why a register_field_grid root, which is a MaterialCardView,
      // cannot be bound here even though it has both ids.
      return new RegisterFieldGridLowBinding((LinearLayout) rootView, label, rowWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
