/*
 * Connects a schedule_meeting_item_list view tree to the sixteen fields of
 * ScheduleMeetingItemListBinding. The public constructor has mapBindings place the root at slot 0
 * and each id-mapped view at its slot in a seventeen-entry array. The private constructor casts
 * those slots into the superclass arguments, keeps the root FrameLayout privately, tags it and
 * marks everything dirty. With no variables and no observed fields, the rebind step only clears
 * the dirty flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

@SuppressWarnings("unchecked")
public class ScheduleMeetingItemListBindingImpl extends ScheduleMeetingItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 16 follow this table, and 0 is left for the root. The array length passed in
        // the constructor must stay one above the highest slot.
        sViewsWithIds.put(R.id.meetingCardWrap, 1);
        sViewsWithIds.put(R.id.meetingTypeView, 2);
        sViewsWithIds.put(R.id.top_header_container, 3);
        sViewsWithIds.put(R.id.logo_wrap, 4);
        sViewsWithIds.put(R.id.logoImage, 5);
        sViewsWithIds.put(R.id.titleWrapView, 6);
        sViewsWithIds.put(R.id.meetingTitle, 7);
        sViewsWithIds.put(R.id.meetingLocation, 8);
        sViewsWithIds.put(R.id.event_date, 9);
        sViewsWithIds.put(R.id.event_time, 10);
        sViewsWithIds.put(R.id.local_time, 11);
        sViewsWithIds.put(R.id.day_alert_container, 12);
        sViewsWithIds.put(R.id.day_alert_text, 13);
        sViewsWithIds.put(R.id.location_view, 14);
        sViewsWithIds.put(R.id.table_view, 15);
        sViewsWithIds.put(R.id.organizer, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ScheduleMeetingItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the 16 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ScheduleMeetingItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. dayAlertContainer comes
        // first but from slot 12, organizer is thirteenth from slot 16, and topHeaderContainer is
        // last from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (android.view.View) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // The root FrameLayout is kept only privately. Its tag is cleared before setRootTag
        // attaches this binding to it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until the first
        // pass runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so no observable is registered that could
        // trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. The views keep whatever the layout and callers gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all ones; invalidateAll narrows it to 1 and executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
