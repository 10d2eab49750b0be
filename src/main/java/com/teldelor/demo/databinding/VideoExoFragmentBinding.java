/*
 * Typed handle for video_exo_fragment that exposes a ConstraintLayout, a MaterialCardView and a
 * media3 PlayerView as final fields. A subclass passes the mapped views through the protected
 * constructor. The static bind and inflate overloads either take the binding component from
 * DataBindingUtil's default or accept one explicitly. They then let ViewDataBinding create the
 * binding registered for this layout id and cast it to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.teldelor.demo.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public abstract class VideoExoFragmentBinding extends ViewDataBinding {

  @NonNull
  public static VideoExoFragmentBinding bind(@NonNull
      final View root) {
    // The default component is read from DataBindingUtil when this runs, so any custom default
    // must be set before binding.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoExoFragmentBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoExoFragmentBinding bind(@NonNull
      final View root, @Nullable
      final Object bindingComponent) {
    return (VideoExoFragmentBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.video_exo_fragment);
  }

  @NonNull
  @Deprecated
  public static VideoExoFragmentBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable
      final ViewGroup root, final boolean attachToRoot, @Nullable
      final Object bindingComponent) {
    // root and attachToRoot follow LayoutInflater rules: true adds the tree to root, and false
    // uses root only for layout parameters.
    return (VideoExoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_exo_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VideoExoFragmentBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoExoFragmentBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable
      final Object bindingComponent) {
    // Returns a detached tree; the caller must add getRoot() to a container to show it.
    return (VideoExoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_exo_fragment, null, false, bindingComponent);
  }

  @NonNull
  public final ConstraintLayout videoChildContainer;

  @NonNull
  public final MaterialCardView videoChildView;

  @NonNull
  public final PlayerView videoView;

  /**
   * The subclass passes 0 for localFieldCount, so no observable fields are tracked for these
   * views.
   */
  protected VideoExoFragmentBinding(@Nullable final Object bindingComponent,
      @NonNull final View root, final int localFieldCount,
      final ConstraintLayout videoChildContainer, final MaterialCardView videoChildView,
      final PlayerView videoView) {
    super(bindingComponent, root, localFieldCount);
    this.videoChildContainer = videoChildContainer;
    this.videoChildView = videoChildView;
    this.videoView = videoView;
  }
}
