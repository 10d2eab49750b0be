/*
 * Builds the date field binding from an inflated layout whose root is a ConstraintLayout in slot
 * 0, with six id-mapped views in slots 1 to 6. The constructor casts each slot into the base class
 * fields, then invalidateAll marks one pending pass. With no variables or observables,
 * executeBindings only clears mDirtyFlags, and hasPendingBindings reports whether that has
 * happened yet.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.textfield.TextInputLayout;

public class MeetingRatingFieldDateBindingImpl extends MeetingRatingFieldDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the private constructor; text_edit in
        // slot 3, for example, becomes textEdit.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.text_field_layout, 2);
        sViewsWithIds.put(R.id.text_edit, 3);
        sViewsWithIds.put(R.id.error_container, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.error_message, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MeetingRatingFieldDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root and the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MeetingRatingFieldDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: divider from slot 5 comes
        // first, the title text from slot 1 last.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (CustomTextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (DefiniteTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1; the next executeBindings clears it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is registered, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
