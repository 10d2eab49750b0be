/*
 * Declares typed, final references to seven views of the chat_contact_item layout: three
 * DefiniteTextViews for company, position and title, a CacheableExternalImage logo, a
 * MaterialCardView, a FrameLayout and a MaterialButton. Instances come only from the static
 * factories. The inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.chat_contact_item, the bind overloads route to the library bind call with that id, and
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ChatContactItemBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView contactCompany;

  @NonNull
  public final CacheableExternalImage contactLogo;

  @NonNull
  public final DefiniteTextView contactPosition;

  @NonNull
  public final DefiniteTextView contactTitle;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final MaterialButton microphoneIcon;

  /**
   * Stores the seven views once. A subclass supplies them from the inflated tree, and the local
   * field count goes straight to ViewDataBinding.
   */
  protected ChatContactItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteTextView contactCompany, CacheableExternalImage contactLogo,
      DefiniteTextView contactPosition, DefiniteTextView contactTitle,
      MaterialCardView imageContainer, FrameLayout logoContainer, MaterialButton microphoneIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCompany = contactCompany;
    this.contactLogo = contactLogo;
    this.contactPosition = contactPosition;
    this.contactTitle = contactTitle;
    this.imageContainer = imageContainer;
    this.logoContainer = logoContainer;
    this.microphoneIcon = microphoneIcon;
  }

  @NonNull
  public static ChatContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice. With attachToRoot true, the root is added to
    // that parent as it inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root, for example in a list holder.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Lets a caller pass its own component in place of the default. The inflateInternal result is
    // cast to this type.
    return ((ChatContactItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_contact_item, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static ChatContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with a null parent and no attachment.
    return ((ChatContactItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_contact_item, null, false, component));
  }

  @NonNull
  public static ChatContactItemBinding bind(@NonNull View view) {
    // Expects the root of an inflated chat_contact_item layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another class.
    return (ChatContactItemBinding)bind(component, view, R.layout.chat_contact_item);
  }
}
