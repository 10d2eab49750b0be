/*
 * Wires the editable text rating field layout to its binding. The constructor gathers the title,
 * input layout, edit text, error container, divider and message views by slot, hands them to the
 * parent, and marks the root. With no variables and no observed fields, binding work comes down to
 * the dirty flag: invalidateAll sets it to 1, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class MeetingRatingFieldTextEditBindingImpl extends MeetingRatingFieldTextEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order, so the divider is 5 and error_message is 6, though the parent
        // receives the divider first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.text_field_layout, 2);
        sViewsWithIds.put(R.id.text_edit, 3);
        sViewsWithIds.put(R.id.error_container, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.error_message, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    private long dirtyFlags = -1L;

    public MeetingRatingFieldTextEditBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 7 covers the root at slot 0 and the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MeetingRatingFieldTextEditBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (dirtyFlags != 0) {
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
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll takes, so a concurrent invalidate
            // lands either before or after this reset, never halfway through it.
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
