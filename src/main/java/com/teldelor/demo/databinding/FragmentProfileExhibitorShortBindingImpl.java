/*
 * Implements the short exhibitor binding by locating twelve views by id and handing them, together
 * with the root, to the superclass, with nothing to bind. The root is the superclass's content
 * field, so there is no separate root field. mDirtyFlags is guarded by the instance lock;
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;

public class FragmentProfileExhibitorShortBindingImpl extends FragmentProfileExhibitorShortBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 are only array indexes, and slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerWrap, 1);
        sViewsWithIds.put(R.id.logo_wrap, 2);
        sViewsWithIds.put(R.id.exhibitorImage, 3);
        sViewsWithIds.put(R.id.exhibitorTitle, 4);
        sViewsWithIds.put(R.id.locations, 5);
        sViewsWithIds.put(R.id.stands, 6);
        sViewsWithIds.put(R.id.dividerView, 7);
        sViewsWithIds.put(R.id.categoriesWrap, 8);
        sViewsWithIds.put(R.id.categoriesTitle, 9);
        sViewsWithIds.put(R.id.exhibitorCategoriesScrollView, 10);
        sViewsWithIds.put(R.id.grid_view, 11);
        sViewsWithIds.put(R.id.okButton, 12);
    }

    public FragmentProfileExhibitorShortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 is the twelve id slots plus the root slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentProfileExhibitorShortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's alphabetical parameter order. content is the third
        // parameter, so it takes bindings[0], the root RelativeLayout.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (android.widget.ScrollView) bindings[10]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            );
        // content is already assigned by the super call, so it can be used here. Its tag is
        // cleared after mapping, and setRootTag links this binding to root.
        this.content.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until the first
        // executeBindings pass clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
