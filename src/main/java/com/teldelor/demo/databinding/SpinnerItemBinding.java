/*
 * View binding for spinner_item, whose whole layout is a single DefiniteTextView, so rootView and
 * text always refer to the same object.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public final class SpinnerItemBinding implements ViewBinding {

    private final DefiniteTextView rootView;

    public final DefiniteTextView text;

    private SpinnerItemBinding(DefiniteTextView rootView, DefiniteTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public static SpinnerItemBinding bind(View rootView) {
        // A null root throws a NullPointerException naming rootView; any other view type fails the
        // cast with a ClassCastException.
        if (rootView != null) {
            DefiniteTextView definiteTextView = (DefiniteTextView) rootView;
            return new SpinnerItemBinding(definiteTextView, definiteTextView);
        }
        throw new NullPointerException("rootView");
    }

    public static SpinnerItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SpinnerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches here, so viewGroup only supplies layout params; with
        // attachToParent true it must be non-null because addView is called on it.
        View root = layoutInflater.inflate(R.layout.spinner_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public DefiniteTextView getRoot() {
        return this.rootView;
    }
}
