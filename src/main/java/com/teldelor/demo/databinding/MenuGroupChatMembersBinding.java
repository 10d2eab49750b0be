/*
 * Wraps the menu_group_chat_members layout so callers get its title as an AppCompatTextView field
 * instead of looking it up. Both inflate overloads end in bind. bind finds the title by ID under
 * the given root, casts the root to ConstraintLayout, and throws a NullPointerException naming the
 * ID when the title is not found.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;

public final class MenuGroupChatMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatGroupTitle;

  private MenuGroupChatMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatGroupTitle) {
    this.rootView = rootView;
    this.chatGroupTitle = chatGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuGroupChatMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGroupChatMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching happens in the next step, so bind
    // runs on the inflated root whether or not it is attached.
    View root = inflater.inflate(R.layout.menu_group_chat_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGroupChatMembersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return with id still holding the ID
    // that was searched for.
    missingId: {
      id = R.id.chat_group_title;
      AppCompatTextView chatGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new MenuGroupChatMembersBinding((ConstraintLayout) rootView, chatGroupTitle);
    }
    // getResourceName turns the numeric ID into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
