/*
 * Gives typed access to the five views of the web-page layout: a background image, an outer frame,
 * a scroll frame, a progress bar and an empty-state text. It also provides static factories for
 * inflating or binding that layout. Each modern factory adds DataBindingUtil's default component
 * and forwards to the deprecated overload that takes the component as Object. That overload passes
 * R.layout.fragment_web_page to the base class and casts the returned binding to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class FragmentWebPageBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView backgroundImage;
    public final FrameLayout container;
    public final DefiniteTextView infoPageEmptyText;
    public final ProgressBar infoPageProgress;
    public final FrameLayout scrollContainer;

    /**
     * Parameters are in alphabetical order by field name. Subclasses must pass their views in
     * exactly this order, because the compiler cannot tell apart the two FrameLayout arguments,
     * container and scrollContainer.
     */
    protected FragmentWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backgroundImage, FrameLayout container, DefiniteTextView infoPageEmptyText,
        ProgressBar infoPageProgress, FrameLayout scrollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.container = container;
        this.infoPageEmptyText = infoPageEmptyText;
        this.infoPageProgress = infoPageProgress;
        this.scrollContainer = scrollContainer;
    }

    /**
     * Wraps an already inflated view instead of creating a new tree.
     */
    public static FragmentWebPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToParent true the result is added to root. Otherwise root only supplies layout
     * parameters.
     */
    public static FragmentWebPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentWebPageBinding bind(View view, Object component) {
        // The layout id selects which binding the base class creates for view.
        return (FragmentWebPageBinding)bind(component, view, R.layout.fragment_web_page);
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static FragmentWebPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        // Root and the attach flag are forwarded as given.
        return (FragmentWebPageBinding)inflateInternal(inflater, R.layout.fragment_web_page, root, attachToParent, component);
    }

    /**
     * Inflates with no parent, using the default component.
     */
    public static FragmentWebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static FragmentWebPageBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave the new tree unattached.
        return (FragmentWebPageBinding)inflateInternal(inflater, R.layout.fragment_web_page, null, false, component);
    }
}
