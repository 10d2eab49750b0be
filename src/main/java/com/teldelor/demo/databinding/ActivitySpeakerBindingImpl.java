/*
 * Binds the speaker profile screen to a SpeakerProfileViewModel and a SpeakerProfileInteraction
 * handler, and wires five clickable views to them. The constructor maps the inflated tree into a
 * 37-slot array and hands the views to the base class. It then creates one click listener per
 * source id 1 to 5 and marks everything dirty. executeBindings installs those listeners only on a
 * full invalidation. The listeners read mModel or mHandler at click time, so swapping either later
 * changes what a click reaches without reinstalling anything. mDirtyFlags is shared between the
 * setters and executeBindings and is only touched under the instance lock.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.ExpandableTextView;
import com.teldelor.demo.ui.widget.StarProgressGroup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ActivitySpeakerBindingImpl extends ActivitySpeakerBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 36 of the bindings array; slots 0 to 5 hold the root and the
     * five clickable views, which are not in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One bit per dirty source: 0x1 model, 0x2 handler, 0x4 full rebind. Starting at -1 sets every
     * bit until invalidateAll replaces it with 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id: mCallback94 uses
     * 5, mCallback92 uses 3, mCallback90 uses 1, mCallback93 uses 4 and mCallback91 uses 2.
     */
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback93;
    private final android.view.View.OnClickListener mCallback91;

    static {
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.speaker_content_container, 10);
        sViewsWithIds.put(R.id.headerWrap, 11);
        sViewsWithIds.put(R.id.logo_container, 12);
        sViewsWithIds.put(R.id.imageWrap, 13);
        sViewsWithIds.put(R.id.speakerProfileImage, 14);
        sViewsWithIds.put(R.id.microphone_icon, 15);
        sViewsWithIds.put(R.id.titleWrap, 16);
        sViewsWithIds.put(R.id.speakerTitle, 17);
        sViewsWithIds.put(R.id.speakerPosition, 18);
        sViewsWithIds.put(R.id.speakerCompany, 19);
        sViewsWithIds.put(R.id.speakerLocation, 20);
        sViewsWithIds.put(R.id.buttonsWrap, 21);
        sViewsWithIds.put(R.id.messageIcon, 22);
        sViewsWithIds.put(R.id.meetingIcon, 23);
        sViewsWithIds.put(R.id.speakerInfoWrap, 24);
        sViewsWithIds.put(R.id.speakerInfoTitle, 25);
        sViewsWithIds.put(R.id.speakerInfoText, 26);
        sViewsWithIds.put(R.id.matchmaking_container, 27);
        sViewsWithIds.put(R.id.matchmaking_title, 28);
        sViewsWithIds.put(R.id.custom_fields_list, 29);
        sViewsWithIds.put(R.id.sessionsWrap, 30);
        sViewsWithIds.put(R.id.sessionsTitleWrap, 31);
        sViewsWithIds.put(R.id.sessionsTitle, 32);
        sViewsWithIds.put(R.id.sessionsProgressBar, 33);
        sViewsWithIds.put(R.id.sessionsContent, 34);
        sViewsWithIds.put(R.id.star_button_group, 35);
        sViewsWithIds.put(R.id.star_progress, 36);
    }

    public ActivitySpeakerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count: the root, the five clickable views and the 31 ids in sViewsWithIds
        // (6 to 36), since 1 + 5 + 31 = 37.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ActivitySpeakerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 are cast to the clickable views' types here. The argument order must match
        // the base class constructor, so a layout change that moves a view means changing both
        // sViewsWithIds and this list.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[6], (LinearLayout) bindings[21],
                (CoordinatorLayout) bindings[8], (RecyclerView) bindings[29], (AppCompatTextView) bindings[4],
                (ConstraintLayout) bindings[11], (MaterialCardView) bindings[13], (FrameLayout) bindings[12],
                (ConstraintLayout) bindings[27], (DefiniteTextView) bindings[28], (AppCompatTextView) bindings[23],
                (MaterialCardView) bindings[2], (AppCompatTextView) bindings[22], (MaterialCardView) bindings[1],
                (MaterialButton) bindings[15], (NestedScrollView) bindings[9], (FrameLayout) bindings[34],
                (ProgressBar) bindings[33], (DefiniteTextView) bindings[32], (RelativeLayout) bindings[31],
                (ConstraintLayout) bindings[30], (DefiniteTextView) bindings[19], (LinearLayout) bindings[10],
                (MaterialIconTextView) bindings[3], (ExpandableTextView) bindings[26],
                (DefiniteTextView) bindings[25], (LinearLayout) bindings[24], (DefiniteTextView) bindings[20],
                (DefiniteTextView) bindings[18], (CacheableExternalImage) bindings[14],
                (DefiniteTextView) bindings[17], (StateIconButton) bindings[5], (StarProgressGroup) bindings[35],
                (ProgressBar) bindings[36], (LinearLayout) bindings[16], (Toolbar) bindings[7]);
        // Clears the tags on the root and the five clickable views once they have been mapped.
        this.expandMatchmakingBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meetingIconView.setTag(null);
        this.messageIconView.setTag(null);
        this.speakerInfoExpand.setTag(null);
        this.starButton.setTag(null);
        // Registers this binding on the root view so the view can be traced back to it.
        setRootTag(root);
        // Listeners are created before invalidateAll, so the first executeBindings has non-null
        // listeners to install.
        this.mCallback94 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        this.mCallback92 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        this.mCallback90 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        this.mCallback93 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        this.mCallback91 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than OR-ing it in, so pending model or handler bits are dropped.
            // Nothing is lost, because executeBindings reacts only to 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a model or handler bit that executeBindings
            // will not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 9 and 5 are accepted; any other id returns false and leaves the binding
        // untouched. A value of the wrong type fails the cast with ClassCastException.
        if (9 == variableId) {
            setModel((com.teldelor.demo.session.viewmodel.SpeakerProfileViewModel) variable);
        } else if (5 == variableId) {
            setHandler((com.teldelor.demo.session.SpeakerProfileInteraction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.teldelor.demo.session.viewmodel.SpeakerProfileViewModel Model) {
        // The field is stored before the flag, so the rebind requested below sees the new model.
        // Setting the same model again still marks 0x1 and requests a rebind.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable routes to this setter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.session.SpeakerProfileInteraction Handler) {
        // A null handler is accepted; clicks routed to it are then ignored by the null checks in
        // _internalCallbackOnClick.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the base gets 0 local fields), so no change is ever
        // reported.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the ones given to the listeners in the constructor: 1 message view, 2
        // meeting view, 3 info expand, 4 matchmaking expand, 5 star button. Each case reads the
        // field once into a local, so a setter running meanwhile cannot null it between the check
        // and the call.
        switch (sourceId) {
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                com.teldelor.demo.session.SpeakerProfileInteraction handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onMessage(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                com.teldelor.demo.session.SpeakerProfileInteraction handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onMeeting(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean handlerJavaLangObjectNull = false;
                com.teldelor.demo.session.SpeakerProfileInteraction handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onInfoExpand(callbackArg_0);
                }
                break;
            }
            // Unlike the other cases, this one goes to the model, so it does nothing until
            // setModel has been given a non-null model.
            case 4: {
                boolean modelJavaLangObjectNull = false;
                com.teldelor.demo.session.viewmodel.SpeakerProfileViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.updateMatchmakingInfoExpand();
                }
                break;
            }
            case 5: {
                boolean handlerJavaLangObjectNull = false;
                // The same mHandler field is read through the OnStarClickInterface type to reach
                // onStar.
                com.teldelor.demo.filterable.OnStarClickInterface handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onStar(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock. A setter that runs during
            // the bind therefore sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are installed only on a full invalidation; model or handler changes alone
        // (0x1, 0x2) skip this block. That is enough because the listeners read mModel and
        // mHandler at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each view gets the listener whose source id routes to its action, installed through
            // the setOnSingleClickListener View extension rather than setOnClickListener.
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.expandMatchmakingBtn, (android.view.View.OnClickListener)mCallback93);
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.meetingIconView, (android.view.View.OnClickListener)mCallback91);
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.messageIconView, (android.view.View.OnClickListener)mCallback90);
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.speakerInfoExpand, (android.view.View.OnClickListener)mCallback92);
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.starButton, (android.view.View.OnClickListener)mCallback94);
        }
    }

}
