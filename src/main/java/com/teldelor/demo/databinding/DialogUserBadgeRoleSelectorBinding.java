/*
 * Exposes the cancel button, role radio group, scroll view and title of the badge role dialog
 * layout as public final fields. It also offers static ways to create or attach a binding for that
 * layout. The two plain inflate overloads and bind(View) fill in the default binding component and
 * delegate to the deprecated overloads that take a component. Those call
 * ViewDataBinding.inflateInternal or bind with the fixed layout id, so every path ends in the same
 * base-class machinery. The concrete subclass supplies the views through the protected
 * constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class DialogUserBadgeRoleSelectorBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final RadioGroup rgRole;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final DefiniteTextView tvTitle;
    /**
     * _localFieldCount tells the base class how many observable fields it must track. The view
     * arguments are stored unchanged, so the caller decides their types and which layout slot each
     * comes from.
     */
    protected DialogUserBadgeRoleSelectorBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnCancel, RadioGroup rgRole, ScrollView scrollView,
        DefiniteTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.rgRole = rgRole;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static DialogUserBadgeRoleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUserBadgeRoleSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // The root must be non-null here, because the parent supplies layout params even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogUserBadgeRoleSelectorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root, and the binding still refers
        // to the layout's own top view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_badge_role_selector, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DialogUserBadgeRoleSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, which is the parentless case reached from the one-argument
        // inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_badge_role_selector, null, false, component);
    }
    /**
     * Unlike the inflate overloads, this one carries no NonNull annotation on its result.
     */
    public static DialogUserBadgeRoleSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogUserBadgeRoleSelectorBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the base bind returning the binding class registered for this layout
        // id; binding a view from another layout does not give this type.
        return (DialogUserBadgeRoleSelectorBinding)bind(component, view, R.layout.dialog_user_badge_role_selector);
    }
}
