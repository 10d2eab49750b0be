/*
 * Connects the basket dialog layout to a SessionBasketHandler. The constructor maps the root and
 * four views, creates one click callback with source id 1 and marks the binding fully dirty. The
 * first executeBindings then installs that callback on the basket card. A tap goes through
 * _internalCallbackOnClick, which reads mHandler at that moment, so setHandler only has to store
 * the handler. Bit 0x1 tracks the handler and bit 0x2 a full invalidate.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.BR;
import com.teldelor.demo.R;

public class SessionBasketDialogLayoutBindingImpl extends SessionBasketDialogLayoutBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.basket_btn_title, 1);
    sViewsWithIds.put(R.id.basket_btn_wrap, 2);
    sViewsWithIds.put(R.id.basket_shopping_cart_icon, 3);
    sViewsWithIds.put(R.id.close_button_view, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  private long mDirtyFlags = -1L;

  public SessionBasketDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SessionBasketDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created once per binding. The listener holds this binding and id 1, the value
    // _internalCallbackOnClick switches on.
    mCallback1 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidate bit. executeBindings installs the click listener only when this
      // bit is set, which happens on the first bind and after later invalidateAll calls.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The handler is the only known variable. Any other id returns false, telling the caller the
    // variable does not belong to this layout.
    if (BR.handler == variableId) {
      setHandler((com.teldelor.demo.session.dialogs.SessionBasketHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable com.teldelor.demo.session.dialogs.SessionBasketHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Sets the handler bit. executeBindings never tests 0x1, because taps read mHandler
      // directly, so a new handler takes effect without reinstalling the listener.
      mDirtyFlags |= 0x1L;
    }
    // Tells callbacks registered on this binding that the handler property changed.
    notifyPropertyChanged(BR.handler);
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
      // Copying and clearing the flags under the lock means a setHandler that arrives during the
      // pass sets a fresh bit and requests another rebind, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Right after construction the flags are 0x2, so the card gets the listener. After only a
    // setHandler they are 0x1, and no view is touched.
    if ((dirtyFlags & 0x2L) != 0) {
      this.basketBtnWrap.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Reading the field into a local keeps the null check and the call on the same reference,
        // even if setHandler runs in between.
        com.teldelor.demo.session.dialogs.SessionBasketHandler handler = mHandler;
        if (handler != null) {
          handler.onBasket(callbackArg_0);
        }
        break;
      }
    }
  }
}
