/*
 * Wraps an inflated image pager item as a view binding with typed fields: a RelativeLayout root
 * holding an image view and a title. Inflation always goes through bind, which looks both children
 * up by id. It either builds the binding or throws, naming the first id it could not find.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;

public final class ImagepagerItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CacheableExternalImage imageView;

  public final DefiniteTextView title;

  private ImagepagerItemBinding(RelativeLayout rootView,
      CacheableExternalImage imageView, DefiniteTextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ImagepagerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImagepagerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below. With attachToParent
    // true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.imagepager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImagepagerItemBinding bind(View rootView) {
    int id;
    // id always holds the id looked up last, so breaking out of this block leaves it naming the
    // missing view for the message below.
    missingId: {
      id = R.id.image_view;
      CacheableExternalImage imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      DefiniteTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ImagepagerItemBinding((RelativeLayout) rootView, imageView, title);
    }
    // A missing title, for example, is reported by its full resource name, such as
    // com.teldelor.demo:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
