/*
 * Keeps the subject and message fields in step with a MeetingWizardViewModel in both directions;
 * the remaining views are only resolved and exposed. setViewModel and the view model's property
 * notifications OR bits into mDirtyFlags under this object's lock and request a rebind.
 * executeBindings takes and clears those bits, reads only the properties whose masks match, and
 * sets only the matching field's text. Edits flow back through two inverse listeners that call the
 * view model's setters.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldelor.demo.R;
import com.teldelor.demo.meeting.wizard.MeetingWizardViewModel;

/**
 * Binds the meeting-wizard info layout. The subject and message fields (slots 1 and 2, found by
 * their binding tags) are bound two-way to viewModel.subject and viewModel.description.
 */
public class FragmentMeetingWizardInfoBindingImpl extends FragmentMeetingWizardInfoBinding  {

    /**
     * No included layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 3 to 18 are found by view id; indices 0 to 2 (root, subject, message) are found
        // by their binding tags instead, so they have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hosts_container, 3);
        sViewsWithIds.put(R.id.hosts_list, 4);
        sViewsWithIds.put(R.id.guests_container, 5);
        sViewsWithIds.put(R.id.guests_list, 6);
        sViewsWithIds.put(R.id.duration_spinner, 7);
        sViewsWithIds.put(R.id.location_spinner, 8);
        sViewsWithIds.put(R.id.other_location_container, 9);
        sViewsWithIds.put(R.id.other_location_spinner, 10);
        sViewsWithIds.put(R.id.own_select_group, 11);
        sViewsWithIds.put(R.id.choose_all_own_products, 12);
        sViewsWithIds.put(R.id.own_products, 13);
        sViewsWithIds.put(R.id.own_contents, 14);
        sViewsWithIds.put(R.id.other_select_group, 15);
        sViewsWithIds.put(R.id.choose_all_other_products, 16);
        sViewsWithIds.put(R.id.other_products, 17);
        sViewsWithIds.put(R.id.other_contents, 18);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    // Inverse Binding Event Handlers
    private InverseBindingListener messageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.description
            String description = TextViewBindingAdapter.getTextString(message);
            // The view model is read at edit time, and text typed while none is set is dropped.
            MeetingWizardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setDescription(description);
            }
        }
    };
    private InverseBindingListener subjectandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.subject
            String subject = TextViewBindingAdapter.getTextString(FragmentMeetingWizardInfoBindingImpl.this.subject);
            // Same rule as the message listener: with no view model set, the edit is not stored
            // anywhere.
            MeetingWizardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSubject(subject);
            }
        }
    };

    public FragmentMeetingWizardInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root, subject and message, plus the 16 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingWizardInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the view model as id 0. Arguments follow the superclass
        // parameter order rather than slot order.
        super(bindingComponent, root, 1
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.chip.ChipGroup) bindings[4]
            , (android.widget.Spinner) bindings[8]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (com.google.android.material.chip.ChipGroup) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.chip.ChipGroup) bindings[14]
            , (com.google.android.material.chip.ChipGroup) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The tags that located the message and subject views are cleared once those views are
        // bound.
        this.message.setTag(null);
        this.subject.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 view model replaced or fully changed, 0x2 its subject, 0x4 its
                // description. 0x8 is in every mask below, so it alone forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one no mask tests, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the one that routes to setViewModel and the one setViewModel notifies; any
        // other id returns false.
        if (22 == variableId) {
            setViewModel((com.teldelor.demo.meeting.wizard.MeetingWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.teldelor.demo.meeting.wizard.MeetingWizardViewModel ViewModel) {
        // Moves the observer to the new view model, so its subject and description changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        // The field is assigned after registration, but both happen before the rebind request, so
        // the next pass reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that the view model variable changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.teldelor.demo.meeting.wizard.MeetingWizardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.teldelor.demo.meeting.wizard.MeetingWizardViewModel ViewModel, int fieldId) {
        // Other field ids return false, so changes to other view-model properties do not trigger a
        // rebind.
        switch (fieldId) {
            // Field id 0 means all properties changed; 19 (subject) and 4 (description) get their
            // own bits.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock keeps changes that arrive
            // during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubject = null;
        java.lang.String viewModelDescription = null;
        com.teldelor.demo.meeting.wizard.MeetingWizardViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so the getters are skipped entirely when nothing relevant is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1, 0x2 and 0x8: the subject is read again on a new view model, a subject
            // change or a full rebind.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read viewModel != null ? viewModel.getSubject() : null
                    viewModelSubject = ((viewModel) != (null)) ? (viewModel.getSubject()) : (null);
            }
            // 0xd is 0x1, 0x4 and 0x8. A subject-only change (0x2) leaves viewModelDescription
            // null, which is harmless because the write below uses the same mask.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.getDescription() : null
                    viewModelDescription = ((viewModel) != (null)) ? (viewModel.getDescription()) : (null);
            }
        }
        // 0xd leaves out the subject bit, so a subject change never resets the message text.
        if ((dirtyFlags & 0xdL) != 0) {

            // setText returns early on equal text. For example, typing "a" calls
            // setDescription("a"); if field 4 is then notified, bit 0x4 runs this line, finds "a"
            // already there, and leaves the cursor alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelDescription);
        }
        // The text watchers are attached only on a full rebind, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the after-changed hook is set, so each edit calls the inverse listener once.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.message, null, null, null, messageandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subject, null, null, null, subjectandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses the same 0xb mask as the read above, so viewModelSubject is never the unread
            // null when this line runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subject, viewModelSubject);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
