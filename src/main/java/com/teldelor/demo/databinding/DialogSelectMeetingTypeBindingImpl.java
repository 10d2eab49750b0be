/*
 * Holds typed references to the views of a dialog layout that has a title, a subtitle, a scrolling
 * radio group and cancel and OK buttons, and has no data variables to push into them. The
 * constructor maps the inflated tree into a seven-slot array and passes the slots to the
 * superclass. It then clears the root's tag, registers the binding on the root and marks itself
 * dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this
 * object's monitor: invalidation sets it, the pending check reads it, and execution clears it.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class DialogSelectMeetingTypeBindingImpl extends DialogSelectMeetingTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is this view's slot in the bindings array. Slot 0 is kept for the root, so
        // the six ids take slots 1 to 6.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.buttons_scroll, 3);
        sViewsWithIds.put(R.id.radio_group_view, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.ok_button, 6);
    }

    public DialogSelectMeetingTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one root slot plus the six id entries. A slot number above 6 in
        // sViewsWithIds without raising this count would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSelectMeetingTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never has
        // anything to react to. The casts must match the view types in the layout, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
            );
        // Slot 0 is the root RelativeLayout, exposed as content. Clearing its tag removes the
        // marker the layout used for binding lookup, so later tag users start clean.
        this.content.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding call on the same view
        // returns it instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only bit this layout uses. It
                // replaces the all-ones initial value of the field.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the scheduler is not entered while the monitor is held.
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
        // No variables exist for this layout, so nothing is stored and every id is reported as
        // set.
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
            // No expressions need evaluating, so executing only clears the dirty flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
