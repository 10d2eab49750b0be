/*
 * Base binding for the activity_sync_to_calendar layout, which exposes no child views, only what
 * ViewDataBinding provides for the root. Each inflate and bind overload without a component fills
 * in DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart. That
 * counterpart calls ViewDataBinding with this layout id and casts the result to this type.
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

public abstract class ActivitySyncToCalendarBinding extends ViewDataBinding {
    protected ActivitySyncToCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivitySyncToCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySyncToCalendarBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is left detached and is not
        // given parent layout parameters.
        return ViewDataBinding.<ActivitySyncToCalendarBinding>inflateInternal(inflater, R.layout.activity_sync_to_calendar, null, false, component);
    }

    @NonNull
    public static ActivitySyncToCalendarBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySyncToCalendarBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When a parent is supplied, it provides the layout parameters, and attachToRoot decides
        // whether the inflated view is also added to it.
        return ViewDataBinding.<ActivitySyncToCalendarBinding>inflateInternal(inflater, R.layout.activity_sync_to_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySyncToCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySyncToCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast narrows the ViewDataBinding
        // returned by the base bind.
        return (ActivitySyncToCalendarBinding)bind(component, view, R.layout.activity_sync_to_calendar);
    }
}
