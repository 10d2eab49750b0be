/*
 * Wires the FrameLayout-rooted form of fragment_tinder_swipe to a TinderSwipeHandler by forwarding
 * taps on six views to six handler methods. Construction maps 17 views, clears their binding tags,
 * creates six OnClickListener callbacks with source ids 1 to 6, then calls invalidateAll to queue
 * executeBindings. That pass attaches the listeners while the full-rebind flag is set. Taps come
 * back through _internalCallbackOnClick, which looks up mHandler when each tap arrives. The slot
 * layout and ids match the ConstraintLayout-rooted class, so both forms fill the same base fields
 * in the same way. mDirtyFlags links the setters, hasPendingBindings and executeBindings under a
 * lock on this.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentTinderSwipeBindingLandImpl extends FragmentTinderSwipeBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included from other layouts.
        sIncludes = null;
        // View ids go to slots 7 to 16. The root and the six clickable views take slots 0 to 6 and
        // are found by their binding tags.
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
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The suffix in each listener name is unrelated to its source id; for example, mCallback22
     * carries id 1 and mCallback27 carries id 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentTinderSwipeBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 17 entries: the root at index 0 and sixteen views up to
        // matchingProgressBar at 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTinderSwipeBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. For example, bindings[6]
        // becomes errorText and bindings[7] becomes tinderSwipeView.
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
        // Removes the mapping tags from the bound views, and setRootTag then marks the root so the
        // binding can be retrieved from it.
        this.errorText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showMyMatchesWrap.setTag(null);
        this.tinderConfirmButton.setTag(null);
        this.tinderMeetingButton.setTag(null);
        this.tinderMessageButton.setTag(null);
        this.tinderRejectButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.teldelor.demo.generated.callback.OnClickListener(this, 6);
        // Source ids: 1 message, 2 reject, 3 confirm, 4 meeting, 5 show matches, 6 error text.
        // These match the cases in _internalCallbackOnClick.
        mCallback25 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
        mCallback24 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        // Setting flag 0x4 ensures the first binding pass attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting -1 and any queued 0x1, which 0x4 already covers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 routes to setHandler and id 22 to setViewModel. A mismatched value type fails with
        // ClassCastException, and unknown ids return false.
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
            // OR preserves a 0x4 that is still waiting to be bound.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change observers of this binding that variable id 5 changed.
        notifyPropertyChanged(5);
        // Queues a binding pass. With flags of 0x1 only, that pass leaves the listeners untouched,
        // since they read the handler per tap.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.teldelor.demo.matching.TinderSwipeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared atomically, so a setter that runs during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full rebind. They stay attached across later handler
        // changes, which need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.errorText.setOnClickListener(mCallback27);
            this.showMyMatchesWrap.setOnClickListener(mCallback26);
            this.tinderConfirmButton.setOnClickListener(mCallback24);
            this.tinderMeetingButton.setOnClickListener(mCallback25);
            this.tinderMessageButton.setOnClickListener(mCallback22);
            this.tinderRejectButton.setOnClickListener(mCallback23);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.teldelor.demo.matching.TinderSwipeHandler handler = mHandler;



        // Ids other than 1 to 6 fall through silently. A null handler turns every tap into a
        // no-op.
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
