/*
 * View binding for toolbar_spinner_item_actionbar: a LinearLayout root with one required
 * DefiniteTextView that uses the platform text1 id. inflate always inflates detached, optionally
 * adds the view to parent, then hands the root to bind. bind looks up the text view and either
 * returns the binding or throws an exception naming the missing id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

@SuppressWarnings("unused")
public final class ToolbarSpinnerItemActionbarBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefiniteTextView text1;

  private ToolbarSpinnerItemActionbarBinding(@NonNull final LinearLayout rootView,
                                             @NonNull final DefiniteTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ToolbarSpinnerItemActionbarBinding inflate(@NonNull
                                                           final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ToolbarSpinnerItemActionbarBinding inflate(@NonNull
                                                           final LayoutInflater inflater, @Nullable
                                                           final ViewGroup parent,
                                                           final boolean attachToParent) {
    // Passing false keeps parent's layout parameters while leaving attachment to the addView
    // below; attachToParent true with a null parent throws there.
    final View root = inflater.inflate(R.layout.toolbar_spinner_item_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ToolbarSpinnerItemActionbarBinding bind(@NonNull
                                                        final View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to one shared error path that still knows
    // which id was missing.
    missingId: {
      id = android.R.id.text1;
      final DefiniteTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ToolbarSpinnerItemActionbarBinding((LinearLayout) rootView, text1);
    }
    // getResourceName gives the full name, for example android:id/text1, so the message reads
    // Missing required view with ID: android:id/text1.
    final String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
