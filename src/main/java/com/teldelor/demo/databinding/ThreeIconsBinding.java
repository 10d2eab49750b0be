/*
 * Typed handle for the three_icons layout that exposes six views as final fields: a FrameLayout,
 * two MaterialButtons, a StateIconButton, a StarProgressGroup and a ProgressBar. Subclasses build
 * it through the protected constructor from their own mapped view arrays. The static bind and
 * inflate overloads route through ViewDataBinding with this layout's id, using either
 * DataBindingUtil's default component or one passed in. Each overload casts the result to this
 * type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.StarProgressGroup;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unused")
public abstract class ThreeIconsBinding extends ViewDataBinding {

  @NonNull
  public static ThreeIconsBinding bind(@NonNull
      final View root) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, read at call
    // time; the returned object is whichever subclass ViewDataBinding creates for three_icons.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeIconsBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeIconsBinding bind(@NonNull
      final View root, @Nullable
      final Object bindingComponent) {
    return (ThreeIconsBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.three_icons);
  }

  @NonNull
  @Deprecated
  public static ThreeIconsBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable
      final ViewGroup root, final boolean attachToRoot, @Nullable
      final Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only contributes
    // layout parameters.
    return (ThreeIconsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.three_icons, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ThreeIconsBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeIconsBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable
      final Object bindingComponent) {
    // Null parent and false: the result is a detached tree that the caller must add to a container
    // through getRoot().
    return (ThreeIconsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.three_icons, null, false, bindingComponent);
  }

  /**
   * Both subclasses fill this from slot 0 of their bindings array, which is the root of the
   * inflated layout.
   */
  @NonNull
  public final FrameLayout iconsContextWrap;

  @NonNull
  public final MaterialButton meetingButton;

  @NonNull
  public final MaterialButton messageButton;

  @NonNull
  public final StateIconButton starButton;

  @NonNull
  public final StarProgressGroup starButtonWrap;

  @NonNull
  public final ProgressBar starProgress;

  /**
   * localFieldCount tells ViewDataBinding how many observable fields to track; both subclasses
   * pass 0.
   */
  protected ThreeIconsBinding(@Nullable final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, final FrameLayout iconsContextWrap,
      final MaterialButton meetingButton, final MaterialButton messageButton,
      final StateIconButton starButton, final StarProgressGroup starButtonWrap,
      final ProgressBar starProgress) {
    super(bindingComponent, root, localFieldCount);
    this.iconsContextWrap = iconsContextWrap;
    this.meetingButton = meetingButton;
    this.messageButton = messageButton;
    this.starButton = starButton;
    this.starButtonWrap = starButtonWrap;
    this.starProgress = starProgress;
  }
}
