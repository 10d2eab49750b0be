/*
 * Wires the ConstraintLayout-rooted form of fragment_tinder_swipe to a TinderSwipeHandler by
 * sending clicks on six views to six handler methods. The constructor maps 17 views, clears their
 * binding tags, builds six OnClickListener callbacks tagged with source ids 1 to 6, and calls
 * invalidateAll. That schedules executeBindings, which attaches the listeners once the full-rebind
 * flag is set. A tap returns through _internalCallbackOnClick, which reads mHandler at that moment
 * and calls the matching method, so swapping the handler needs no reattachment. mDirtyFlags is the
 * state shared by the setters, hasPendingBindings and executeBindings, and it is always accessed
 * while synchronized on this.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentTinderSwipeBindingImpl extends FragmentTinderSwipeBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing nested to bind.
        sIncludes = null;
        // Maps view ids to fixed slots 7 to 16 of the bindings array. Slots 0 to 6 hold the root
        // and the six clickable views, which mapBindings locates by their binding tags instead of
        // by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tinderSwipeView, 7);
        sViewsWithIds.put(R.id.tinderButtonsWrap, 8);
        sViewsWithIds.put(R.id.tinderMessageButtonText, 9);
        sViewsWithIds.put(R.id.tinderRejectButtonText, 10);
        sViewsWithIds.put(R.id.tinderConfirmButtonText, 11);
        sViewsWithIds.put(R.id.tinderMeetingButtonText, 12);
        sViewsWithIds.put(R.id.showMyMatchesText, 13);
        sViewsWithIds.put(R.id.showMyMatchesArrow, 14);
        sViewsWithIds.put(R.id.emptyText, 15);
        sViewsWithIds.put(R.id.matchingProgressBar, 16);
    }
    // dirty flags: 0x1 handler changed, 0x4 rebind everything
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Each listener calls back into _internalCallbackOnClick with the source id given in the
     * constructor. The number in a field's name is not that id; for example, mCallback72 carries
     * id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public FragmentTinderSwipeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root at slot 0 plus sixteen views. This must stay in step
        // with the largest slot used, 16 for matchingProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTinderSwipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slot for each field can be read
        // here. For example, errorText is slot 6, showMyMatchesWrap is slot 5 and
        // tinderMessageButton is slot 1.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[16]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.yuyakaido.android.cardstackview.CardStackView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate the bound views. setRootTag then tags
        // the root so this binding can later be found from that view.
        this.errorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showMyMatchesWrap.setTag(null);
        this.tinderConfirmButton.setTag(null);
        this.tinderMeetingButton.setTag(null);
        this.tinderMessageButton.setTag(null);
        this.tinderRejectButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 message, 2 reject, 3 confirm, 4 meeting, 5 show matches, 6 error text.
        // executeBindings attaches each listener to the view whose id matches the case in
        // _internalCallbackOnClick.
        mCallback72 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        mCallback70 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        mCallback68 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback73 = new com.teldelor.demo.generated.callback.OnClickListener(this, 6);
        mCallback71 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        // The flags become 0x4, so the first executeBindings run attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial -1 and any pending 0x1. This drops
                // nothing, because 0x4 alone makes executeBindings do everything it can.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are nonzero from construction until the first executeBindings, and again
            // after any setHandler or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the handler and 22 is the view model. A value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false without changing state.
        if (5 == variableId) {
            setHandler((com.teldelor.demo.matching.TinderSwipeHandler) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.teldelor.demo.matching.TinderSwipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.matching.TinderSwipeHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps any pending 0x4 so a full rebind that is still queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that variable id 5 changed.
        notifyPropertyChanged(5);
        // Schedules executeBindings. With only 0x1 set that pass attaches nothing, because the
        // listeners already fetch the handler at click time.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.teldelor.demo.matching.TinderSwipeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so setters that run while binding is
            // in progress mark a fresh pass instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches listeners. Flags of 0x1 alone skip this block, and that is
        // enough because dispatch reads mHandler on each tap.
        if ((dirtyFlags & 0x4L) != 0) {

            this.errorText.setOnClickListener(mCallback73);
            this.showMyMatchesWrap.setOnClickListener(mCallback72);
            this.tinderConfirmButton.setOnClickListener(mCallback70);
            this.tinderMeetingButton.setOnClickListener(mCallback71);
            this.tinderMessageButton.setOnClickListener(mCallback68);
            this.tinderRejectButton.setOnClickListener(mCallback69);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.teldelor.demo.matching.TinderSwipeHandler handler = mHandler;



        // An id outside 1 to 6 does nothing. In every case a null handler makes the tap a no-op
        // instead of throwing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.tinderMessage();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.tinderReject();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.tinderConfirm();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.tinderMeeting();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showMyMatchers();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onErrorClick();
                }
                break;
            }
        }
    }
}
