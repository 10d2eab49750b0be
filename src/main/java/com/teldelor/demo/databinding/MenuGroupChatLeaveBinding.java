/*
 * Gives typed access to the menu_group_chat_leave layout. inflate builds the view tree and bind
 * looks up the title view by ID and wraps it with the root. The root is cast to ConstraintLayout,
 * so the layout must have one at its top. A failed lookup ends in a NullPointerException, not a
 * null field.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public final class MenuGroupChatLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefiniteTextView chatGroupTitle;

  private MenuGroupChatLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefiniteTextView chatGroupTitle) {
    this.rootView = rootView;
    this.chatGroupTitle = chatGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuGroupChatLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGroupChatLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind gets the new root itself. parent only supplies
    // layout parameters, and addView below attaches the root, throwing if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.menu_group_chat_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGroupChatLeaveBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the ID that failed, so the code after it can
    // report that ID.
    missingId: {
      id = R.id.chat_group_title;
      DefiniteTextView chatGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with ClassCastException.
      return new MenuGroupChatLeaveBinding((ConstraintLayout) rootView, chatGroupTitle);
    }
    // The message names the view as package:id/entry, for example
    // "com.teldelor.demo:id/chat_group_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
