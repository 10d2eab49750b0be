/*
 * Connects the meeting rating screen's views to a MeetingRatingViewModel. It sends clicks on the
 * five star buttons to viewModel.updateStar with the star's number, and passes invalidation,
 * lifecycle owner and rebinding on to the three included child bindings. State is shared through
 * the mDirtyFlags bitmask, which is guarded by synchronized(this): setters and field-change
 * callbacks set bits, and executeBindings takes a snapshot of the bits and clears them. The
 * constructor must cast the view slots, tag the views and create the listeners before its final
 * invalidateAll, so the first binding pass has non-null listeners to attach.
 */
package com.teldelor.demo.databinding;

import android.view.View;

public class ActivityMeetingRatingBindingImpl extends ActivityMeetingRatingBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    /**
     * Describes the three included layouts. They sit inside the view in slot 1 and fill slots 7, 8
     * and 9, in the same order as their names and layout ids. The 21 is the total slot count and
     * must match the count passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 20. mapBindings uses these ids to place views that are found by
     * id into the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(
            1,
            new String[] {"meeting_rating_field_text_dropdown", "meeting_rating_like", "meeting_rating_feedback"},
            new int[] {7, 8, 9},
            new int[] {com.teldelor.demo.R.layout.meeting_rating_field_text_dropdown, com.teldelor.demo.R.layout.meeting_rating_like, com.teldelor.demo.R.layout.meeting_rating_feedback});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.toolbar, 10);
        sViewsWithIds.put(com.teldelor.demo.R.id.container_root, 11);
        sViewsWithIds.put(com.teldelor.demo.R.id.scroll_view, 12);
        sViewsWithIds.put(com.teldelor.demo.R.id.meetingRatingWrap, 13);
        sViewsWithIds.put(com.teldelor.demo.R.id.rate_title, 14);
        sViewsWithIds.put(com.teldelor.demo.R.id.check_take_place_container, 15);
        sViewsWithIds.put(com.teldelor.demo.R.id.check_meeting_take_place, 16);
        sViewsWithIds.put(com.teldelor.demo.R.id.custom_fields_container, 17);
        sViewsWithIds.put(com.teldelor.demo.R.id.next_button_container, 18);
        sViewsWithIds.put(com.teldelor.demo.R.id.next_button, 19);
        sViewsWithIds.put(com.teldelor.demo.R.id.progress_bar, 20);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x10 before any
     * binding pass reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root into a 21-slot array, using sIncludes and sViewsWithIds, and the
     * private constructor then casts each slot to its view or child binding.
     */
    public ActivityMeetingRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four observable sources, numbered 0 to 3, that
        // onFieldChange switches on.
        super(bindingComponent, root, 4
            , (com.teldelor.demo.ui.views.CustomCheckBox) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.teldelor.demo.databinding.MeetingRatingFeedbackBinding) bindings[9]
            , (com.teldelor.demo.databinding.MeetingRatingLikeBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[20]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.teldelor.demo.databinding.MeetingRatingFieldTextDropdownBinding) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
            );
        // Resets the view's tag to null once it has been placed in its slot; the root slot is
        // reset the same way below.
        this.content.setTag(null);
        // Registers each included binding as contained in this one, so its changes reach this
        // binding's onFieldChange.
        setContainedBinding(this.feedbackContainerLayout);
        setContainedBinding(this.likeContainerInclude);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.selectMemberContainer);
        // Each star button gets its number as a string tag. Click routing does not read these
        // tags; it uses the listener's source id.
        this.starIcon1.setTag("1");
        this.starIcon2.setTag("2");
        this.starIcon3.setTag("3");
        this.starIcon4.setTag("4");
        this.starIcon5.setTag("5");
        // Stores this binding on the root view so the bind and getBinding lookups can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback17 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        // Runs last, so every final listener field is set before the first binding pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10 alone, which is the only bit that makes
                // executeBindings reattach the star listeners. The child bindings are then
                // invalidated so they also rebind fully.
                mDirtyFlags = 0x10L;
        }
        selectMemberContainer.invalidateAll();
        likeContainerInclude.invalidateAll();
        feedbackContainerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are checked first, under the lock. The lock is released before each
            // child binding is asked in turn, and the first child with pending work ends the check
            // with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selectMemberContainer.hasPendingBindings()) {
            return true;
        }
        if (likeContainerInclude.hasPendingBindings()) {
            return true;
        }
        if (feedbackContainerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted, and it is routed to setViewModel. Any other id leaves
        // the binding unchanged and returns false.
        if (22 == variableId) {
            setViewModel((com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel ViewModel) {
        // Registers the view model as local field 2, replacing any earlier registration, so
        // onFieldChange case 2 hears its changes. It then marks bit 0x4, notifies id 22 and
        // schedules a rebind.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to each included binding so that they observe under the
        // same lifecycle as this binding.
        selectMemberContainer.setLifecycleOwner(lifecycleOwner);
        likeContainerInclude.setLifecycleOwner(lifecycleOwner);
        feedbackContainerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the source that changed: 0 is the feedback layout, 1 the like
        // layout, 2 the view model and 3 the select-member layout. An unknown id returns false and
        // leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackContainerLayout((com.teldelor.demo.databinding.MeetingRatingFeedbackBinding) object, fieldId);
            case 1 :
                return onChangeLikeContainerInclude((com.teldelor.demo.databinding.MeetingRatingLikeBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel) object, fieldId);
            case 3 :
                return onChangeSelectMemberContainer((com.teldelor.demo.databinding.MeetingRatingFieldTextDropdownBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackContainerLayout(com.teldelor.demo.databinding.MeetingRatingFeedbackBinding FeedbackContainerLayout, int fieldId) {
        // Only fieldId 0 counts. For example, if the feedback layout reports field 0, bit 0x1 is
        // set and true is returned; any other field id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikeContainerInclude(com.teldelor.demo.databinding.MeetingRatingLikeBinding LikeContainerInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectMemberContainer(com.teldelor.demo.databinding.MeetingRatingFieldTextDropdownBinding SelectMemberContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under one lock. A change that arrives during the pass
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x10, so the first pass attaches all five
        // listeners. A later setViewModel sets only 0x4, so the listeners are left as they are.
        if ((dirtyFlags & 0x10L) != 0) {
            this.starIcon1.setOnClickListener(mCallback17);
            this.starIcon2.setOnClickListener(mCallback18);
            this.starIcon3.setOnClickListener(mCallback19);
            this.starIcon4.setOnClickListener(mCallback20);
            this.starIcon5.setOnClickListener(mCallback21);
        }
        // The child bindings run their own pending work after this binding, in order: select
        // member, like, feedback.
        executeBindingsOn(selectMemberContainer);
        executeBindingsOn(likeContainerInclude);
        executeBindingsOn(feedbackContainerLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps a listener's source id to a star. For example, tapping starIcon3 fires mCallback19,
        // whose id is 3, so updateStar(3) is called. Each case reads mViewModel once into a local,
        // and a null view model means the click is ignored. Ids outside 1 to 5 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateStar(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateStar(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateStar(3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateStar(4);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.teldelor.demo.meeting.ratings.edit.MeetingRatingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateStar(5);
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): feedbackContainerLayout
//   flag 1 (0x2L): likeContainerInclude
//   flag 2 (0x4L): viewModel
//   flag 3 (0x8L): selectMemberContainer
