/*
 * Binds the group chat contact row: a ConstraintLayout root and seven views with ids, with no
 * variables or observed fields. The constructor builds an eight-slot array through mapBindings,
 * passes the views to the parent in its parameter order, stores the binding on the root and marks
 * itself dirty. A rebind only clears mDirtyFlags, since no expressions are bound.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class CreateGroupChatContactListItemBindingImpl extends CreateGroupChatContactListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 7 in the order they are put here, with 0 left for the root, so
        // check_wrap is last at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_wrap, 1);
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.position, 5);
        sViewsWithIds.put(R.id.company, 6);
        sViewsWithIds.put(R.id.check_wrap, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CreateGroupChatContactListItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Size 8 covers slots 0 to 7.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    private CreateGroupChatContactListItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The parent's parameters are in field-name order, so the slots are read out of sequence:
        // checkWrap from 7, then company from 6.
        super(component, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field and the root tag are set.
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
        // The flag is read under the same lock used by invalidateAll and executeBindings.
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
        // No expressions to evaluate, so a rebind only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
