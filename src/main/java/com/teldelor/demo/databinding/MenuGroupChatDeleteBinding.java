/*
 * View binding for menu_group_chat_delete: a ConstraintLayout root with one required
 * DefiniteTextView child, chatGroupTitle. bind locates that child by id and returns a binding that
 * holds it and the root. When the child is absent, it throws with the name of the missing id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuGroupChatDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefiniteTextView chatGroupTitle;

  private MenuGroupChatDeleteBinding(@NonNull ConstraintLayout rootView,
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
  public static MenuGroupChatDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGroupChatDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still applies the parent's layout params; the
    // manual addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_group_chat_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGroupChatDeleteBinding bind(@NonNull View rootView) {
    // A missing required child view ends in the exception below.
    int id;
    // When the title is found, the method returns inside the block; break jumps past it to the
    // throw, with id still set to chat_group_title.
    missingId: {
      id = R.id.chat_group_title;
      // Only views below the root are searched; a match of the wrong type throws
      // ClassCastException here.
      DefiniteTextView chatGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MenuGroupChatDeleteBinding((ConstraintLayout) rootView, chatGroupTitle);
    }
    // Looks up the full resource name, for example com.teldelor.demo:id/chat_group_title, so the
    // error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
