/*
 * Wraps register_field_checkgroup: a LinearLayout root holding an inner LinearLayout, groupWrap,
 * and a label. bind checks group_wrap first and label second and stops at the first one missing.
 * So if both are absent, the exception names group_wrap.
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

public final class RegisterFieldCheckgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupWrap;

  @NonNull
  public final DefiniteTextView label;

  private RegisterFieldCheckgroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupWrap, @NonNull DefiniteTextView label) {
    this.rootView = rootView;
    this.groupWrap = groupWrap;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFieldCheckgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFieldCheckgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.register_field_checkgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFieldCheckgroupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing one.
    int id;
    missingId: {
      id = R.id.group_wrap;
      // findChildViewById searches the views below rootView, so an id on rootView itself does not
      // satisfy this lookup.
      LinearLayout groupWrap = ViewBindings.findChildViewById(rootView, id);
      if (groupWrap == null) {
        break missingId;
      }

      id = R.id.label;
      DefiniteTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point, so the only remaining failure is a root that is
      // not a LinearLayout.
      return new RegisterFieldCheckgroupBinding((LinearLayout) rootView, groupWrap, label);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
