/*
 * Base binding for the activity_synchronization layout, exposing its progress bar and status text
 * as final fields that the subclass constructor fills. The static inflate and bind overloads all
 * resolve to ViewDataBinding with R.layout.activity_synchronization. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and defer to the deprecated
 * overload that takes one.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class ActivitySynchronizationBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView status;
    /**
     * Parameter order is progressBar then status; the subclass passes slots 2 and 1 in that order,
     * so both places must change together.
     */
    protected ActivitySynchronizationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.status = status;
    }
    @NonNull
    public static ActivitySynchronizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySynchronizationBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached and gets no parent
        // layout parameters.
        return ViewDataBinding.<ActivitySynchronizationBinding>inflateInternal(inflater, R.layout.activity_synchronization, null, false, component);
    }

    @NonNull
    public static ActivitySynchronizationBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySynchronizationBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A supplied parent provides layout parameters, and attachToRoot decides whether the
        // inflated view is added to it.
        return ViewDataBinding.<ActivitySynchronizationBinding>inflateInternal(inflater, R.layout.activity_synchronization, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySynchronizationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySynchronizationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated synchronization view; the cast narrows the base return type.
        return (ActivitySynchronizationBinding)bind(component, view, R.layout.activity_synchronization);
    }
}
