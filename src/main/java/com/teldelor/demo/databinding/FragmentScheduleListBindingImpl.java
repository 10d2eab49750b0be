/*
 * Concrete binding for fragment_schedule_list that only locates views; it has no variables, so a
 * binding pass just clears its dirty flag. A static table maps eighteen view ids to slots 1 to 18,
 * and mapBindings fills a nineteen-slot array with the root at slot 0. The private constructor
 * casts each slot to the superclass field it feeds, then tags the root with this binding and
 * schedules the first pass.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentScheduleListBindingImpl extends FragmentScheduleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry sends an id to the array slot mapBindings stores that view in; for example,
        // R.id.buttons_wrap goes to slot 10, which the constructor passes as buttonsWrap.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.content_wrap_view, 2);
        sViewsWithIds.put(R.id.contents_list_wrap, 3);
        sViewsWithIds.put(R.id.content_list_view, 4);
        sViewsWithIds.put(R.id.schedule_view_container, 5);
        sViewsWithIds.put(R.id.schedule_view, 6);
        sViewsWithIds.put(R.id.schedule_progress_bar, 7);
        sViewsWithIds.put(R.id.expandBtn, 8);
        sViewsWithIds.put(R.id.top_view_wrap, 9);
        sViewsWithIds.put(R.id.buttons_wrap, 10);
        sViewsWithIds.put(R.id.filter_by_wrap, 11);
        sViewsWithIds.put(R.id.filter_by_icon, 12);
        sViewsWithIds.put(R.id.filter_by_text, 13);
        sViewsWithIds.put(R.id.days_container, 14);
        sViewsWithIds.put(R.id.days_view, 15);
        sViewsWithIds.put(R.id.days_progress_bar, 16);
        sViewsWithIds.put(R.id.empty_text, 17);
        sViewsWithIds.put(R.id.content_progress_bar, 18);
    }
    // variables
    private long mDirtyFlags = -1L;
    public FragmentScheduleListBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 19 is the array length: root slot 0 plus the eighteen slots in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slot 1 is wrapped with
        // LoaderBinding.bind only when a view is there, so loader can be null.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[8]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[1] != null ? LoaderBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ProgressBar) bindings[7]
            , (com.teldelor.demo.schedule.scheduleview.ScheduleView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Slot 0 is the root, so this is the same view given to setRootTag next.
        this.filterableRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag; any nonzero value makes hasPendingBindings report true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
