/*
 * Wraps the group_chat_message_text layout, whose root is a MaterialCardView, with no child views
 * kept. inflate builds the view and passes it to bind, which checks and casts it.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class GroupChatMessageTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private GroupChatMessageTextBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent still sets the layout params, then adds the root only on
    // request. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.group_chat_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatMessageTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a MaterialCardView.
    return new GroupChatMessageTextBinding((MaterialCardView) rootView);
  }
}
