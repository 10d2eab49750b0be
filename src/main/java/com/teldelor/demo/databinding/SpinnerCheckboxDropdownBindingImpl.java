/*
 * Concrete binding for spinner_checkbox_dropdown whose root is a FrameLayout. mapBindings fills a
 * four-slot array from the view tree through the id table. The private constructor passes slots 3,
 * 1 and 2 to the button, checkbox and text fields, keeps slot 0 as the root and flags the binding
 * dirty. With no variables or observed fields, executeBindings only clears the flag, onFieldChange
 * never reports a change and setVariable accepts every id.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CustomCheckBox;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;

public class SpinnerCheckboxDropdownBindingImpl extends SpinnerCheckboxDropdownBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.checkbox_view, 1);
        sparseIntArray.put(R.id.text_view, 2);
        sparseIntArray.put(R.id.button_view, 3);
    }

    public SpinnerCheckboxDropdownBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 4 is one more than the highest slot, 3, since slot 0 holds the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private SpinnerCheckboxDropdownBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (DefiniteButton) bindings[3], (CustomCheckBox) bindings[1], (DefiniteTextView) bindings[2]);
        // Setting every bit before invalidateAll means hasPendingBindings already answers true
        // during construction.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        // setRootTag stores this binding on the root view so the library can find it later from
        // that view.
        setRootTag(view);
        invalidateAll();
    }
}
