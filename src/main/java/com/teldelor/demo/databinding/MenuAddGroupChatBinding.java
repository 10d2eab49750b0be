/*
 * View binding for menu_add_group_chat, a layout whose whole content is one ImageView; that view
 * is both the root and chatGroupTitle.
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

public final class MenuAddGroupChatBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself.
   */
  @NonNull
  public final ImageView chatGroupTitle;

  private MenuAddGroupChatBinding(@NonNull ImageView rootView, @NonNull ImageView chatGroupTitle) {
    this.rootView = rootView;
    this.chatGroupTitle = chatGroupTitle;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAddGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAddGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but the view is not attached, so the parent still supplies layout
    // params; attaching is done by hand below, and that needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_add_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAddGroupChatBinding bind(@NonNull View rootView) {
    // The check runs at run time because @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView chatGroupTitle = (ImageView) rootView;

    return new MenuAddGroupChatBinding((ImageView) rootView, chatGroupTitle);
  }
}
