/*
 * Exposes the single section-title view of a drawer header layout as a public final field, and
 * offers static inflate and bind entry points for that layout. The short overloads supply the
 * default binding component and forward to the deprecated component-taking versions. Those call
 * the base class with R.layout.drawer_header_item. The concrete subclass passes the title view in
 * through the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class DrawerHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final DefiniteTextView titleMenuSection;
    /**
     * Stores titleMenuSection as given; the base class keeps the root and the observable field
     * count.
     */
    protected DrawerHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DefiniteTextView titleMenuSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleMenuSection = titleMenuSection;
    }
    @NonNull
    public static DrawerHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a header with no parent and no attachment, so the caller must add it to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DrawerHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // root must be non-null here, because it supplies layout params even when attachToRoot is
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrawerHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the header is added to root during inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.drawer_header_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DrawerHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.drawer_header_item, null, false, component);
    }
    public static DrawerHeaderItemBinding bind(@NonNull View view) {
        // Wraps a view that already holds this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DrawerHeaderItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the base class recognises the view as this layout.
        return (DrawerHeaderItemBinding)bind(component, view, R.layout.drawer_header_item);
    }
}
