/*
 * Wires the exhibitor profile screen's view tree to an ExhibitorProfileHandler: it collects the
 * screen's views into one array, hands them to the typed fields of
 * ActivityExhibitorProfileBinding, and nests two included layout bindings, header and
 * socialButtonsContainer. Six click listeners are built once in the constructor, each carrying a
 * source id, and executeBindings attaches them to six buttons only when the invalidate-all flag is
 * set. When a click arrives, _internalCallbackOnClick reads the current mHandler and calls the
 * matching handler method. A single long of dirty bits, guarded by synchronized(this), records
 * pending work for the handler and the two included bindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass through to the included bindings as well.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldelor.libraries.utils.extension.View_extKt;

public class ActivityExhibitorProfileBindingImpl extends ActivityExhibitorProfileBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    /**
     * Declares where included layouts sit in the bindings array; its size of 62 matches the array
     * length passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(62);
        // The layout-tagged view at index 1 (wrapper) holds the fragment_exhibitor_header include,
        // whose binding is stored at index 9 and later cast to FragmentExhibitorHeaderBinding as
        // header.
        sIncludes.setIncludes(1, 
            new String[]{"fragment_exhibitor_header"},
            new int[]{9},
            new int[]{com.teldelor.demo.R.layout.fragment_exhibitor_header});
        // The view at index 4 (socialContainer) holds the social_buttons include, stored at index
        // 10 and cast to SocialButtonsBinding as socialButtonsContainer.
        sIncludes.setIncludes(4, 
            new String[]{"social_buttons"},
            new int[]{10},
            new int[]{com.teldelor.demo.R.layout.social_buttons});
        // Views found by resource id rather than by layout tag take indices 11 through 61, after
        // the tagged views 0–8 and the include slots 9–10, so every slot of the 62-entry array has
        // exactly one source.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.app_bar, 11);
        sViewsWithIds.put(com.teldelor.demo.R.id.toolbar, 12);
        sViewsWithIds.put(com.teldelor.demo.R.id.scrollView, 13);
        sViewsWithIds.put(com.teldelor.demo.R.id.headerWrap, 14);
        sViewsWithIds.put(com.teldelor.demo.R.id.imageWrap, 15);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitorImage, 16);
        sViewsWithIds.put(com.teldelor.demo.R.id.exhibitorTitle, 17);
        sViewsWithIds.put(com.teldelor.demo.R.id.locations, 18);
        sViewsWithIds.put(com.teldelor.demo.R.id.standsFlexBoxView, 19);
        sViewsWithIds.put(com.teldelor.demo.R.id.buttonsWrap, 20);
        sViewsWithIds.put(com.teldelor.demo.R.id.messageIcon, 21);
        sViewsWithIds.put(com.teldelor.demo.R.id.meetingIcon, 22);
        sViewsWithIds.put(com.teldelor.demo.R.id.web_container, 23);
        sViewsWithIds.put(com.teldelor.demo.R.id.web_icon, 24);
        sViewsWithIds.put(com.teldelor.demo.R.id.web_link, 25);
        sViewsWithIds.put(com.teldelor.demo.R.id.descriptionWrap, 26);
        sViewsWithIds.put(com.teldelor.demo.R.id.descriptionTitle, 27);
        sViewsWithIds.put(com.teldelor.demo.R.id.descriptionText, 28);
        sViewsWithIds.put(com.teldelor.demo.R.id.matchmaking_container, 29);
        sViewsWithIds.put(com.teldelor.demo.R.id.matchmaking_title, 30);
        sViewsWithIds.put(com.teldelor.demo.R.id.custom_fields_list, 31);
        sViewsWithIds.put(com.teldelor.demo.R.id.video_container, 32);
        sViewsWithIds.put(com.teldelor.demo.R.id.video_title, 33);
        sViewsWithIds.put(com.teldelor.demo.R.id.video_fragment_container, 34);
        sViewsWithIds.put(com.teldelor.demo.R.id.teamWrap, 35);
        sViewsWithIds.put(com.teldelor.demo.R.id.teamProgressBar, 36);
        sViewsWithIds.put(com.teldelor.demo.R.id.teamTitle, 37);
        sViewsWithIds.put(com.teldelor.demo.R.id.teamListFragment, 38);
        sViewsWithIds.put(com.teldelor.demo.R.id.categoriesWrap, 39);
        sViewsWithIds.put(com.teldelor.demo.R.id.categoriesTitle, 40);
        sViewsWithIds.put(com.teldelor.demo.R.id.categoriesContainer, 41);
        sViewsWithIds.put(com.teldelor.demo.R.id.categories, 42);
        sViewsWithIds.put(com.teldelor.demo.R.id.person_expand_gradient, 43);
        sViewsWithIds.put(com.teldelor.demo.R.id.expand_text, 44);
        sViewsWithIds.put(com.teldelor.demo.R.id.tagsWrap, 45);
        sViewsWithIds.put(com.teldelor.demo.R.id.tagsTitle, 46);
        sViewsWithIds.put(com.teldelor.demo.R.id.tags_flexbox, 47);
        sViewsWithIds.put(com.teldelor.demo.R.id.productsWrap, 48);
        sViewsWithIds.put(com.teldelor.demo.R.id.productsProgressBar, 49);
        sViewsWithIds.put(com.teldelor.demo.R.id.productsTitle, 50);
        sViewsWithIds.put(com.teldelor.demo.R.id.products_list, 51);
        sViewsWithIds.put(com.teldelor.demo.R.id.contentWrap, 52);
        sViewsWithIds.put(com.teldelor.demo.R.id.contentProgressBar, 53);
        sViewsWithIds.put(com.teldelor.demo.R.id.contentTitle, 54);
        sViewsWithIds.put(com.teldelor.demo.R.id.contents_list, 55);
        sViewsWithIds.put(com.teldelor.demo.R.id.brandsWrap, 56);
        sViewsWithIds.put(com.teldelor.demo.R.id.brandsProgressBar, 57);
        sViewsWithIds.put(com.teldelor.demo.R.id.brandsTitle, 58);
        sViewsWithIds.put(com.teldelor.demo.R.id.brandsListFragment, 59);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_button_group, 60);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_progress, 61);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each listener field pairs with one source id: 74→1, 75→2, 76→3, 77→4, 78→5, 79→6, which is
     * the id _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback78;

    /**
     * Collects the 62 views and included bindings under root into an Object[] and delegates to the
     * private constructor, which needs that array to fill the superclass fields.
     */
    public ActivityExhibitorProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count because two observed children exist: header at local field
     * 0 and socialButtonsContainer at local field 1, which are the cases onFieldChange handles.
     */
    private ActivityExhibitorProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.ProgressBar) bindings[57]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[58]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.flexbox.FlexboxLayout) bindings[42]
            , (com.teldelor.demo.ui.views.CategoriesExpandedFrameLayout) bindings[41]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ProgressBar) bindings[53]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[54]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.teldelor.demo.ui.widget.ExpandableTextView) bindings[28]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (com.teldelor.demo.databinding.FragmentExhibitorHeaderBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.ProgressBar) bindings[49]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[50]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.teldelor.demo.databinding.SocialButtonsBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[19]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[8]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[60]
            , (android.widget.ProgressBar) bindings[61]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[47]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.ProgressBar) bindings[36]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[34]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the layout tags on the views this binding drives, so later lookups by tag do not
        // mistake them for unbound views.
        this.expandBtn.setTag(null);
        this.expandMatchmakingBtn.setTag(null);
        // Registers the included header binding as contained in this one, so its rebinds are
        // driven through this parent rather than independently.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meetingBtnContainer.setTag(null);
        this.messageBtnContainer.setTag(null);
        setContainedBinding(this.socialButtonsContainer);
        this.socialContainer.setTag(null);
        this.starButton.setTag(null);
        this.tagsExpandBtn.setTag(null);
        this.wrapper.setTag(null);
        // Tags root with this binding so a later bind on the same view finds it instead of mapping
        // the tree again.
        setRootTag(root);
        // listeners
        mCallback79 = new com.teldelor.demo.generated.callback.OnClickListener(this, 6);
        // For example, mCallback74 gets source id 1, and executeBindings attaches it to
        // messageBtnContainer, so a tap there reaches handler.onMessage.
        mCallback74 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback76 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        mCallback75 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        mCallback77 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        mCallback78 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        // This runs after the field initializer has set mDirtyFlags to all ones; invalidateAll
        // replaces that with 0x10 so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and both included bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending header, social or handler bits are
                // dropped; 0x10 alone is enough because executeBindings always runs the included
                // bindings anyway.
                mDirtyFlags = 0x10L;
        }
        this.header.invalidateAll();
        this.socialButtonsContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either included binding still
     * has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (socialButtonsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id: 9 goes to setModel, 5 to setHandler; the casts throw
     * ClassCastException if the object has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((com.teldelor.demo.exhibitor.profile.ExhibitorProfileViewModel) variable);
        }
        else if (5 == variableId) {
            setHandler((com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler) variable);
        }
        else {
            // Any other id is reported as not accepted, leaving every field untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.teldelor.demo.exhibitor.profile.ExhibitorProfileViewModel Model) {
        this.mModel = Model;
    }
    /**
     * Stores the handler that click callbacks read at click time, so a new or null handler takes
     * effect on the next click without re-attaching listeners.
     */
    @Override
    public void setHandler(@Nullable com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets the handler bit (0x8); executeBindings does not test it, but it makes
            // hasPendingBindings true and starts a rebind pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to both included bindings so their live data follows the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        socialButtonsContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a click by source id: 1 onMessage, 2 onMeeting, 3 onDescriptionExpand, 4
     * onMatchmakingExpand, 5 onTagsExpand, 6 onStar, each receiving the clicked view; ids outside
     * 1–6 do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler handler = mHandler;



                // Reads mHandler once into a local, so a concurrent setHandler cannot swap it
                // between this check and the call; with no handler, the click is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onMessage(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onMeeting(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onDescriptionExpand(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onMatchmakingExpand(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.exhibitor.profile.ExhibitorProfileHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onTagsExpand(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.teldelor.demo.filterable.OnStarClickInterface handler = mHandler;



                // Here the same mHandler is held as OnStarClickInterface, so onStar is called
                // through that interface.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onStar(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Called when an observed child reports a change: local field 0 is header and 1 is
     * socialButtonsContainer; returning true marks this binding as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.teldelor.demo.databinding.FragmentExhibitorHeaderBinding) object, fieldId);
            case 1 :
                return onChangeSocialButtonsContainer((com.teldelor.demo.databinding.SocialButtonsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change here; it sets bit 0x1, and any other fieldId returns false
     * so no rebind is requested.
     */
    private boolean onChangeHeader(com.teldelor.demo.databinding.FragmentExhibitorHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for header, but it sets bit 0x2 for socialButtonsContainer.
     */
    private boolean onChangeSocialButtonsContainer(com.teldelor.demo.databinding.SocialButtonsBinding SocialButtonsContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending work: attaches click listeners if an invalidate-all is pending, then runs
     * the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listeners never change, so they are set only on a full invalidate; header, social or
        // handler bits alone skip this block.
        if ((dirtyFlags & 0x10L) != 0) {
                View_extKt.setOnSingleClickListener(this.expandBtn, mCallback76);
                View_extKt.setOnSingleClickListener(this.expandMatchmakingBtn, mCallback77);
                View_extKt.setOnSingleClickListener(this.meetingBtnContainer, mCallback75);
                View_extKt.setOnSingleClickListener(this.messageBtnContainer, mCallback74);
                View_extKt.setOnSingleClickListener(this.starButton, mCallback79);
                View_extKt.setOnSingleClickListener(this.tagsExpandBtn, mCallback78);
        }
        // Runs pending bindings of each included layout on every pass, whatever the dirty bits
        // say.
        executeBindingsOn(header);
        executeBindingsOn(socialButtonsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): socialButtonsContainer
        flag 3 (0x8L): handler
        flag 4 (0x10L): all, set by invalidateAll
    flag mapping end*/
}
