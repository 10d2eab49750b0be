/*
 * View binding for viewpager_tab_text_view: a FrameLayout root holding a plain TextView with the
 * platform text1 id. inflate inflates detached, attaches the view to parent only when asked, and
 * passes the root to bind. bind finds the text view and builds the binding, or throws an exception
 * carrying the missing id's resource name.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;

@SuppressWarnings("unused")
public final class ViewpagerTabTextViewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text1;

  private ViewpagerTabTextViewBinding(@NonNull final FrameLayout rootView,
                                      @NonNull final TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ViewpagerTabTextViewBinding inflate(@NonNull
                                                    final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ViewpagerTabTextViewBinding inflate(@NonNull
                                                    final LayoutInflater inflater, @Nullable
                                                    final ViewGroup parent,
                                                    final boolean attachToParent) {
    // Passing false lets parent provide layout parameters without attaching; attachToParent true
    // needs a non-null parent for the addView below.
    final View root = inflater.inflate(R.layout.viewpager_tab_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static ViewpagerTabTextViewBinding bind(@NonNull
                                                 final View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the return, and reaches the exception
    // below.
    missingId: {
      id = android.R.id.text1;
      final TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; calling bind on any other
      // kind of view throws ClassCastException here.
      return new ViewpagerTabTextViewBinding((FrameLayout) rootView, text1);
    }
    final String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
