/*
 * View binding for a layout whose root is itself a DefiniteTextView, so the binding holds nothing
 * but that root. inflate creates the view detached, optionally adds it to the parent, and passes
 * it to bind, which checks for null and casts.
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

public final class AutoCompleteSimpleItemBinding implements ViewBinding {
  @NonNull
  private final DefiniteTextView rootView;

  private AutoCompleteSimpleItemBinding(@NonNull DefiniteTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DefiniteTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the text view itself is returned rather than the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.auto_complete_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteSimpleItemBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException that names rootView. A non-null root of
    // another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AutoCompleteSimpleItemBinding((DefiniteTextView) rootView);
  }
}
