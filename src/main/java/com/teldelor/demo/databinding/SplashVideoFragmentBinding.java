/*
 * Abstract binding for the splash_video_fragment layout, exposing its root ConstraintLayout, an
 * ImageView and a Media3 PlayerView as public final fields. Callers get an instance through bind
 * on an existing root or through one of the inflate forms. The short forms supply
 * DataBindingUtil's default component, and the deprecated forms hand the layout id to
 * ViewDataBinding and cast what comes back.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.teldelor.demo.R;

public abstract class SplashVideoFragmentBinding extends ViewDataBinding {

    /**
     * This field is the layout root itself, so it is the same view that getRoot returns.
     */
    public final ConstraintLayout containerVideoView;

    public final ImageView splashImageContainer;

    public final PlayerView videoView;

    /**
     * The subclass passes the views in the order container, image, player, matching these
     * parameters.
     */
    protected SplashVideoFragmentBinding(Object bindingComponent, View view, int i, ConstraintLayout containerVideoView, ImageView splashImageContainer, PlayerView videoView) {
        super(bindingComponent, view, i);
        this.containerVideoView = containerVideoView;
        this.splashImageContainer = splashImageContainer;
        this.videoView = videoView;
    }

    public static SplashVideoFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SplashVideoFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static SplashVideoFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashVideoFragmentBinding bind(View view, Object obj) {
        return (SplashVideoFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.splash_video_fragment);
    }

    @Deprecated
    public static SplashVideoFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With a null parent, the root is returned detached and without parent layout params.
        return (SplashVideoFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.splash_video_fragment, null, false, obj);
    }

    @Deprecated
    public static SplashVideoFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (SplashVideoFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.splash_video_fragment, viewGroup, attachToParent, obj);
    }
}
