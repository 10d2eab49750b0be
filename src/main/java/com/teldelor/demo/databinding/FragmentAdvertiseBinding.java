/*
 * Binds fragment_advertise, whose root view is itself the AutoScrollViewPager. No child lookup
 * takes place: bind checks the root for null, casts it, and stores the same object both as the
 * root and as scrollPager. inflate adds the view to the parent only when asked.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.widget.AutoScrollViewPager;

public final class FragmentAdvertiseBinding implements ViewBinding {
  @NonNull
  private final AutoScrollViewPager rootView;

  @NonNull
  public final AutoScrollViewPager scrollPager;

  private FragmentAdvertiseBinding(@NonNull AutoScrollViewPager rootView,
      @NonNull AutoScrollViewPager scrollPager) {
    this.rootView = rootView;
    this.scrollPager = scrollPager;
  }

  @Override
  @NonNull
  public AutoScrollViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the actual attach waits for the check below.
    View root = inflater.inflate(R.layout.fragment_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertiseBinding bind(@NonNull View rootView) {
    // This check gives a null root a clear error, because there is no id lookup that would fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both the field and the root refer to this single view; a root of any other type fails here
    // with a ClassCastException.
    AutoScrollViewPager scrollPager = (AutoScrollViewPager) rootView;

    return new FragmentAdvertiseBinding((AutoScrollViewPager) rootView, scrollPager);
  }
}
