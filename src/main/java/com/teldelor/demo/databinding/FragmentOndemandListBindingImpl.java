/*
 * Binds the on-demand list layout, which declares no variables or expressions, so its work is
 * locating views and tracking one dirty bit. mapBindings fills an eight-slot array, with slot 0 as
 * the root and slots 1 to 7 as the views mapped by id below. The root is kept as
 * filterableRootLayout rather than in a private root field. The constructor clears the root's tag,
 * records the binding on the root and requests a first pass, which only clears the flag.
 */
package com.teldelor.demo.databinding;

import android.view.View;

public class FragmentOndemandListBindingImpl extends FragmentOndemandListBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the array is null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.content_list_view, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.buttons_wrap, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.filter_by_wrap, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.filter_by_icon, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.filter_by_text, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.empty_text, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.content_progress_bar, 7);
    }

    public FragmentOndemandListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 covers slot 0 plus the seven id-mapped slots.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOndemandListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's binding tag before setRootTag stores this binding on it.
        this.filterableRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; it keeps hasPendingBindings true until the next pass clears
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
