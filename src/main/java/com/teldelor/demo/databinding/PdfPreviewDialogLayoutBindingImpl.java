/*
 * Binds the PDF preview dialog and routes its left and right button clicks to a
 * PdfPreviewDialogViewHandler. mapBindings fills an 11-entry array and the constructor passes the
 * cast views to the parent's fields. Two click callbacks, with source ids 1 and 2, are created
 * once and installed by executeBindings after a full invalidation. A click goes through
 * _internalCallbackOnClick, which reads the current mHandler at that moment. mDirtyFlags has one
 * bit for the handler (0x1) and one for a full rebind (0x2).
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.content.pdf.PdfPreviewDialogViewHandler;
import com.teldelor.demo.generated.callback.OnClickListener;
import com.teldelor.libraries.utils.extension.View_extKt;

public class PdfPreviewDialogLayoutBindingImpl extends PdfPreviewDialogLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 (the left and right buttons) and slot 0 (the root FrameLayout) are missing
        // because mapBindings finds them by tag rather than by id. That is why the constructor
        // clears exactly those three tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.title_container, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.full_image_pager, 7);
        sViewsWithIds.put(R.id.page_counter, 8);
        sViewsWithIds.put(R.id.preview_list, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }
    /**
     * The root FrameLayout has no public field in the parent, so this class keeps its own
     * reference to it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public PdfPreviewDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PdfPreviewDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] goes to leftButton and bindings[2] to rightButton; the rest follow the id
        // table above, matched to the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.leftButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        // Both callbacks point back to this object. The second argument is the sourceId that
        // _internalCallbackOnClick switches on: 1 for left and 2 for right.
        mCallback29 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only variable id 5, the handler, is accepted, and any other id returns false. A value
        // that is not a PdfPreviewDialogViewHandler throws ClassCastException at the cast.
        boolean variableSet = true;
        // 5 is the id of the handler variable
        if (5 == variableId) {
            setHandler((com.teldelor.demo.content.pdf.PdfPreviewDialogViewHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable PdfPreviewDialogViewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Setting only bit 0x1 does not re-install the listeners. This is not needed, because
            // the callbacks read mHandler when the click happens.
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of this binding that the handler property changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor's invalidateAll leaves the flags at 0x2, so the listeners are
        // installed. A later setHandler leaves 0x1, so this test fails and the existing listeners
        // stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            View_extKt.setOnSingleClickListener(this.leftButton, mCallback28);
            View_extKt.setOnSingleClickListener(this.rightButton, mCallback29);
        }
    }
    /**
     * Copying mHandler into a local keeps the null check and the call on the same object, even if
     * setHandler runs in between.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.teldelor.demo.content.pdf.PdfPreviewDialogViewHandler handler = mHandler;



        // A null handler makes the click do nothing, and a sourceId other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                // handler.onLeft()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onLeft();
                }
                break;
            }
            case 2: {
                // handler.onRight()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onRight();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
