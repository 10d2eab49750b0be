/*
 * View binding for menu_group_chat: a ConstraintLayout root with one required ImageView child,
 * icon. bind looks up the icon by id and wraps both views. If the icon is not there, it throws
 * with the id's resource name.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldelor.demo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  private MenuGroupChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here; with attachToParent
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGroupChatBinding bind(@NonNull View rootView) {
    // A missing required child view ends in the exception below.
    int id;
    // The return inside the block is the success path; break leaves id set to the missing view's
    // id for the message below.
    missingId: {
      id = R.id.icon;
      // The search covers the root's descendants only; a view with this id but of another type
      // causes a ClassCastException on assignment.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new MenuGroupChatBinding((ConstraintLayout) rootView, icon);
    }
    // Turns the numeric id into its full name, for example com.teldelor.demo:id/icon, for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
