/*
 * Holds typed references to the round-tables layout under a LinearLayout root: a
 * MaterialIconTextView used as an expand control and the RecyclerView of round tables. Both
 * inflate overloads inflate without attaching, add the view to the parent on request, and call
 * bind. bind finds the two views by id in a fixed order and either returns the holder or throws
 * NullPointerException naming the missing id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.MaterialIconTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRoundtablesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An icon view identified as the list's expand control.
   */
  @NonNull
  public final MaterialIconTextView roundTableListExpand;

  @NonNull
  public final RecyclerView roundTablesList;

  /**
   * Private, so a holder is built only after both lookups succeed.
   */
  private FragmentRoundtablesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialIconTextView roundTableListExpand,
      @NonNull RecyclerView roundTablesList) {
    this.rootView = rootView;
    this.roundTableListExpand = roundTableListExpand;
    this.roundTablesList = roundTablesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoundtablesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoundtablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView runs afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_roundtables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoundtablesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // The expand control is checked before the list, so if both are missing the error names
    // roundTableListExpand.
    missingId: {
      id = R.id.roundTableListExpand;
      MaterialIconTextView roundTableListExpand = ViewBindings.findChildViewById(rootView, id);
      if (roundTableListExpand == null) {
        break missingId;
      }

      id = R.id.roundTablesList;
      RecyclerView roundTablesList = ViewBindings.findChildViewById(rootView, id);
      if (roundTablesList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentRoundtablesBinding((LinearLayout) rootView, roundTableListExpand,
          roundTablesList);
    }
    // id still holds the lookup that failed when the block exits early.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
