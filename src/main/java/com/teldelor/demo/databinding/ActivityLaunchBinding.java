/*
 * Exposes the views of the activity_launch layout, including the background and splash images, the
 * error text, the progress bar and the media3 PlayerView, as public final fields. Instances come
 * only from the static inflate and bind factories, which pass the layout id to ViewDataBinding so
 * the matching subclass is built and fills these fields in its constructor. The layout has no
 * binding variables, so a caller only reads the fields after inflating or binding.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.teldelor.demo.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppBarLayout launchAppBar;

  @NonNull
  public final ProgressBar launchProgressBar;

  @NonNull
  public final ConstraintLayout splashContainer;

  @NonNull
  public final AppCompatImageView splashImageContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PlayerView videoView;

  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundImage, CoordinatorLayout container, AppCompatTextView errorText,
      AppBarLayout launchAppBar, ProgressBar launchProgressBar, ConstraintLayout splashContainer,
      AppCompatImageView splashImageContainer, Toolbar toolbar, PlayerView videoView) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.errorText = errorText;
    this.launchAppBar = launchAppBar;
    this.launchProgressBar = launchProgressBar;
    this.splashContainer = splashContainer;
    this.splashImageContainer = splashImageContainer;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed, and forwards
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated layout is not
    // added to it.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and the caller must attach getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is never attached anywhere.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, component);
  }

  public static ActivityLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_launch, whose id selects the
    // matching binding class.
    return (ActivityLaunchBinding)bind(component, view, R.layout.activity_launch);
  }
}
