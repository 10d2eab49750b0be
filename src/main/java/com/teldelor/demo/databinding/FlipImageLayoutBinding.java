/*
 * Exposes the back image, the cacheable image and the inner wrapper of flip_image_layout as
 * fields, with a RelativeLayout as the root. inflate creates the tree without attaching it,
 * attaches it only on request, then relies on bind. bind resolves the three ids in a fixed order
 * and fails with the name of the first one missing.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;

public final class FlipImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CacheableExternalImage cachableImage;

  @NonNull
  public final RelativeLayout wrapper;

  private FlipImageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull CacheableExternalImage cachableImage, @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.back = back;
    this.cachableImage = cachableImage;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null; when it is given, it only shapes the layout params until the
    // optional addView below.
    View root = inflater.inflate(R.layout.flip_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipImageLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failed lookup can be reported by name.
    int id;
    // Lookups run back, cachable_image, wrapper; only the first missing id is reported, because
    // the block is left at that point.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cachable_image;
      CacheableExternalImage cachableImage = ViewBindings.findChildViewById(rootView, id);
      if (cachableImage == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, separately from the wrapper child, which is also a
      // RelativeLayout but is a different view.
      return new FlipImageLayoutBinding((RelativeLayout) rootView, back, cachableImage, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
