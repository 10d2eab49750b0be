/*
 * Binds the landscape badge layout. This layout adds a vertical guideline and a barcode wrapper
 * and has no personal-data block. mapBindings gathers sixteen views by slot number, and the
 * private constructor passes them to the same parent fields the portrait binding fills, in the
 * parent's parameter order. No variables or observed fields are declared, so state is limited to a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentUserBadgeBindingLandImpl extends FragmentUserBadgeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers differ from the portrait table. For example, the progress bar is slot 5 here
     * and 13 there, so each orientation needs its own table. Slot 0 stays reserved for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clBadgeTypeBlock, 1);
        sViewsWithIds.put(R.id.tvRoleHint, 2);
        sViewsWithIds.put(R.id.tvRoleTitle, 3);
        sViewsWithIds.put(R.id.badgeBackground, 4);
        sViewsWithIds.put(R.id.badgeProgressBar, 5);
        sViewsWithIds.put(R.id.guide_vertical, 6);
        sViewsWithIds.put(R.id.photo, 7);
        sViewsWithIds.put(R.id.badgeContentWrap, 8);
        sViewsWithIds.put(R.id.tvBadgeTitle, 9);
        sViewsWithIds.put(R.id.clBarQrBlock, 10);
        sViewsWithIds.put(R.id.qr_code, 11);
        sViewsWithIds.put(R.id.wrap_barcode, 12);
        sViewsWithIds.put(R.id.bar_code, 13);
        sViewsWithIds.put(R.id.code, 14);
        sViewsWithIds.put(R.id.badgeName, 15);
    }
    // views
    private final android.widget.LinearLayout rootContainer;

    public FragmentUserBadgeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 16 is one more than the highest slot, 15, so the array covers every entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentUserBadgeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null in the eighth view position stands for the personal-data block this layout
        // lacks. The guideline (slot 6) and the barcode wrapper (slot 12) fill the positions the
        // portrait binding leaves null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , null
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then links this binding to root.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because the layout has no variables. hasPendingBindings
                // treats any nonzero value as pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is nothing to observe, so the result is false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and keeps none of the values.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has no views to update, so it only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
