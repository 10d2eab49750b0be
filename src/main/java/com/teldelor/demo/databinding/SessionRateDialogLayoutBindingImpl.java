/*
 * Drives the rating dialog from a SessionRatingViewModel in both directions. Star clicks and
 * rating-button clicks reach the model through six click listeners that share one dispatcher,
 * _internalCallbackOnClick, which is keyed by a source id. Edits in the note field flow back to
 * the model through an inverse binding listener that calls setNote. In the other direction,
 * setViewModel and the model's change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those flags once under the lock, attaches the listeners on the first
 * pass, and copies the model's note into the field whenever any flag is set.
 */
package com.teldelor.demo.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class SessionRateDialogLayoutBindingImpl extends SessionRateDialogLayoutBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without a binding are located by id here, at slots 8 to 16. Slots 0 to 7 hold
        // the root and the seven bound views, which mapBindings locates without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trackTitleWrap, 8);
        sViewsWithIds.put(R.id.dialogTitle, 9);
        sViewsWithIds.put(R.id.closeButtonView, 10);
        sViewsWithIds.put(R.id.rate1Wrap, 11);
        sViewsWithIds.put(R.id.rate2Wrap, 12);
        sViewsWithIds.put(R.id.rate3Wrap, 13);
        sViewsWithIds.put(R.id.rate4Wrap, 14);
        sViewsWithIds.put(R.id.rate5Wrap, 15);
        sViewsWithIds.put(R.id.rateBtnTitle, 16);
    }
    /**
     * Each callback field holds a listener built with this binding and one source id. The field
     * number does not match the id: for example, mCallback52 carries id 5 and is attached to
     * starRate5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    // Inverse Binding Event Handlers
    private InverseBindingListener rateNoteandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the note field's text changes, once executeBindings has installed it through
        // setTextWatcher.
        @Override
        public void onChange() {
            // Inverse of viewModel.note is viewModel.setNote(noteText)
            java.lang.String noteText = TextViewBindingAdapter.getTextString(rateNote);
            // mViewModel is read at the time of the change, so text typed while no model is set is
            // dropped rather than stored.
            com.teldelor.demo.session.dialogs.SessionRatingViewModel viewModel = mViewModel;
            boolean viewModelNotNull = false;
            // viewModel != null
            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {




                viewModel.setNote(((java.lang.String) (noteText)));
            }
        }
    };

    public SessionRateDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 17 slots: the root, the seven bound views, and the nine views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private SessionRateDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field slot 0. setViewModel registers the model in that slot, and
        // onFieldChange switches on it.
        super(bindingComponent, root, 1
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[6]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[1]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[2]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[3]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[4]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tags of the root and the seven bound views once mapping is done, leaving
        // those view tags empty.
        this.content.setTag(null);
        this.rateBtnWrap.setTag(null);
        this.rateNote.setTag(null);
        this.starRate1.setTag(null);
        this.starRate2.setTag(null);
        this.starRate3.setTag(null);
        this.starRate4.setTag(null);
        this.starRate5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        mCallback48 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        mCallback49 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.teldelor.demo.generated.callback.OnClickListener(this, 6);
        mCallback50 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass with flag 0x4, which attaches the listeners. The 0x7 mask in
        // executeBindings also covers 0x4, so the note is copied in that same pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for the one-time setup. This assignment overwrites any pending model
                // bits, but the 0x7 checks in executeBindings still refresh the note.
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
        // 22 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false and stores nothing.
        if (22 == variableId) {
            setViewModel((com.teldelor.demo.session.dialogs.SessionRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.teldelor.demo.session.dialogs.SessionRatingViewModel ViewModel) {
        // Registers slot 0 on the new model, so its change notifications reach onFieldChange. This
        // happens before the field is replaced and the rebind is requested.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses OR so other pending bits survive, for example 0x4 on a binding that has not run
            // its first pass yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.teldelor.demo.session.dialogs.SessionRatingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.teldelor.demo.session.dialogs.SessionRatingViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed and maps to the same flag as a new model, while
        // property 10 gets its own flag 0x2. Returning true tells the base class that a rebind is
        // needed.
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
        // Any other property of the model is ignored and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNote = null;
        // mViewModel is read once into a local variable, so every step of this pass uses the same
        // model.
        com.teldelor.demo.session.dialogs.SessionRatingViewModel viewModel = mViewModel;

        // With no model, viewModelNote stays null, and the field is given null text below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                }
        }
        // This block runs only on a pass that includes 0x4, which invalidateAll sets. Setting a
        // model later does not reattach the listeners; instead, each listener reads mViewModel
        // when it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rateBtnWrap.setOnClickListener(mCallback53);
            // Only the after-change callback is supplied, so every edit reaches
            // rateNoteandroidTextAttrChanged and, from there, setNote.
            TextViewBindingAdapter.setTextWatcher(this.rateNote, null, null, null, rateNoteandroidTextAttrChanged);
            this.starRate1.setOnClickListener(mCallback48);
            this.starRate2.setOnClickListener(mCallback49);
            this.starRate3.setOnClickListener(mCallback50);
            this.starRate4.setOnClickListener(mCallback51);
            this.starRate5.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            // That stops a note just written by setNote from being echoed back into the field.
            TextViewBindingAdapter.setText(this.rateNote, viewModelNote);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the number given to each listener in the constructor. For example, a tap on
        // starRate3 arrives as 3 and calls setStarRating(3).
        switch(sourceId) {
            case 5: {
                // Every case reads mViewModel at click time, so a click before setViewModel, or
                // after the model is set to null, does nothing.
                com.teldelor.demo.session.dialogs.SessionRatingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.setStarRating(5);
                }
                break;
            }
            case 1: {
                com.teldelor.demo.session.dialogs.SessionRatingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.setStarRating(1);
                }
                break;
            }
            case 4: {
                com.teldelor.demo.session.dialogs.SessionRatingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.setStarRating(4);
                }
                break;
            }
            case 2: {
                com.teldelor.demo.session.dialogs.SessionRatingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.setStarRating(2);
                }
                break;
            }
            // Id 6 comes from rateBtnWrap. It saves the rating instead of changing it.
            case 6: {
                com.teldelor.demo.session.dialogs.SessionRatingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.saveRating();
                }
                break;
            }
            case 3: {
                com.teldelor.demo.session.dialogs.SessionRatingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.setStarRating(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel property 10
        flag 2 (0x4L): null
    flag mapping end*/
}
