/*
 * Concrete binding for list_item_exhibitor that also owns the nested ThreeIconsBinding of its
 * include. The constructor maps the tree into thirteen slots, registers the nested binding as
 * contained, and invalidates both. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to buttonsWrap, so the include is refreshed, tracked and scoped
 * together with its host. Local field 0 observes the included binding. When that binding reports a
 * whole change, bit 0x1 of mDirtyFlags is set, while 0x2 is the bit invalidateAll uses.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemExhibitorBindingImpl extends ListItemExhibitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the total slot count, the same size the mapBindings call below uses.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Inside the view at slot 1 (buttonsWrapView), the include of three_icons takes slot 2.
        // That slot holds the include's binding object rather than a view, which is why the
        // constructor casts bindings[2] to ThreeIconsBinding.
        sIncludes.setIncludes(1, 
            new String[] {"three_icons"},
            new int[] {2},
            new int[] {com.teldelor.demo.R.layout.three_icons});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 12 go to the views with ids. Slot 0 is the root, and slots 1 and 2 come from
        // the include table above.
        sViewsWithIds.put(com.teldelor.demo.R.id.wrapper, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.top_container, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.imageWrap, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.image, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.name, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.secondField, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.thirdField, 9);
        sViewsWithIds.put(com.teldelor.demo.R.id.standsFlexBoxView, 10);
        sViewsWithIds.put(com.teldelor.demo.R.id.tags_flexbox, 11);
        sViewsWithIds.put(com.teldelor.demo.R.id.ribbon_new, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemExhibitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemExhibitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 1 because the single observed local field is the nested binding,
        // handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.teldelor.demo.databinding.ThreeIconsBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            );
        // Links buttonsWrap to this binding, so rebind requests from the include are routed
        // through this binding.
        setContainedBinding(this.buttonsWrap);
        // The include's host frame and the root both have their marker tags cleared once the tree
        // is mapped.
        this.buttonsWrapView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and 0x1 is kept for changes reported by
                // buttonsWrap, so the two sources never share a bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so one call refreshes both layouts.
        buttonsWrap.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the host, even when mDirtyFlags is 0.
        if (buttonsWrap.hasPendingBindings()) {
            return true;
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
        // Only local field 0, buttonsWrap, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonsWrap((com.teldelor.demo.databinding.ThreeIconsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class a rebind is needed. Other field ids leave the flags
     * alone and return false.
     */
    private boolean onChangeButtonsWrap(com.teldelor.demo.databinding.ThreeIconsBinding ButtonsWrap, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the include, so LiveData it observes follows the host's
        // lifecycle.
        buttonsWrap.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The host flags are cleared first, and then the include runs its own pending bindings. A
        // change seen by the include is still applied even though the host has nothing of its own
        // to bind.
        executeBindingsOn(buttonsWrap);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
