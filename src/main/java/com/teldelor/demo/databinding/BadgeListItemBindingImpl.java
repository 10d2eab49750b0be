/*
 * Concrete binding for badge_list_item: the constructor walks the inflated tree once, gathers the
 * root LinearLayout and the twenty views with ids into a 21-slot array, casts each slot to its
 * view type for the parent's fields and keeps the root privately. There are no variables or
 * observed fields, so the rebind cycle only moves mDirtyFlags: invalidateAll marks it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings tests it. Adding or
 * removing an id in the layout means changing the slot map, the array size and the cast list
 * together.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class BadgeListItemBindingImpl extends BadgeListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots 1 to 20; e.g. R.id.star_03 goes to slot 14, which the
        // constructor casts to AppCompatImageView for star03. Slot 0 is reserved for the root, so
        // R.id.container gets 1 rather than 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.imageWrap, 2);
        sViewsWithIds.put(R.id.logo_container, 3);
        sViewsWithIds.put(R.id.personLogo, 4);
        sViewsWithIds.put(R.id.microphone_icon, 5);
        sViewsWithIds.put(R.id.top_container, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.position, 8);
        sViewsWithIds.put(R.id.company, 9);
        sViewsWithIds.put(R.id.accountRoles, 10);
        sViewsWithIds.put(R.id.star_container, 11);
        sViewsWithIds.put(R.id.star_01, 12);
        sViewsWithIds.put(R.id.star_02, 13);
        sViewsWithIds.put(R.id.star_03, 14);
        sViewsWithIds.put(R.id.star_04, 15);
        sViewsWithIds.put(R.id.star_05, 16);
        sViewsWithIds.put(R.id.exhibitor_img_container, 17);
        sViewsWithIds.put(R.id.exhibitor_img, 18);
        sViewsWithIds.put(R.id.badge_time, 19);
        sViewsWithIds.put(R.id.progress, 20);
    }
    /**
     * Every bit set at start, so the binding is pending until the constructor's invalidateAll
     * narrows it to one bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BadgeListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the twenty ids mapped above; a smaller count would leave the
        // higher slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BadgeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException; e.g. slot 5 for R.id.microphone_icon must be a MaterialButton.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[19]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no individual variable to track; any non-zero
                // value counts as pending.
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
            // No variable fields exist, so any id is reported as set and the value is discarded.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are written here; running bindings only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
}
