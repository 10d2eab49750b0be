/*
 * Holds the content and title text views of the text field layout, plus the static ways to obtain
 * them. Factories without a binding component pass DataBindingUtil's default to the deprecated
 * overloads. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.meeting_rating_field_text. A subclass fills the fields through the protected
 * constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class MeetingRatingFieldTextBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and read directly by callers.
     */
    public final com.teldelor.demo.ui.views.DefiniteTextView contentText;
    public final com.teldelor.demo.ui.views.DefiniteTextView titleText;

    protected MeetingRatingFieldTextBinding(Object bindingComponent, View root, int localFieldCount
        , com.teldelor.demo.ui.views.DefiniteTextView contentText
        , com.teldelor.demo.ui.views.DefiniteTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }

    public static MeetingRatingFieldTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MeetingRatingFieldTextBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent and no attach, so the caller adds the returned root itself.
        return (MeetingRatingFieldTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.meeting_rating_field_text, null, false, bindingComponent);
    }

    public static MeetingRatingFieldTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeetingRatingFieldTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return (MeetingRatingFieldTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.meeting_rating_field_text, root, attachToRoot, bindingComponent);
    }

    public static MeetingRatingFieldTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeetingRatingFieldTextBinding bind(View view, Object bindingComponent) {
        // Wraps a view already inflated from this layout.
        return (MeetingRatingFieldTextBinding)bind(bindingComponent, view, R.layout.meeting_rating_field_text);
    }

}
