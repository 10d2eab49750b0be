/*
 * Declares the typed view handles of the group-container layout and the static factories that
 * create them. Each inflate and bind overload without a binding component forwards to its
 * deprecated twin with DataBindingUtil's default component. That twin passes the layout id to
 * ViewDataBinding's inflateInternal or bind. The concrete subclass fills the two fields through
 * the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class MeetingRatingFieldGroupContainerBinding extends ViewDataBinding {

    /**
     * Views are set once in the constructor and exposed directly to callers.
     */
    public final android.widget.FrameLayout groupContainer;
    public final com.teldelor.demo.ui.views.DefiniteTextView titleText;

    protected MeetingRatingFieldGroupContainerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout groupContainer
        , com.teldelor.demo.ui.views.DefiniteTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.groupContainer = groupContainer;
        this.titleText = titleText;
    }

    public static MeetingRatingFieldGroupContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MeetingRatingFieldGroupContainerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned binding's root is detached and
        // the caller must add it to a view hierarchy.
        return (MeetingRatingFieldGroupContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.meeting_rating_field_group_container, null, false, bindingComponent);
    }

    public static MeetingRatingFieldGroupContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeetingRatingFieldGroupContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (MeetingRatingFieldGroupContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.meeting_rating_field_group_container, root, attachToRoot, bindingComponent);
    }

    public static MeetingRatingFieldGroupContainerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeetingRatingFieldGroupContainerBinding bind(View view, Object bindingComponent) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (MeetingRatingFieldGroupContainerBinding)bind(bindingComponent, view, R.layout.meeting_rating_field_group_container);
    }

}
