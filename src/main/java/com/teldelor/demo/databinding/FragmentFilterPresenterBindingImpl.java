/*
 * Concrete binding for the filter presenter: it maps six views, builds one click listener at
 * construction, and installs it on confirmIcon during the first executeBindings. Clicks reach
 * _internalCallbackOnClick, which reads mHandler at that moment and forwards to onConfirm, so
 * setHandler may be called before or after binding without reinstalling the listener. mDirtyFlags
 * uses bit 0x1 for a handler change and bit 0x2 for a full invalidation; only 0x2 leads to view
 * work.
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
import com.teldelor.demo.filterable.filterselection.FilterPresentInteraction;
import com.teldelor.demo.generated.callback.OnClickListener;

public class FragmentFilterPresenterBindingImpl extends FragmentFilterPresenterBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 5 come from ids. Slot 0 is the root FrameLayout, and slot 1, confirmIcon, is not
    // listed, so mapBindings finds it by its binding tag.
    sViewsWithIds.put(R.id.listView, 2);
    sViewsWithIds.put(R.id.confirmWrapView, 3);
    sViewsWithIds.put(R.id.confirmView, 4);
    sViewsWithIds.put(R.id.progress, 5);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Created once and reused, so rebinding never swaps the listener object on confirmIcon.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback30;

  private long mDirtyFlags = -1L;

  public FragmentFilterPresenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root, confirmIcon and the four id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentFilterPresenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.ProgressBar) bindings[5]
        );
    // confirmIcon and the root were found by tag, so both tags are cleared once mapping is done.
    this.confirmIcon.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source id 1 names this callback; _internalCallbackOnClick ignores the id because this is the
    // only callback.
    this.mCallback30 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId,
      @Nullable Object object,
      int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) { 
    boolean variableSet = true;
    // Only id 5 is accepted, the same id setHandler passes to notifyPropertyChanged; any other id
    // returns false so the caller knows the variable is not part of this layout.
    if (5 == variableId) {
      setHandler((FilterPresentInteraction) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a setHandler or invalidateAll that arrives
    // during this run marks a new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation installs the listener; a handler change alone needs no view update
    // because the handler is read at click time. Example: the constructor leaves 0x2, so the
    // listener is installed; a later setHandler leaves 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      {
        final android.view.View.OnClickListener androidViewViewOnClickListener = this.mCallback30;
        com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(confirmIcon, androidViewViewOnClickListener);
      }
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped, which changes nothing because 0x1
      // triggers no work.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setHandler(@Nullable FilterPresentInteraction Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Marks the handler bit; observers are then told of property 5 and executeBindings is
      // scheduled.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Handler Object
    FilterPresentInteraction handler = mHandler;
    // Handler is non null
    boolean handlerJavaLangObjectNull = false;


    // With a null handler the click is ignored; otherwise the clicked view is handed to onConfirm.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
      handler.onConfirm(callbackArg_0);
    }
  }
}
