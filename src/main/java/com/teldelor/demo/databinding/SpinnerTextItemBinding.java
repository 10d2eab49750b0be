/*
 * View binding for spinner_text_item, a layout made of one DefiniteTextView that serves as both
 * the root and the text1 field.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public final class SpinnerTextItemBinding implements ViewBinding {

    private final DefiniteTextView rootView;

    public final DefiniteTextView text1;

    private SpinnerTextItemBinding(DefiniteTextView rootView, DefiniteTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    public static SpinnerTextItemBinding bind(View rootView) {
        // Null is rejected with a NullPointerException naming the argument, and a root that is not
        // a DefiniteTextView fails the cast.
        if (rootView != null) {
            DefiniteTextView definiteTextView = (DefiniteTextView) rootView;
            return new SpinnerTextItemBinding(definiteTextView, definiteTextView);
        }
        throw new NullPointerException("rootView");
    }

    public static SpinnerTextItemBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no parent layout params and is returned detached.
        return inflate(layoutInflater, null, false);
    }

    public static SpinnerTextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.spinner_text_item, viewGroup, false);
        if (attachToParent) {
            // Adding the view here instead of letting inflate attach it keeps the value passed to
            // bind as the inflated root rather than the parent.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public DefiniteTextView getRoot() {
        return this.rootView;
    }
}
