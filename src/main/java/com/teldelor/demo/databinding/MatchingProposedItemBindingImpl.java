/*
 * Connects the views of the matching proposed item layout to the fields of
 * MatchingProposedItemBinding and keeps the rebind state for them. The static table gives each
 * view id a slot from 1 to 22. mapBindings walks the inflated tree under root and fills a 23-slot
 * array, with slot 0 holding the root FrameLayout. The private constructor then casts each slot
 * into the matching superclass field. Afterwards invalidateAll marks the binding dirty and asks
 * for a rebind, but executeBindings only clears the flag because nothing is bound by expression.
 * The flag is read and written under the instance lock.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MatchingProposedItemBindingImpl extends MatchingProposedItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the bindings array. The private
        // constructor reads exactly these slots, so adding a view field means adding its id here,
        // raising the array size passed to mapBindings, and casting the new slot in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.itemWrapView, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.imageWrap, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.logo_container, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.proposedLogo, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.microphone_icon, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.proposedTitleWrap, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.proposedPersonTitle, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.proposedPersonPosition, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.proposedPersonCompany, 9);
        sViewsWithIds.put(com.teldelor.demo.R.id.proposedPersonLocation, 10);
        sViewsWithIds.put(com.teldelor.demo.R.id.proposedProgressWrap, 11);
        sViewsWithIds.put(com.teldelor.demo.R.id.proposedProgressText, 12);
        sViewsWithIds.put(com.teldelor.demo.R.id.scrollView, 13);
        sViewsWithIds.put(com.teldelor.demo.R.id.proposedCategoriesWrap, 14);
        sViewsWithIds.put(com.teldelor.demo.R.id.proposedCategoriesTitle, 15);
        sViewsWithIds.put(com.teldelor.demo.R.id.proposedCategoriesFlexbox, 16);
        sViewsWithIds.put(com.teldelor.demo.R.id.proposedText, 17);
        sViewsWithIds.put(com.teldelor.demo.R.id.tvMatchMakingInformationEmpty, 18);
        sViewsWithIds.put(com.teldelor.demo.R.id.left_overlay, 19);
        sViewsWithIds.put(com.teldelor.demo.R.id.matchingOutImage, 20);
        sViewsWithIds.put(com.teldelor.demo.R.id.right_overlay, 21);
        sViewsWithIds.put(com.teldelor.demo.R.id.matchingInImage, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;

    public MatchingProposedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 is the array length: slot 0 for the root plus the 22 slots listed above. It must
        // stay larger than the highest slot index, 22, or that slot has no room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MatchingProposedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. Arguments follow the superclass parameter order, not slot order. For example,
        // the first view passed is imageWrap from slot 2 and the second is itemWrapView from slot
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[22]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ScrollView) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
            );
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root view that mapBindings used to recognise it. setRootTag then
        // stores this binding on root so it can be found again from the view.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it schedules sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because readers only test the flag for nonzero.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later. Until it runs, the flag stays set and
        // hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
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
        // No observable fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. There are no expressions to apply, so a rebind changes no
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
