/*
 * Exposes the icon and title views of a document list row layout as public final fields, and
 * offers static inflate and bind entry points for that layout. The short overloads add the default
 * binding component and forward to the deprecated component-taking overloads. Those pass
 * R.layout.document_list_item to the base class. The concrete subclass supplies the two views
 * through the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class DocumentListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final DefiniteTextView title;
    /**
     * The count goes to the base class for tracking observable fields. icon and title are kept
     * exactly as passed.
     */
    protected DocumentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, DefiniteTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
    @NonNull
    public static DocumentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the row gets no layout params until something adds it to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // Passing the list's parent with attachToRoot false gives the row correct layout params
        // without adding it, so the caller decides when to attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // All inflate paths reach this call or the one below, both fixed to the document list item
        // layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.document_list_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.document_list_item, null, false, component);
    }
    public static DocumentListItemBinding bind(@NonNull View view) {
        // Attaches to a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DocumentListItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding the base class produces for this layout id, narrowed to this type.
        return (DocumentListItemBinding)bind(component, view, R.layout.document_list_item);
    }
}
