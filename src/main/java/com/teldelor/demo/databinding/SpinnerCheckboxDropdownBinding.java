/*
 * Abstract binding for the spinner_checkbox_dropdown layout, holding a button, a custom checkbox
 * and a text view as public final fields. The static factories either bind an existing root or
 * inflate the layout. Both routes go through DataBindingUtil's default component to
 * ViewDataBinding and cast the result.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CustomCheckBox;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class SpinnerCheckboxDropdownBinding extends ViewDataBinding {

    public final DefiniteButton buttonView;

    public final CustomCheckBox checkboxView;

    public final DefiniteTextView textView;

    /**
     * The three views arrive already found by the subclass; this constructor only stores them and
     * forwards the observed-field count i to ViewDataBinding.
     */
    protected SpinnerCheckboxDropdownBinding(Object bindingComponent, View view, int i, DefiniteButton buttonView, CustomCheckBox checkboxView, DefiniteTextView textView) {
        super(bindingComponent, view, i);
        this.buttonView = buttonView;
        this.checkboxView = checkboxView;
        this.textView = textView;
    }

    /**
     * The view must be the root of an inflated spinner_checkbox_dropdown layout.
     */
    public static SpinnerCheckboxDropdownBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SpinnerCheckboxDropdownBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static SpinnerCheckboxDropdownBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false, viewGroup only supplies layout params and the caller adds the
        // root.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpinnerCheckboxDropdownBinding bind(View view, Object obj) {
        return (SpinnerCheckboxDropdownBinding) ViewDataBinding.bind(obj, view, R.layout.spinner_checkbox_dropdown);
    }

    @Deprecated
    public static SpinnerCheckboxDropdownBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (SpinnerCheckboxDropdownBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.spinner_checkbox_dropdown, null, false, obj);
    }

    @Deprecated
    public static SpinnerCheckboxDropdownBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (SpinnerCheckboxDropdownBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.spinner_checkbox_dropdown, viewGroup, attachToParent, obj);
    }
}
