/*
 * Builds the concrete binding for recommendation_exhibitor_item. It maps twelve ids to array
 * slots, casts each slot to its view type and hands the views to the abstract base's fields. The
 * FrameLayout root is kept separately in mboundView0. There are no variables, so the one dirty bit
 * only marks that the initial pass requested by invalidateAll has not run. executeBindings clears
 * the bit and hasPendingBindings reads it, both under a lock on this object.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class RecommendationExhibitorItemBindingImpl extends RecommendationExhibitorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 12 and slot 0 is the root, which is why mapBindings below is asked
        // for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 1);
        sViewsWithIds.put(R.id.image_logo_container, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.location, 5);
        sViewsWithIds.put(R.id.location_button, 6);
        sViewsWithIds.put(R.id.buttonsWrap, 7);
        sViewsWithIds.put(R.id.message_button, 8);
        sViewsWithIds.put(R.id.star_button_wrap, 9);
        sViewsWithIds.put(R.id.star_button, 10);
        sViewsWithIds.put(R.id.star_progress, 11);
        sViewsWithIds.put(R.id.meeting_button, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags;

    public RecommendationExhibitorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RecommendationExhibitorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // buttonsWrap comes from slot 7 and wrapper from slot 1, so changing a slot in the static
        // table means changing its cast here too.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[10]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            );
        // All bits start dirty, and invalidateAll then sets exactly the one bit this binding uses.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used during mapping before setRootTag links the root back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that invalidateAll and executeBindings use to
        // write them, so the result is consistent across threads.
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before requestRebind, so the scheduled pass finds the binding dirty.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, because no view here is driven by an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
