/*
 * Connects the person profile layout to the data binding runtime. mapBindings fills a 15-slot
 * array from the inflated view tree, and the private constructor passes those slots to the base
 * class and registers the header and action-button layouts as included child bindings. State lives
 * in mDirtyFlags, which every method that touches it guards with synchronized(this): invalidateAll
 * and the child change callbacks set bits, hasPendingBindings checks them before asking the
 * children, and executeBindings clears them and then runs both children's bindings. A lifecycle
 * owner set here is handed on to both children.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;

public class ActivityPersonProfileV2BindingImpl extends ActivityPersonProfileV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the length of the array mapBindings fills: slots 0 to 2 are views found by tag, 3
        // and 4 hold the included bindings, and 5 to 14 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include inside slot 1, the collapsing toolbar, becomes a person_profile_header
        // binding in slot 3; the include inside slot 2 below becomes an action_buttons binding in
        // slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"person_profile_header"},
            new int[] {3},
            new int[] {R.layout.person_profile_header});
        sIncludes.setIncludes(2, 
            new String[] {"action_buttons"},
            new int[] {4},
            new int[] {R.layout.action_buttons});
        // Views found by resource id rather than by tag; each value is the view's slot, e.g.
        // R.id.toolbar goes to slot 8, which the constructor casts to Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.info_fragment_container, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_person_title_second, 9);
        sViewsWithIds.put(R.id.toolbar_overlay_first, 10);
        sViewsWithIds.put(R.id.toolbar_person_logo, 11);
        sViewsWithIds.put(R.id.toolbar_person_title, 12);
        sViewsWithIds.put(R.id.personProfileWrongText, 13);
        sViewsWithIds.put(R.id.personProfileProgress, 14);
    }

    public ActivityPersonProfileV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be complete before the private constructor reads single slots for the
        // superclass call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPersonProfileV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange;
        // each cast must match the view type in its slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 2
            , (com.teldelor.demo.databinding.ActionButtonsBinding) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (com.teldelor.demo.databinding.PersonProfileHeaderBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Marks the included binding as belonging to this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.actionButtons);
        // Clears the tag mapBindings used to find these views; the root gets its own tag from
        // setRootTag below.
        this.buttonsContainer.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        this.containerTop.setTag(null);
        setContainedBinding(this.profileHeader);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the two child bits 0x1 and 0x2, so it marks a full rebind without
                // naming a child; each child is invalidated on its own below.
                mDirtyFlags = 0x8L;
        }
        profileHeader.invalidateAll();
        actionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, e.g. 0x2 after a header change, reports pending without asking the
            // children.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        if (actionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is recognized; any other id returns false so the caller can tell that no field
        // here took the value.
        if (9 == variableId) {
            setModel((com.teldelor.demo.participant.profile.PersonProfileV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.teldelor.demo.participant.profile.PersonProfileV2ViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is actionButtons and 1 is profileHeader, as in the flag mapping below.
        switch (localFieldId) {
            case 0 :
                return onChangeActionButtons((com.teldelor.demo.databinding.ActionButtonsBinding) object, fieldId);
            case 1 :
                return onChangeProfileHeader((com.teldelor.demo.databinding.PersonProfileHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionButtons(com.teldelor.demo.databinding.ActionButtonsBinding ActionButtons, int fieldId) {
        // Only fieldId 0 sets a bit and returns true; any other id leaves mDirtyFlags as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileHeader(com.teldelor.demo.databinding.PersonProfileHeaderBinding ProfileHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.profileHeader.setLifecycleOwner(lifecycleOwner);
        this.actionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the children run, so a change flagged during the pass is kept
            // for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(profileHeader);
        executeBindingsOn(actionButtons);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 at once.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionButtons
        flag 1 (0x2L): profileHeader
    flag mapping end*/
}
