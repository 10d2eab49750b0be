/*
 * Concrete binding for the matching list item layout. A static table gives each of fourteen view
 * ids a slot in the array that mapBindings fills. The constructor then casts the slots into the
 * fifteen fields of the superclass. There are no variables or expressions, so the binding work is
 * limited to a dirty flag: invalidateAll raises it, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class MatchingListItemBindingImpl extends MatchingListItemBinding {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root MaterialCardView, which needs no entry in
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.matchingTopWrap, 1);
        sViewsWithIds.put(R.id.frameLayout2, 2);
        sViewsWithIds.put(R.id.matchingLogo, 3);
        sViewsWithIds.put(R.id.speakerIconWrap, 4);
        sViewsWithIds.put(R.id.speakerIcon, 5);
        sViewsWithIds.put(R.id.matchingTitleWrap, 6);
        sViewsWithIds.put(R.id.matchingTitle, 7);
        sViewsWithIds.put(R.id.matchingPosition, 8);
        sViewsWithIds.put(R.id.matchingCompany, 9);
        sViewsWithIds.put(R.id.matchingRankText, 10);
        sViewsWithIds.put(R.id.starWrapper, 11);
        sViewsWithIds.put(R.id.matchingStarIcon, 12);
        sViewsWithIds.put(R.id.matchingProgressBar, 13);
        sViewsWithIds.put(R.id.barrier4, 14);
    }

    public MatchingListItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are the root plus the fourteen ids above. Adding an id to the table also
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MatchingListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so the slot numbers look shuffled. barrier4 comes
        // first from slot 14, container comes from slot 0, and frameLayout2 comes from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (com.teldelor.demo.ui.views.IconTextView) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Clears the root's layout tag once the view is mapped. setRootTag then stores this
        // binding on the root so DataBindingUtil.getBinding can return it for that view.
        this.container.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
