/*
 * Holds the checkbox-group dialog's views without bound expressions. mapBindings finds the five
 * id-bearing views through sViewsWithIds and puts the root at index 0. The dirty flag set by
 * invalidateAll is only reported by hasPendingBindings and reset by executeBindings.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogCheckboxGroupBindingImpl extends DialogCheckboxGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values 1 to 5 are the bindings-array slots cast in the private constructor; for example,
        // slot 4 becomes cancelButton and slot 5 okButton.
        sViewsWithIds.put(com.teldelor.demo.R.id.title, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.buttons_scroll, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.buttons_container, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.cancel_button, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.ok_button, 5);
    }


    public DialogCheckboxGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCheckboxGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observer slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
            );
        // Only the root's tag is cleared; the other views were located by id.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only resets the flag that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}
