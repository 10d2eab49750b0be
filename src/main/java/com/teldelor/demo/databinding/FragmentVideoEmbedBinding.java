/*
 * Gives typed access to the views of the video-embed layout: a progress bar, a frame wrapper and
 * the container around them. It also provides static factories that inflate or bind that layout.
 * Each non-deprecated factory supplies the default binding component and delegates to its
 * deprecated counterpart. That counterpart calls the base class with R.layout.fragment_video_embed
 * and casts the result to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;

public abstract class FragmentVideoEmbedBinding extends androidx.databinding.ViewDataBinding {
    public final ProgressBar progressBar;
    public final ConstraintLayout videoChildContainer;
    public final FrameLayout videoWrap;

    /**
     * Subclasses pass views already found in the tree. The fields are final, so each is assigned
     * once here.
     */
    protected FragmentVideoEmbedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ProgressBar progressBar, ConstraintLayout videoChildContainer,
        FrameLayout videoWrap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.videoChildContainer = videoChildContainer;
        this.videoWrap = videoWrap;
    }

    public static FragmentVideoEmbedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToParent true the new tree is added to root. With false, root is only consulted
     * for layout parameters.
     */
    public static FragmentVideoEmbedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentVideoEmbedBinding bind(View view, Object component) {
        // The layout id tells the base class which concrete binding to build around view.
        return (FragmentVideoEmbedBinding)bind(component, view, R.layout.fragment_video_embed);
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static FragmentVideoEmbedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        // Passes the caller's root and attach flag through unchanged.
        return (FragmentVideoEmbedBinding)inflateInternal(inflater, R.layout.fragment_video_embed, root, attachToParent, component);
    }

    /**
     * Convenience form for inflating without any parent.
     */
    public static FragmentVideoEmbedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static FragmentVideoEmbedBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the inflated tree comes back detached from any view
        // group.
        return (FragmentVideoEmbedBinding)inflateInternal(inflater, R.layout.fragment_video_embed, null, false, component);
    }
}
