/*
 * Wires a brand item layout whose root RelativeLayout holds a FrameLayout, starWrap, that includes
 * the star_container layout as a nested StarContainerBinding. mapBindings fills nine slots and
 * creates the nested binding for slot 2 from the include table. This binding owns the nested one:
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each pass through to
 * starContainer. A change reported by starContainer marks this binding dirty through
 * onFieldChange.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public class BrandListItemBindingImpl extends BrandListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count given to mapBindings. setIncludes says the view in slot 1
        // includes R.layout.star_container, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"star_container"}, new int[]{2}, new int[]{R.layout.star_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 3);
        sViewsWithIds.put(R.id.imageWrap, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.title_container, 6);
        sViewsWithIds.put(R.id.brand_title, 7);
        sViewsWithIds.put(R.id.brand_name, 8);
    }

    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a starContainer change and bit 0x2 a full invalidation. -1 sets every bit
     * until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public BrandListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BrandListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding, which onFieldChange sees
        // as local id 0. Slots are passed in field order, so slot 8 comes first and slot 3 last.
        super(bindingComponent, root, 1
            , (DefiniteTextView) bindings[8]
            , (DefiniteTextView) bindings[7]
            , (CacheableExternalImage) bindings[5]
            , (MaterialCardView) bindings[4]
            , (StarContainerBinding) bindings[2]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (MaterialCardView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of starContainer, so a rebind the nested binding asks
        // for is scheduled through this one.
        setContainedBinding(this.starContainer);
        this.starWrap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 2 (0b10), which drops any pending 0x1 star change
                // because the full pass covers it.
                mDirtyFlags = 2L;
        }
        // The nested binding is invalidated too, so its own views are refreshed in the same pass.
        starContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending whenever the nested one is, even when its own flags are
        // 0.
        if (starContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStarContainer((StarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStarContainer(StarContainerBinding StarContainer, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, after invalidateAll the flags are 2, a star change ORs in 1 to
                    // give 3, and executeBindings resets them to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending pass after clearing this binding's flags, so both are
        // current after one call.
        ViewDataBinding.executeBindingsOn(starContainer);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the nested binding, so its observers follow the same lifecycle
        // as this one.
        starContainer.setLifecycleOwner(lifecycleOwner);
    }
}
