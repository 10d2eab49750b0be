/*
 * Wraps register_field_date, whose LinearLayout root holds an ImageView button, a label and a
 * CustomTextInputEditText. The factories inflate the layout and pass its root to bind. bind
 * resolves button, label and text in that order and creates the holder only if all three exist.
 * The first missing view ends the lookup, and its resource name goes into a NullPointerException.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterFieldDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView button;

  @NonNull
  public final DefiniteTextView label;

  @NonNull
  public final CustomTextInputEditText text;

  private RegisterFieldDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView button,
      @NonNull DefiniteTextView label, @NonNull CustomTextInputEditText text) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFieldDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFieldDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.register_field_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFieldDateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing one.
    int id;
    missingId: {
      // Lookup order only affects the message: if both button and text are missing, the exception
      // names button.
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.label;
      DefiniteTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text;
      CustomTextInputEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All three views were found. The remaining requirement is a LinearLayout root for the cast.
      return new RegisterFieldDateBinding((LinearLayout) rootView, button, label, text);
    }
    // id still holds whichever lookup failed last, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
