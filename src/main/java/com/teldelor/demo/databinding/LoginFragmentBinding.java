/*
 * Wraps the login fragment layout with plain view binding. bind takes an inflated root, requires
 * it to be a ConstraintLayout, and looks up the DefiniteTextView with id message beneath it. Both
 * inflate overloads go through bind after inflating R.layout.login_fragment, so the same checks
 * apply however the binding is made.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loginFragment2;

  @NonNull
  public final DefiniteTextView message;

  /**
   * bind passes the same root object as both rootView and loginFragment2.
   */
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loginFragment2, @NonNull DefiniteTextView message) {
    this.rootView = rootView;
    this.loginFragment2 = loginFragment2;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. Attaching is
    // then done by hand, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // A root of any other view type fails here with a ClassCastException.
    ConstraintLayout loginFragment2 = (ConstraintLayout) rootView;

    int id = R.id.message;
    DefiniteTextView message = ViewBindings.findChildViewById(rootView, id);
    // If the layout has no such child, this throws a NullPointerException whose message ends with
    // the full resource name of the id.
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LoginFragmentBinding((ConstraintLayout) rootView, loginFragment2, message);
  }
}
