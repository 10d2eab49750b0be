/*
 * Exposes thirteen views of group_chat_participant_item as public final fields, and provides the
 * static factories that build a binding for that layout. Every inflate overload ends in
 * inflateInternal with that layout id, and every bind overload ends in the base bind. Each falls
 * back to DataBindingUtil's default component when none is given. The subclass supplies all views,
 * the root included, through the protected constructor, so the fields are set once.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class GroupChatParticipantItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonSetting;

  /**
   * The layout's root view; the subclass passes bindings[0] here rather than keeping a separate
   * root field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconAdmin;

  @NonNull
  public final AppCompatImageView iconReadOnly;

  @NonNull
  public final LinearLayout iconsContainer;

  @NonNull
  public final FrameLayout imageWrap;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final MaterialCardView logoContainer;

  @NonNull
  public final CacheableExternalImage logoImage;

  @NonNull
  public final MaterialButton microphoneIcon;

  @NonNull
  public final DefiniteTextView userCompany;

  @NonNull
  public final DefiniteTextView userPosition;

  @NonNull
  public final DefiniteTextView userTitle;

  /**
   * Parameters follow the field names in alphabetical order, and callers must pass views in that
   * same order. Several parameters share a type, so for example swapping userCompany, userPosition
   * and userTitle would compile and run but fill the wrong fields.
   */
  protected GroupChatParticipantItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonSetting, ConstraintLayout container,
      AppCompatImageView iconAdmin, AppCompatImageView iconReadOnly, LinearLayout iconsContainer,
      FrameLayout imageWrap, LinearLayout infoContainer, MaterialCardView logoContainer,
      CacheableExternalImage logoImage, MaterialButton microphoneIcon,
      DefiniteTextView userCompany, DefiniteTextView userPosition, DefiniteTextView userTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSetting = buttonSetting;
    this.container = container;
    this.iconAdmin = iconAdmin;
    this.iconReadOnly = iconReadOnly;
    this.iconsContainer = iconsContainer;
    this.imageWrap = imageWrap;
    this.infoContainer = infoContainer;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.microphoneIcon = microphoneIcon;
    this.userCompany = userCompany;
    this.userPosition = userPosition;
    this.userTitle = userTitle;
  }

  @NonNull
  public static GroupChatParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the root joins parent; parent also lends its layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupChatParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.group_chat_participant_item, parent, attachToParent, component);
  }

  @NonNull
  public static GroupChatParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and lacks parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupChatParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.group_chat_participant_item, null, false, component);
  }

  public static GroupChatParticipantItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupChatParticipantItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view inflated from group_chat_participant_item and casts the result
    // to this type.
    return (GroupChatParticipantItemBinding)bind(component, view, R.layout.group_chat_participant_item);
  }
}
