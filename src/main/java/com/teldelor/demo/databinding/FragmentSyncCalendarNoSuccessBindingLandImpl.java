/*
 * Binds the Land variant of the no-success layout. The constructor maps the seven views of the
 * inflated tree into an array and hands them to the base class. A dirty-flag word records whether
 * a rebind is owed, and the rebind pass clears it. The binding has no variables or observed
 * fields, so a rebind does no view work beyond clearing the flags.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentSyncCalendarNoSuccessBindingLandImpl extends FragmentSyncCalendarNoSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the seven
        // slots here run from 0 to 6, and the count of 7 passed to mapBindings must cover them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_success_ico, 1);
        sViewsWithIds.put(R.id.no_success_title, 2);
        sViewsWithIds.put(R.id.no_success_description, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.try_again_btn, 5);
        sViewsWithIds.put(R.id.back_to_schedule_btn, 6);
    }

    public FragmentSyncCalendarNoSuccessBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSyncCalendarNoSuccessBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the view from the slot the table gave it. For example, try_again_btn was
        // put at 5 and arrives as the last argument, and back_to_schedule_btn was put at 6 and
        // arrives first.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Clears the tag the layout placed on the root container. setRootTag then records this
        // binding on the root view.
        this.syncSuccessCont.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag word with 0x1 and schedules the first rebind.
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
            // Any nonzero bit means a rebind is still owed. The check runs under the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared, because there are no bound expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
