/*
 * Exposes the two text views of the multi-select field layout and the static ways to get them. The
 * overloads without a binding component pass DataBindingUtil's default to the deprecated ones.
 * Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.meeting_rating_field_select_multi. The concrete subclass fills the fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class MeetingRatingFieldSelectMultiBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; both views are DefiniteTextView instances from the layout.
     */
    public final com.teldelor.demo.ui.views.DefiniteTextView textSelectable;
    public final com.teldelor.demo.ui.views.DefiniteTextView titleText;

    /**
     * The selectable text comes first, then the title; the concrete class passes slot 2 and then
     * slot 1.
     */
    protected MeetingRatingFieldSelectMultiBinding(Object bindingComponent, View root, int localFieldCount
        , com.teldelor.demo.ui.views.DefiniteTextView textSelectable
        , com.teldelor.demo.ui.views.DefiniteTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textSelectable = textSelectable;
        this.titleText = titleText;
    }

    public static MeetingRatingFieldSelectMultiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MeetingRatingFieldSelectMultiBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent and no attach, so the caller must add the returned root to a hierarchy.
        return (MeetingRatingFieldSelectMultiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.meeting_rating_field_select_multi, null, false, bindingComponent);
    }

    public static MeetingRatingFieldSelectMultiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeetingRatingFieldSelectMultiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only provides layout parameters.
        return (MeetingRatingFieldSelectMultiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.meeting_rating_field_select_multi, root, attachToRoot, bindingComponent);
    }

    public static MeetingRatingFieldSelectMultiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeetingRatingFieldSelectMultiBinding bind(View view, Object bindingComponent) {
        // Binds a view already inflated from this layout.
        return (MeetingRatingFieldSelectMultiBinding)bind(bindingComponent, view, R.layout.meeting_rating_field_select_multi);
    }

}
