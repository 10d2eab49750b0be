/*
 * Declares the data-binding type for the messages_list_item layout, holding eleven non-null view
 * references that callers use to fill one message row. A subclass passes the views into the
 * constructor, and each field is set once there and is final afterwards. The static inflate and
 * bind overloads fill in DataBindingUtil's default component when none is given. They then
 * delegate to ViewDataBinding with the layout resource, returning a MessagesListItemBinding whose
 * concrete class the library chooses by layout ID.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class MessagesListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton groupIcon;

  @NonNull
  public final FrameLayout imageWrap;

  @NonNull
  public final MaterialCardView logoContainer;

  @NonNull
  public final FrameLayout logoWrap;

  @NonNull
  public final DefiniteTextView messageDateTime;

  @NonNull
  public final MaterialCardView messageInfoWrap;

  @NonNull
  public final CacheableExternalImage messageLogo;

  @NonNull
  public final AppCompatTextView messageMenuIcon;

  @NonNull
  public final DefiniteTextView messagePersonTitle;

  @NonNull
  public final DefiniteTextView messageText;

  @NonNull
  public final MaterialButton microphoneIcon;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order used by
   * MessagesListItemBindingImpl. Swapping two arguments of the same type, such as the two
   * MaterialButtons or the three DefiniteTextViews, would still compile but would wire the wrong
   * view to the field.
   */
  protected MessagesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton groupIcon, FrameLayout imageWrap, MaterialCardView logoContainer,
      FrameLayout logoWrap, DefiniteTextView messageDateTime, MaterialCardView messageInfoWrap,
      CacheableExternalImage messageLogo, AppCompatTextView messageMenuIcon,
      DefiniteTextView messagePersonTitle, DefiniteTextView messageText,
      MaterialButton microphoneIcon) {
    // The base class keeps the root and component and sizes its table of observed fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupIcon = groupIcon;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.logoWrap = logoWrap;
    this.messageDateTime = messageDateTime;
    this.messageInfoWrap = messageInfoWrap;
    this.messageLogo = messageLogo;
    this.messageMenuIcon = messageMenuIcon;
    this.messagePersonTitle = messagePersonTitle;
    this.messageText = messageText;
    this.microphoneIcon = microphoneIcon;
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dummyComponent) {
    // Inflates with no parent, so the root gets no layout parameters from a container. Callers
    // that need the parent's parameters should use the overload that takes root.
    return ViewDataBinding.<MessagesListItemBinding>inflateInternal(inflater, R.layout.messages_list_item, null, false, dummyComponent);
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, but always with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummyComponent) {
    // If attachToRoot is true, root must be non-null because the inflated row is added to it.
    return ViewDataBinding.<MessagesListItemBinding>inflateInternal(inflater, R.layout.messages_list_item, root, attachToRoot, dummyComponent);
  }

  @NonNull
  public static MessagesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessagesListItemBinding bind(@NonNull View view, @Nullable Object dummyComponent) {
    // The layout ID tells the library which binding class to build. view must be the root of a
    // messages_list_item inflation for this cast to succeed.
    return (MessagesListItemBinding) ViewDataBinding.bind(dummyComponent, view, R.layout.messages_list_item);
  }
}
