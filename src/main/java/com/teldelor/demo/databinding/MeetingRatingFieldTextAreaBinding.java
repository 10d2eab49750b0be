/*
 * Holds the views of the text-area field layout: a title, a TextInputLayout, a
 * CustomTextInputEditText, an error container with its message, and a divider. The protected
 * constructor receives these views from the concrete subclass and stores them in public final
 * fields. The static inflate and bind overloads without a binding component forward
 * DataBindingUtil's default to deprecated twins. Those twins call ViewDataBinding's
 * inflateInternal or bind with R.layout.meeting_rating_field_text_area.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class MeetingRatingFieldTextAreaBinding extends ViewDataBinding {

    public final android.view.View divider;
    public final android.widget.LinearLayout errorContainer;
    public final android.widget.TextView errorMessage;
    /**
     * The edit field and the input layout are separate fields, each assigned once in the
     * constructor.
     */
    public final com.teldelor.demo.ui.views.CustomTextInputEditText textEdit;
    public final com.google.android.material.textfield.TextInputLayout textFieldLayout;
    public final com.teldelor.demo.ui.views.DefiniteTextView titleText;

    /**
     * Takes six view arguments in alphabetical field order; the concrete class passes 0 for
     * localFieldCount.
     */
    protected MeetingRatingFieldTextAreaBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View divider
        , android.widget.LinearLayout errorContainer
        , android.widget.TextView errorMessage
        , com.teldelor.demo.ui.views.CustomTextInputEditText textEdit
        , com.google.android.material.textfield.TextInputLayout textFieldLayout
        , com.teldelor.demo.ui.views.DefiniteTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.errorContainer = errorContainer;
        this.errorMessage = errorMessage;
        this.textEdit = textEdit;
        this.textFieldLayout = textFieldLayout;
        this.titleText = titleText;
    }

    public static MeetingRatingFieldTextAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MeetingRatingFieldTextAreaBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Without a parent, the root is returned unattached and its layout attributes are not
        // applied.
        return (MeetingRatingFieldTextAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.meeting_rating_field_text_area, null, false, bindingComponent);
    }

    public static MeetingRatingFieldTextAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeetingRatingFieldTextAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return (MeetingRatingFieldTextAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.meeting_rating_field_text_area, root, attachToRoot, bindingComponent);
    }

    public static MeetingRatingFieldTextAreaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeetingRatingFieldTextAreaBinding bind(View view, Object bindingComponent) {
        // Binds a view already inflated from this layout.
        return (MeetingRatingFieldTextAreaBinding)bind(bindingComponent, view, R.layout.meeting_rating_field_text_area);
    }

}
