/*
 * Typed handle on the list_item_exhibitor layout. It holds a card wrapper with an image in its own
 * card, a name, second and third text fields, two flexbox rows, a ribbon text, and a frame that
 * hosts an included three-icon layout. Unlike the plain view fields, buttonsWrap is itself a
 * ThreeIconsBinding for that included layout, so the views of the include are reached through it
 * rather than from here. Instances come from the inflate overloads, which build the tree from the
 * layout, or from bind on an existing tree. The overloads without a component pass the default
 * one.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ListItemExhibitorBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view. Its root lives inside buttonsWrapView, and its own views are
   * fields of ThreeIconsBinding.
   */
  @NonNull
  public final ThreeIconsBinding buttonsWrap;

  /**
   * The FrameLayout that holds the included three-icon layout.
   */
  @NonNull
  public final FrameLayout buttonsWrapView;

  @NonNull
  public final CacheableExternalImage image;

  @NonNull
  public final MaterialCardView imageWrap;

  @NonNull
  public final DefiniteTextView name;

  @NonNull
  public final DefiniteTextView ribbonNew;

  @NonNull
  public final DefiniteTextView secondField;

  @NonNull
  public final FlexboxLayout standsFlexBoxView;

  @NonNull
  public final FlexboxLayout tagsFlexbox;

  @NonNull
  public final DefiniteTextView thirdField;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final MaterialCardView wrapper;

  /**
   * The nested binding is passed in already created, ahead of its host frame, following the field
   * order. The local field count the subclass passes must include the slot that observes this
   * binding.
   */
  protected ListItemExhibitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThreeIconsBinding buttonsWrap, FrameLayout buttonsWrapView, CacheableExternalImage image,
      MaterialCardView imageWrap, DefiniteTextView name, DefiniteTextView ribbonNew,
      DefiniteTextView secondField, FlexboxLayout standsFlexBoxView, FlexboxLayout tagsFlexbox,
      DefiniteTextView thirdField, ConstraintLayout topContainer, MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsWrap = buttonsWrap;
    this.buttonsWrapView = buttonsWrapView;
    this.image = image;
    this.imageWrap = imageWrap;
    this.name = name;
    this.ribbonNew = ribbonNew;
    this.secondField = secondField;
    this.standsFlexBoxView = standsFlexBoxView;
    this.tagsFlexbox = tagsFlexbox;
    this.thirdField = thirdField;
    this.topContainer = topContainer;
    this.wrapper = wrapper;
  }

  @NonNull
  public static ListItemExhibitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("InflateParams")
  public static ListItemExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false inflates a detached card; the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Passing the list's parent lets the card's layout params resolve against it, while
   * attachToParent false leaves adding the view to the caller.
   */
  @NonNull
  public static ListItemExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Every inflate path ends here with the list_item_exhibitor layout id.
    return ViewDataBinding.<ListItemExhibitorBinding>inflateInternal(inflater, com.teldelor.demo.R.layout.list_item_exhibitor, parent, attachToParent, bindingComponent);
  }

  public static ListItemExhibitorBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExhibitorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind chooses the binding by layout id; the cast narrows the result to this type.
    return (ListItemExhibitorBinding)bind(bindingComponent, view, com.teldelor.demo.R.layout.list_item_exhibitor);
  }
}
