/*
 * View binding for menu_contacts, a layout made of one ImageView that is returned both as the root
 * and as menuAccounts.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;

import androidx.viewbinding.ViewBinding;

public final class MenuContactsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is the same view object as rootView.
   */
  @NonNull
  public final ImageView menuAccounts;

  private MenuContactsBinding(@NonNull ImageView rootView, @NonNull ImageView menuAccounts) {
    this.rootView = rootView;
    this.menuAccounts = menuAccounts;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below, and a non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuContactsBinding bind(@NonNull View rootView) {
    // Guards at run time, because the annotation alone does not reject null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not an ImageView.
    ImageView menuAccounts = (ImageView) rootView;

    return new MenuContactsBinding((ImageView) rootView, menuAccounts);
  }
}
