/*
 * Wraps the register_field_autocomplete layout: a LinearLayout root holding an autocomplete input
 * and its label. The inflate overloads inflate the layout, optionally add the root to the parent,
 * and then call bind. bind looks up each required child by id and creates the holder only if every
 * lookup succeeds. Otherwise it throws a NullPointerException that names the id that failed.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterFieldAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView field;

  @NonNull
  public final DefiniteTextView label;

  private RegisterFieldAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView field, @NonNull DefiniteTextView label) {
    this.rootView = rootView;
    this.field = field;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFieldAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFieldAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root for bind. Attaching happens
    // through addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.register_field_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFieldAutocompleteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing one.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view's id.
    // A full success returns from inside the block.
    missingId: {
      id = R.id.field;
      AppCompatAutoCompleteTextView field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.label;
      DefiniteTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new RegisterFieldAutocompleteBinding((LinearLayout) rootView, field, label);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
