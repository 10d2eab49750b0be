/*
 * Abstract binding for the social_twitter_item layout, a smaller variant of the social item that
 * exposes only the icon, image, title and textPosted views. Each factory method resolves to
 * ViewDataBinding.bind or inflateInternal with R.layout.social_twitter_item, using
 * DataBindingUtil's default component when none is given, and casts the result to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class SocialTwitterItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final ImageView image;

    public final DefiniteTextView textPosted;

    public final DefiniteTextView title;

    /**
     * The fields are final and public, so they are fixed once the subclass passes in the views it
     * found, and callers read them directly.
     */
    protected SocialTwitterItemBinding(Object bindingComponent, View view, int i, ImageView icon, ImageView image, DefiniteTextView textPosted, DefiniteTextView title) {
        super(bindingComponent, view, i);
        this.icon = icon;
        this.image = image;
        this.textPosted = textPosted;
        this.title = title;
    }

    public static SocialTwitterItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SocialTwitterItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static SocialTwitterItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialTwitterItemBinding bind(View view, Object obj) {
        return (SocialTwitterItemBinding) ViewDataBinding.bind(obj, view, R.layout.social_twitter_item);
    }

    @Deprecated
    public static SocialTwitterItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates without a parent, so the returned root carries no parent layout params until it
        // is added to a container.
        return (SocialTwitterItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.social_twitter_item, null, false, obj);
    }

    @Deprecated
    public static SocialTwitterItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // When attachToParent is true, the inflater adds the new root to viewGroup.
        return (SocialTwitterItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.social_twitter_item, viewGroup, attachToParent, obj);
    }
}
