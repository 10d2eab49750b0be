/*
 * Gives typed access to the web-swipe layout's refresh container, progress bar and empty-state
 * text. It also provides static factories that inflate or bind R.layout.fragment_web_swipe. Each
 * factory without a component argument fills in DataBindingUtil's default component and delegates
 * to the deprecated overload. That overload calls the base class and casts the result to this
 * type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class FragmentWebSwipeBinding extends androidx.databinding.ViewDataBinding {
    public final DefiniteTextView infoPageEmptyText;
    public final ProgressBar infoPageProgress;
    public final SwipeRefreshLayout swipeContainer;

    /**
     * The root view is not one of these fields. Only the three ids views are exposed, in
     * alphabetical order of field name.
     */
    protected FragmentWebSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DefiniteTextView infoPageEmptyText, ProgressBar infoPageProgress,
        SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoPageEmptyText = infoPageEmptyText;
        this.infoPageProgress = infoPageProgress;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Binds to a tree that already exists rather than inflating one.
     */
    public static FragmentWebSwipeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToParent true adds the tree to root. False uses root only to resolve layout
     * parameters.
     */
    public static FragmentWebSwipeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentWebSwipeBinding bind(View view, Object component) {
        // The layout id tells the base class which binding to create for view.
        return (FragmentWebSwipeBinding)bind(component, view, R.layout.fragment_web_swipe);
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static FragmentWebSwipeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        // Root and the attach flag pass through unchanged.
        return (FragmentWebSwipeBinding)inflateInternal(inflater, R.layout.fragment_web_swipe, root, attachToParent, component);
    }

    /**
     * Inflates detached, with the default component.
     */
    public static FragmentWebSwipeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static FragmentWebSwipeBinding inflate(LayoutInflater inflater, Object component) {
        // A null root and false mean the new tree is returned without a parent.
        return (FragmentWebSwipeBinding)inflateInternal(inflater, R.layout.fragment_web_swipe, null, false, component);
    }
}
