/*
 * Gives typed access to the create_group_chat_contact_list_item row: a logo image inside a card,
 * title, position and company text views, a LinearLayout and a check button. The views are public
 * final fields set once through the protected constructor. The static inflate and bind factories
 * go through ViewDataBinding and fall back to DataBindingUtil's default component.
 * CreateGroupChatContactListItemBindingImpl maps the inflated views into slots and calls this
 * constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CreateGroupChatContactListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton checkWrap;

  @NonNull
  public final DefiniteTextView company;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CacheableExternalImage logoImage;

  @NonNull
  public final MaterialCardView logoWrap;

  @NonNull
  public final DefiniteTextView position;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Parameters run in field-name order; CreateGroupChatContactListItemBindingImpl reads them from
   * slots 7, 6, 3, 2, 1, 5 and 4 in that order.
   */
  protected CreateGroupChatContactListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton checkWrap, DefiniteTextView company,
      LinearLayout linearLayout, CacheableExternalImage logoImage, MaterialCardView logoWrap,
      DefiniteTextView position, DefiniteTextView title) {
    // CreateGroupChatContactListItemBindingImpl passes 0 as _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkWrap = checkWrap;
    this.company = company;
    this.linearLayout = linearLayout;
    this.logoImage = logoImage;
    this.logoWrap = logoWrap;
    this.position = position;
    this.title = title;
  }

  @NonNull
  public static CreateGroupChatContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateGroupChatContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row into root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.create_group_chat_contact_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CreateGroupChatContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateGroupChatContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the row to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.create_group_chat_contact_list_item, null, false, component);
  }

  public static CreateGroupChatContactListItemBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateGroupChatContactListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of create_group_chat_contact_list_item.
    return (CreateGroupChatContactListItemBinding)ViewDataBinding.bind(component, view, R.layout.create_group_chat_contact_list_item);
  }
}
