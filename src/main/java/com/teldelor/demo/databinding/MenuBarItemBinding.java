/*
 * Typed handles to the views of the menu_bar_item layout: a root ConstraintLayout, two guidelines,
 * an icon button, a badge container and a badge text view. All the static inflate and bind
 * overloads hand this layout id to the data binding library. The library creates the concrete
 * subclass, which sets these fields once through the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.google.android.material.button.MaterialButton;

public abstract class MenuBarItemBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 4 of its mapped array, and badgeText from slot 5.
   */
  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This is slot 2 and guideVertical is slot 1, so the array order differs from the field order.
   */
  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final MaterialButton iconButton;

  /**
   * The parameters follow the field order, not the array order; the subclass casts each slot to
   * match them.
   */
  protected MenuBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout badgeContainer, TextView badgeText, ConstraintLayout container,
      Guideline guideHorizontal, Guideline guideVertical, MaterialButton iconButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.badgeText = badgeText;
    this.container = container;
    this.guideHorizontal = guideHorizontal;
    this.guideVertical = guideVertical;
    this.iconButton = iconButton;
  }

  @NonNull
  public static MenuBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is taken as a plain Object and passed on to the library together with the
    // menu_bar_item layout id.
    return ViewDataBinding.<MenuBarItemBinding>inflateInternal(inflater, R.layout.menu_bar_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MenuBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<MenuBarItemBinding>inflateInternal(inflater, R.layout.menu_bar_item, null, false, component);
  }

  public static MenuBarItemBinding bind(@NonNull View view) {
    // The view must be the root of a menu_bar_item layout; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuBarItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuBarItemBinding)bind(component, view, R.layout.menu_bar_item);
  }
}
