/*
 * Wraps register_field_editor: a LinearLayout root holding a LollipopFixedWebView, an ImageView
 * and a label. inflate optionally attaches the root to the parent, and then bind resolves browser,
 * image_view and label in turn. bind returns the holder, or throws naming the first id not found.
 * The fields refer to the views found in the inflated tree, so calls made through them act on the
 * views on screen.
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
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.LollipopFixedWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterFieldEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LollipopFixedWebView browser;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DefiniteTextView label;

  private RegisterFieldEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LollipopFixedWebView browser, @NonNull ImageView imageView,
      @NonNull DefiniteTextView label) {
    this.rootView = rootView;
    this.browser = browser;
    this.imageView = imageView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFieldEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the root in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFieldEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back, and adds it to the parent only on
    // request. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.register_field_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFieldEditorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing one.
    int id;
    missingId: {
      // The web view is looked up first, so a missing browser is reported even if the other two
      // views are also absent.
      id = R.id.browser;
      LollipopFixedWebView browser = ViewBindings.findChildViewById(rootView, id);
      if (browser == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      DefiniteTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or this throws ClassCastException
      // after every lookup has passed.
      return new RegisterFieldEditorBinding((LinearLayout) rootView, browser, imageView, label);
    }
    // Reached only when a lookup returns null. The resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
