/*
 * Abstract binding for the social_item layout that exposes six of its views as public final
 * fields, set once by the subclass constructor. The short bind and inflate forms pass
 * DataBindingUtil's default component to the deprecated forms, which ask ViewDataBinding for a
 * binding of R.layout.social_item and cast it to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class SocialItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final ImageView image;

    public final LinearLayout postWrap;

    public final DefiniteTextView text;

    public final DefiniteTextView textPosted;

    public final DefiniteTextView title;

    /**
     * The int is forwarded unchanged to ViewDataBinding as the number of observed local fields;
     * SocialItemBindingImpl passes 0.
     */
    protected SocialItemBinding(Object bindingComponent, View view, int i, ImageView icon, ImageView image, LinearLayout postWrap, DefiniteTextView text, DefiniteTextView textPosted, DefiniteTextView title) {
        super(bindingComponent, view, i);
        this.icon = icon;
        this.image = image;
        this.postWrap = postWrap;
        this.text = text;
        this.textPosted = textPosted;
        this.title = title;
    }

    /**
     * The view must be the root of an inflated social_item layout.
     */
    public static SocialItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SocialItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static SocialItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialItemBinding bind(View view, Object obj) {
        return (SocialItemBinding) ViewDataBinding.bind(obj, view, R.layout.social_item);
    }

    @Deprecated
    public static SocialItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Passing a null parent and false inflates the item detached, so the caller has to add the
        // root view to a container itself.
        return (SocialItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.social_item, null, false, obj);
    }

    @Deprecated
    public static SocialItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (SocialItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.social_item, viewGroup, attachToParent, obj);
    }
}
