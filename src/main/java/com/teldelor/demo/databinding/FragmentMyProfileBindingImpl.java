/*
 * Binds the my-profile fragment layout: it maps the inflated view tree into typed fields, wires
 * three click targets to a UserProfileSwipeHandler, and drives six included item bindings.
 * mapBindings fills a 25-slot array using sIncludes and sViewsWithIds. The private constructor
 * hands those slots to the parent, registers the includes and builds the click callbacks, then
 * invalidateAll schedules the first pass. Includes report changes through onFieldChange, which
 * sets bits in mDirtyFlags under the instance lock. executeBindings takes and clears those bits,
 * attaches listeners only after a full invalidation, and re-runs every included binding on each
 * pass.
 */
package com.teldelor.demo.databinding;

import android.view.View;

public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included inside the view at binding slot 3; the six include layouts
     * land in slots 5 to 10 in array order, so slot 5 is a text item and slot 10 is the
     * matchmaking item.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 25 to match the slot count passed to mapBindings; the two must agree or included
        // slots would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(3, 
            new String[] {"person_info_text_item", "person_info_text_item", "person_info_text_item", "person_info_categories_list_item", "person_info_categories_list_item", "person_info_matchmaking_item"},
            new int[] {5, 6, 7, 8, 9, 10},
            new int[] {com.teldelor.demo.R.layout.person_info_text_item, com.teldelor.demo.R.layout.person_info_text_item, com.teldelor.demo.R.layout.person_info_text_item, com.teldelor.demo.R.layout.person_info_categories_list_item, 
            com.teldelor.demo.R.layout.person_info_categories_list_item, com.teldelor.demo.R.layout.person_info_matchmaking_item});
        // Views found by resource id take slots 11 to 24, while slots 0 to 4 are located by tag,
        // and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.contentWrapView, 11);
        sViewsWithIds.put(com.teldelor.demo.R.id.headerWrap, 12);
        sViewsWithIds.put(com.teldelor.demo.R.id.imageWrap, 13);
        sViewsWithIds.put(com.teldelor.demo.R.id.profileImage, 14);
        sViewsWithIds.put(com.teldelor.demo.R.id.titleWrap, 15);
        sViewsWithIds.put(com.teldelor.demo.R.id.personTitle, 16);
        sViewsWithIds.put(com.teldelor.demo.R.id.personLocation, 17);
        sViewsWithIds.put(com.teldelor.demo.R.id.buttonsWrap, 18);
        sViewsWithIds.put(com.teldelor.demo.R.id.favoritesIcon, 19);
        sViewsWithIds.put(com.teldelor.demo.R.id.favoritesText, 20);
        sViewsWithIds.put(com.teldelor.demo.R.id.guideline, 21);
        sViewsWithIds.put(com.teldelor.demo.R.id.scheduleIcon, 22);
        sViewsWithIds.put(com.teldelor.demo.R.id.scheduleText, 23);
        sViewsWithIds.put(com.teldelor.demo.R.id.userProfileOverlay, 24);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Click callbacks are built once in the constructor, each with a source id (mCallback36 is 1,
     * mCallback37 is 2, mCallback38 is 3), and _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;

    public FragmentMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns the 25-slot array that the private constructor casts
        // from.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local fields, one per included binding, matching the six cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.teldelor.demo.databinding.PersonInfoTextItemBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[19]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.teldelor.demo.databinding.PersonInfoCategoriesListItemBinding) bindings[9]
            , (com.teldelor.demo.databinding.PersonInfoMatchmakingItemBinding) bindings[10]
            , (com.teldelor.demo.databinding.PersonInfoTextItemBinding) bindings[7]
            , (com.teldelor.demo.databinding.PersonInfoCategoriesListItemBinding) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
            , (com.teldelor.demo.databinding.PersonInfoTextItemBinding) bindings[6]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[14]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[22]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[24]
            );
        // Marks each include as contained by this binding, so rebinds requested on an include are
        // handled through this parent.
        setContainedBinding(this.company);
        // Clearing the binding tags on the tag-located views leaves only the root tagged, via
        // setRootTag below.
        this.editButton.setTag(null);
        this.favoritesWrap.setTag(null);
        this.infoContainer.setTag(null);
        setContainedBinding(this.interestCategories);
        setContainedBinding(this.matchmaking);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.message);
        setContainedBinding(this.ownCategories);
        setContainedBinding(this.position);
        this.scheduleWrap.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback37 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks are assigned, because the first pass installs them as click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x100, so the next pass reinstalls the three click listeners;
        // include bits are not needed because each include is invalidated directly below.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        company.invalidateAll();
        position.invalidateAll();
        message.invalidateAll();
        ownCategories.invalidateAll();
        interestCategories.invalidateAll();
        matchmaking.invalidateAll();
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or any include still has work; the checks stop at the
        // first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (company.hasPendingBindings()) {
            return true;
        }
        if (position.hasPendingBindings()) {
            return true;
        }
        if (message.hasPendingBindings()) {
            return true;
        }
        if (ownCategories.hasPendingBindings()) {
            return true;
        }
        if (interestCategories.hasPendingBindings()) {
            return true;
        }
        if (matchmaking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only ids 23 and 5 are consumed; any other id returns false so the caller knows the
        // variable was not taken.
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModelProfile((com.teldelor.demo.participant.UserProfileViewModel) variable);
        }
        else if (5 == variableId) {
            setHandler((com.teldelor.demo.participant.UserProfileSwipeHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelProfile(com.teldelor.demo.participant.UserProfileViewModel ViewModelProfile) {
        this.mViewModelProfile = ViewModelProfile;
    }


    @Override
    public void setHandler(com.teldelor.demo.participant.UserProfileSwipeHandler Handler) {
        // A click reads mHandler directly, so the new handler takes effect at the next click even
        // before the rebind runs; bit 0x80 and property 5 mark the change for observers.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the slot each include holds: 0 position, 1 matchmaking, 2 company,
        // 3 interestCategories, 4 message, 5 ownCategories.
        switch (localFieldId) {
            case 0 :
                return onChangePosition((com.teldelor.demo.databinding.PersonInfoTextItemBinding) object, fieldId);
            case 1 :
                return onChangeMatchmaking((com.teldelor.demo.databinding.PersonInfoMatchmakingItemBinding) object, fieldId);
            case 2 :
                return onChangeCompany((com.teldelor.demo.databinding.PersonInfoTextItemBinding) object, fieldId);
            case 3 :
                return onChangeInterestCategories((com.teldelor.demo.databinding.PersonInfoCategoriesListItemBinding) object, fieldId);
            case 4 :
                return onChangeMessage((com.teldelor.demo.databinding.PersonInfoTextItemBinding) object, fieldId);
            case 5 :
                return onChangeOwnCategories((com.teldelor.demo.databinding.PersonInfoCategoriesListItemBinding) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    /**
     * Only fieldId 0, the catch-all change id, sets this include's bit; returning true tells the
     * caller a rebind is needed, and the five handlers below follow the same pattern with their
     * own bits.
     */
    private boolean onChangePosition(com.teldelor.demo.databinding.PersonInfoTextItemBinding ViewModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchmaking(com.teldelor.demo.databinding.PersonInfoMatchmakingItemBinding ViewModelMatchmaking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompany(com.teldelor.demo.databinding.PersonInfoTextItemBinding ViewModelCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInterestCategories(com.teldelor.demo.databinding.PersonInfoCategoriesListItemBinding ViewModelInterestCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(com.teldelor.demo.databinding.PersonInfoTextItemBinding ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOwnCategories(com.teldelor.demo.databinding.PersonInfoCategoriesListItemBinding ViewModelOwnCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll; for example, flags 0x82 (handler plus
        // matchmaking) skip this block but still reach the include rebinds below.
        if ((dirtyFlags & 0x100L) != 0) {
            this.editButton.setOnClickListener(mCallback38);
            this.favoritesWrap.setOnClickListener(mCallback36);
            this.scheduleWrap.setOnClickListener(mCallback37);
        }
        // Each include is rebound on every pass whatever the flags hold.
        executeBindingsOn(company);
        executeBindingsOn(position);
        executeBindingsOn(message);
        executeBindingsOn(ownCategories);
        executeBindingsOn(interestCategories);
        executeBindingsOn(matchmaking);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every include, so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        company.setLifecycleOwner(lifecycleOwner);
        position.setLifecycleOwner(lifecycleOwner);
        message.setLifecycleOwner(lifecycleOwner);
        ownCategories.setLifecycleOwner(lifecycleOwner);
        interestCategories.setLifecycleOwner(lifecycleOwner);
        matchmaking.setLifecycleOwner(lifecycleOwner);
    }

    // sourceId: 1 favorites, 2 schedule, 3 edit profile
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHandler to a local first, so the null check and the call see the same
        // reference; a null handler makes the click do nothing.
        switch(sourceId) {
            case 1: {
                com.teldelor.demo.participant.UserProfileSwipeHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openFavorites();
                }
                break;
            }
            case 2: {
                com.teldelor.demo.participant.UserProfileSwipeHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openSchedule();
                }
                break;
            }
            case 3: {
                com.teldelor.demo.participant.UserProfileSwipeHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.editProfile();
                }
                break;
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): matchmaking
        flag 2 (0x4L): company
        flag 3 (0x8L): interestCategories
        flag 4 (0x10L): message
        flag 5 (0x20L): ownCategories
        flag 7 (0x80L): handler
        flag 8 (0x100L): click listeners, set by invalidateAll
    flag mapping end*/
}
