/*
 * Plain view binding for text_switcher_text, whose whole layout is a single DefiniteTextView
 * serving as the root, so there are no child views to look up. inflate always inflates detached
 * and then optionally adds the view to parent, and bind only null-checks the view and casts it.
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

@SuppressWarnings("unused")
public final class TextSwitcherTextBinding implements ViewBinding {

  @NonNull
  private final DefiniteTextView rootView;

  private TextSwitcherTextBinding(@NonNull final DefiniteTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DefiniteTextView getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static TextSwitcherTextBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static TextSwitcherTextBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters; the explicit addView then
    // attaches the view, so attachToParent true with a null parent throws.
    final View root = inflater.inflate(R.layout.text_switcher_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static TextSwitcherTextBinding bind(@NonNull
      final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextSwitcherTextBinding((DefiniteTextView) rootView);
  }
}
