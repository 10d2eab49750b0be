/*
 * Holds the change-photo dialog's views without any bound expressions. mapBindings locates the
 * three id-bearing views through sViewsWithIds and puts the root at index 0, and the binding
 * lifecycle then runs with nothing to update. invalidateAll marks the binding dirty,
 * hasPendingBindings reports that state, and executeBindings only clears the flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogChangePhotoLayoutBindingImpl extends DialogChangePhotoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values 1 to 3 are the slots in the bindings array that the private constructor casts;
        // slot 0 is the root content layout.
        sViewsWithIds.put(com.teldelor.demo.R.id.uploadButtonWrap, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.changeButtonText, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.userProfilePhotoProgress, 3);
    }


    public DialogChangePhotoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogChangePhotoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observer slots exist, so onFieldChange has nothing to handle
        // and returns false.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Only the root's tag is cleared here; the other views were found by id.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, set once so that the first pass clears
                // it.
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
            // No expressions are bound, so a pass only resets the pending state that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}
