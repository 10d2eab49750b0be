/*
 * Binds the portrait badge layout to the parent binding's view fields. The public constructor has
 * mapBindings walk the inflated tree once. It collects views into an array indexed by the slot
 * numbers in the static table, and the private constructor passes those views to the parent in the
 * order of its parameters. The layout declares no variables and no observed fields. Because of
 * that, the dirty flag only records whether a rebind is pending, and executeBindings just clears
 * it.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentUserBadgeBindingImpl extends FragmentUserBadgeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 14 are taken here, and slot
     * 0 is kept for the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clBadgeTypeBlock, 1);
        sViewsWithIds.put(R.id.tvRoleHint, 2);
        sViewsWithIds.put(R.id.tvRoleTitle, 3);
        sViewsWithIds.put(R.id.badgeBackground, 4);
        sViewsWithIds.put(R.id.clPersonalData, 5);
        sViewsWithIds.put(R.id.photo, 6);
        sViewsWithIds.put(R.id.badgeContentWrap, 7);
        sViewsWithIds.put(R.id.tvBadgeTitle, 8);
        sViewsWithIds.put(R.id.clBarQrBlock, 9);
        sViewsWithIds.put(R.id.qr_code, 10);
        sViewsWithIds.put(R.id.bar_code, 11);
        sViewsWithIds.put(R.id.code, 12);
        sViewsWithIds.put(R.id.badgeProgressBar, 13);
        sViewsWithIds.put(R.id.badgeName, 14);
    }
    // views
    private final android.widget.LinearLayout rootContainer;

    public FragmentUserBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 15 must cover slots 0 through 14. Adding a view with a new slot means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUserBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The two nulls
        // fill positions for views this layout does not have, which the landscape variant fills
        // with a guideline and a barcode wrapper.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            , null
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , null
            );
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to the root view.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because there are no variables to track separately. Any
                // nonzero value means a rebind is pending.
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
        // The local field count passed to the parent is 0, so no observed field exists to report a
        // change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to views, so clearing the flag is the whole
            // rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
