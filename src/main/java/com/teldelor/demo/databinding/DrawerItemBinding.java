/*
 * Exposes the views of one drawer menu entry as public final fields: the badge container and text,
 * the icon, an inner container and the title. It also offers static inflate and bind entry points
 * for the drawer item layout. The short overloads supply the default binding component and call
 * the deprecated component-taking overloads. Those pass R.layout.drawer_item to ViewDataBinding,
 * so every creation path goes through the same base-class code. The concrete subclass supplies the
 * five views, in constructor order, through the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class DrawerItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout badgeContainer;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final AppCompatImageView iconMenu;
    @NonNull
    public final ConstraintLayout llContainer;
    @NonNull
    public final DefiniteTextView titleMenu;
    /**
     * Parameter order here sets the order the subclass must pass views in. It is alphabetical by
     * field name, not the order of the views in the layout.
     */
    protected DrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout badgeContainer, TextView badgeText, AppCompatImageView iconMenu,
        ConstraintLayout llContainer, DefiniteTextView titleMenu) {
        // The base class takes the root and the number of observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeContainer = badgeContainer;
        this.badgeText = badgeText;
        this.iconMenu = iconMenu;
        this.llContainer = llContainer;
        this.titleMenu = titleMenu;
    }
    @NonNull
    public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates parentless and unattached; layout params come from whatever container later
        // receives the item.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // Use this form inside a list or menu container so the item is measured with that parent's
        // params without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot true adds the item to root as part of inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.drawer_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null-root path taken by the one-argument inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.drawer_item, null, false, component);
    }
    public static DrawerItemBinding bind(@NonNull View view) {
        // Reuses an already inflated view, as when a container recycles an item view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DrawerItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the base bind result narrowed to this type; it is only valid for views of the
        // drawer item layout.
        return (DrawerItemBinding)bind(component, view, R.layout.drawer_item);
    }
}
