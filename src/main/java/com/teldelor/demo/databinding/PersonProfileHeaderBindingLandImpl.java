/*
 * Binds the PersonProfileHeaderBinding fields for a layout that adds an inffo_container view and
 * orders its ids differently. mapBindings fills a 19-slot array from the root, using the static id
 * table. The private constructor then reads the slots in the superclass's argument order.
 * Construction ends with a dirty flag and a rebind request. executeBindings only clears that flag,
 * because no variables are evaluated.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class PersonProfileHeaderBindingLandImpl extends PersonProfileHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids start at 1. Because inffo_container takes slot 6, every id
        // after it shifts up by one compared with PersonProfileHeaderBindingImpl: tvEmail is slot
        // 18 here but 14 there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_logo_container, 1);
        sViewsWithIds.put(R.id.logo_container, 2);
        sViewsWithIds.put(R.id.personLogo, 3);
        sViewsWithIds.put(R.id.speakerIconWrap, 4);
        sViewsWithIds.put(R.id.speakerIcon, 5);
        sViewsWithIds.put(R.id.inffo_container, 6);
        sViewsWithIds.put(R.id.personTitle, 7);
        sViewsWithIds.put(R.id.personPosition, 8);
        sViewsWithIds.put(R.id.personCompany, 9);
        sViewsWithIds.put(R.id.personLocation, 10);
        sViewsWithIds.put(R.id.accountRoles, 11);
        sViewsWithIds.put(R.id.connection_button_group, 12);
        sViewsWithIds.put(R.id.connection_button, 13);
        sViewsWithIds.put(R.id.star_progress, 14);
        sViewsWithIds.put(R.id.llPhone, 15);
        sViewsWithIds.put(R.id.tvPhone, 16);
        sViewsWithIds.put(R.id.llEmail, 17);
        sViewsWithIds.put(R.id.tvEmail, 18);
    }

    public PersonProfileHeaderBindingLandImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers the root plus the 18 ids above; 18 is the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PersonProfileHeaderBindingLandImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull View root
        , @NonNull Object[] bindings) {
        // Zero observable local fields. The fifth view argument comes from slot 6
        // (inffo_container), where PersonProfileHeaderBindingImpl passes null. The rest follow the
        // same order with shifted slots: for example, the phone row is slot 15 and its text slot
        // 16.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[13]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
            );
        // Clears the header container's tag after mapping; setRootTag then attaches this binding
        // to the root view.
        this.headerContainer.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists; requestRebind schedules executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers of mDirtyFlags, so a flag set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and its value dropped, since this binding keeps no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No local fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
