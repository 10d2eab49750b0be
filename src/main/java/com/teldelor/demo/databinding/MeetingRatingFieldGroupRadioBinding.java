/*
 * Holds the views of the radio-group field layout: a title, a RadioGroup container, an error
 * container with its message, and a divider. Subclasses supply these views through the protected
 * constructor. The static inflate and bind overloads create or attach an instance for
 * R.layout.meeting_rating_field_group_radio. The non-deprecated overloads pass DataBindingUtil's
 * default component to their deprecated twins.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class MeetingRatingFieldGroupRadioBinding extends ViewDataBinding {

    /**
     * Public final handles, assigned once in the constructor and read directly by callers.
     */
    public final android.view.View divider;
    public final android.widget.LinearLayout errorContainer;
    public final android.widget.TextView errorMessage;
    public final android.widget.RadioGroup groupContainer;
    public final com.teldelor.demo.ui.views.DefiniteTextView titleText;

    /**
     * localFieldCount tells the parent how many observable fields to track; the concrete class
     * passes 0.
     */
    protected MeetingRatingFieldGroupRadioBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View divider
        , android.widget.LinearLayout errorContainer
        , android.widget.TextView errorMessage
        , android.widget.RadioGroup groupContainer
        , com.teldelor.demo.ui.views.DefiniteTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.errorContainer = errorContainer;
        this.errorMessage = errorMessage;
        this.groupContainer = groupContainer;
        this.titleText = titleText;
    }

    public static MeetingRatingFieldGroupRadioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MeetingRatingFieldGroupRadioBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, so the root's layout attributes are not applied and the view
        // is returned unattached.
        return (MeetingRatingFieldGroupRadioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.meeting_rating_field_group_radio, null, false, bindingComponent);
    }

    public static MeetingRatingFieldGroupRadioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeetingRatingFieldGroupRadioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the inflated view to root; false only uses root for layout
        // parameters.
        return (MeetingRatingFieldGroupRadioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.meeting_rating_field_group_radio, root, attachToRoot, bindingComponent);
    }

    public static MeetingRatingFieldGroupRadioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeetingRatingFieldGroupRadioBinding bind(View view, Object bindingComponent) {
        // Binds an existing view inflated from this layout rather than inflating anew.
        return (MeetingRatingFieldGroupRadioBinding)bind(bindingComponent, view, R.layout.meeting_rating_field_group_radio);
    }

}
