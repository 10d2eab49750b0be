/*
 * Keeps the feedback edit text and the view model's note in step in both directions:
 * executeBindings copies the note into the field, and a text listener writes typed text back
 * through setNote. setViewModel registers the model in observable slot 0, so its property changes
 * reach onFieldChange and set bits in mDirtyFlags, the state every method here shares under a lock
 * on this. Each setter or change ends in a rebind request, and the next executeBindings reads and
 * clears those bits to choose which view updates to run.
 */
package com.teldelor.demo.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.textfield.TextInputLayout;

public class MeetingRatingFeedbackBindingImpl extends MeetingRatingFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two id-only views to slots 2 and 3 of the bindings array; slot 0 is the root
        // and slot 1 has no entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.text_field_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Fires on each text change of feedbackRatingEdit once executeBindings has installed it,
     * copying the current text into the view model's note.
     */
    private InverseBindingListener feedbackRatingEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.note.get()
            String viewModelNote = TextViewBindingAdapter.getTextString(feedbackRatingEdit);
            // The view model may not be set yet; check it before writing the note back.
            MeetingRatingViewModel viewModel = mViewModel;
            if ((viewModel) != null) {
                // model.note.set(viewModelNote)
                viewModel.setNote(viewModelNote);
            }
        }
    };

    public MeetingRatingFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots: index 0 the root ConstraintLayout, 1 the edit text, 2 and 3 the views
        // mapped in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MeetingRatingFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CustomTextInputEditText) bindings[1]
            , (TextInputLayout) bindings[3]
            , (DefiniteTextView) bindings[2]
            );
        this.feedbackRatingEdit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so it swaps the all-ones start value of mDirtyFlags
        // for the listener bit 0x4 alone; the first pass then installs the watcher and sets the
        // text, which stays null until a view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Only id 22 is accepted, and its value must be a MeetingRatingViewModel or the cast
        // throws ClassCastException; any other id returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel ViewModel) {
        // Slot 0 is the localFieldId that onFieldChange routes to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole model (bit 0x1) and field id 10 the note (bit 0x2); both bits
        // lead to the same setText step, and any other field id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing under the lock means a change made during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoteGet = null;
        com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so a new model, a note change or a full invalidation
        // each rewrites the text; flags 0x2 from a note change, for example, pass this test but
        // skip the watcher step.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNoteGet = viewModel.getNote();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.feedbackRatingEdit, viewModelNoteGet);
        }
        // Only bit 0x4, which only invalidateAll sets, installs the inverse listener, so note
        // changes do not reinstall it.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.feedbackRatingEdit, null, null, null, feedbackRatingEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.note
        flag 2 (0x4L): inverse binding listener registration
    flag mapping end*/
}
