/*
 * Connects the meeting wizard schedule layout to its binding. The public constructor maps the
 * inflated view tree into a ten-slot array. The private constructor passes nine of those views to
 * the parent, keeps the root FrameLayout itself, and then marks everything dirty. A dirty-flag
 * long, guarded by this object's lock, records pending work: invalidateAll and view model field
 * changes set bits, hasPendingBindings reads them, and executeBindings clears them without writing
 * to any view. The view model variable is accepted under one id and stored as given.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentMeetingWizardScheduleBindingImpl extends FragmentMeetingWizardScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these ids fill slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedule_container, 1);
        sViewsWithIds.put(R.id.dates_container, 2);
        sViewsWithIds.put(R.id.selectDayTitle, 3);
        sViewsWithIds.put(R.id.daysGridView, 4);
        sViewsWithIds.put(R.id.progress_bar_dates, 5);
        sViewsWithIds.put(R.id.selectTimeTitle, 6);
        sViewsWithIds.put(R.id.times_list_container, 7);
        sViewsWithIds.put(R.id.timesGridView, 8);
        sViewsWithIds.put(R.id.no_date_to_select, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMeetingWizardScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers the root plus the nine mapped ids. A smaller count would leave
        // the higher slot numbers in sViewsWithIds out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingWizardScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single case handled in
        // onFieldChange. The casts follow the slot numbers in sViewsWithIds; for example,
        // bindings[4] is the daysGridView RecyclerView. The argument order is the parent
        // constructor's, not the slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            );
        // Slot 0 holds the root FrameLayout, which has no entry in the id map, so this class keeps
        // it instead of handing it to the parent.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that the mapping step used to find this view.
        this.mboundView0.setTag(null);
        // Ties the binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. Bit 0x1 stays free for view model field
                // changes, which onChangeViewModel sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a flag set on another thread by
            // invalidateAll or onChangeViewModel is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (22 == variableId) {
            setViewModel((com.teldelor.demo.meeting.wizard.MeetingWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.teldelor.demo.meeting.wizard.MeetingWizardViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field slot 0 is the view model. Any other slot falls through and reports
                // no change.
                return onChangeViewModel((com.teldelor.demo.meeting.wizard.MeetingWizardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.teldelor.demo.meeting.wizard.MeetingWizardViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The OR keeps bits that are already pending, such as 0x2 from
                        // invalidateAll, and returning true reports that a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidation. No
            // view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
