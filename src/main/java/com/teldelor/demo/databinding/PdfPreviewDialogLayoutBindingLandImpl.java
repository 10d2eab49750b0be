/*
 * Binds the landscape PDF preview dialog layout: it exposes the views through the
 * PdfPreviewDialogLayoutBinding fields and connects the left and right buttons to a
 * PdfPreviewDialogViewHandler. The constructor maps the inflated view tree into an 11-slot array,
 * passes the typed views to the base class and creates two click callbacks with source ids 1 and
 * 2. Dirty flags guarded by the object's lock record what must be rebound. executeBindings
 * consumes those flags and attaches the single-click listeners only when bit 0x2 is set. Each
 * click comes back through _internalCallbackOnClick, which reads whatever handler is current at
 * that moment.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class PdfPreviewDialogLayoutBindingLandImpl extends PdfPreviewDialogLayoutBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 (the root frame and
        // the two side buttons) are not listed here, so mapBindings finds them through their
        // layout tags instead.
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
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public PdfPreviewDialogLayoutBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 11 covers indices 0 to 10, which reaches the highest mapped slot, 10
        // (progressBar).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PdfPreviewDialogLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange never has anything to
        // react to.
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
        // Clears the tags that mapBindings used to find these views. setRootTag then records this
        // binding on the root view.
        this.leftButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback60 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        // Called in the constructor so that the first rebind pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x2 is enough for executeBindings to attach both listeners. Bit
                // 0x1 stays clear until setHandler runs.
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
        boolean variableSet = true;
        // 5 is the id of the handler variable
        if (5 == variableId) {
            setHandler((com.teldelor.demo.content.pdf.PdfPreviewDialogViewHandler) variable);
        }
        else {
            // Any id other than the handler's leaves the binding unchanged and returns false,
            // telling the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.content.pdf.PdfPreviewDialogViewHandler Handler) {
        // The handler is read only when a click arrives, so a replacement takes effect on the next
        // click without reattaching listeners. Bit 0x1 is recorded even though executeBindings
        // never tests it.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing the flags inside the lock means a concurrent setHandler or
            // invalidateAll sets fresh bits for the next pass instead of losing them. For example,
            // if setHandler runs before the first pass, the flags hold 0x2 | 0x1 = 0x3, and 0x3 &
            // 0x2 is nonzero, so the listeners are set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.leftButton, this.mCallback59);
            com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.rightButton, this.mCallback60);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.teldelor.demo.content.pdf.PdfPreviewDialogViewHandler handler = mHandler;



        // When no handler is set, clicks on either button are dropped.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // A source id other than 1 or 2 matches no case and does nothing.
            switch(sourceId) {
                case 1: {
                    handler.onLeft();
                    break;
                }
                case 2: {
                    handler.onRight();
                    break;
                }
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
