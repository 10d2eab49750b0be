/*
 * Binds the profile header layout to its views without evaluating any data variables. The static
 * table gives each view that has an id a slot, the public constructor has mapBindings fill an
 * 18-slot array from the root, and the private constructor passes those slots to the superclass
 * fields. Construction ends by marking the binding dirty and requesting a rebind. With nothing to
 * evaluate, executeBindings only clears the dirty flag, so the rebind cycle just keeps
 * hasPendingBindings accurate.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class PersonProfileHeaderBindingImpl extends PersonProfileHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings puts the root view in slot 0. Each number here must
        // match the index read in the private constructor: R.id.tvEmail goes to slot 14, which
        // becomes the second-to-last view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_logo_container, 1);
        sViewsWithIds.put(R.id.logo_container, 2);
        sViewsWithIds.put(R.id.personLogo, 3);
        sViewsWithIds.put(R.id.speakerIconWrap, 4);
        sViewsWithIds.put(R.id.speakerIcon, 5);
        sViewsWithIds.put(R.id.personTitle, 6);
        sViewsWithIds.put(R.id.personPosition, 7);
        sViewsWithIds.put(R.id.personCompany, 8);
        sViewsWithIds.put(R.id.personLocation, 9);
        sViewsWithIds.put(R.id.accountRoles, 10);
        sViewsWithIds.put(R.id.llPhone, 11);
        sViewsWithIds.put(R.id.tvPhone, 12);
        sViewsWithIds.put(R.id.llEmail, 13);
        sViewsWithIds.put(R.id.tvEmail, 14);
        sViewsWithIds.put(R.id.connection_button_group, 15);
        sViewsWithIds.put(R.id.connection_button, 16);
        sViewsWithIds.put(R.id.star_progress, 17);
    }

    public PersonProfileHeaderBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root plus the 17 ids above, with slot 17 as the highest used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PersonProfileHeaderBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull View root
        , @NonNull Object[] bindings) {
        // The 0 means no observable local fields are tracked. The fifth view argument is null
        // because no slot in the table above supplies it. PersonProfileHeaderBindingLandImpl fills
        // the same position from its inffo_container slot.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[16]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            );
        // Clears the header container's tag once mapping has read it; setRootTag then attaches
        // this binding to the root view.
        this.headerContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so a first rebind is scheduled even though no
        // variables exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag this binding has. requestRebind then schedules
                // executeBindings, which clears it again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: every id is reported as set and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
