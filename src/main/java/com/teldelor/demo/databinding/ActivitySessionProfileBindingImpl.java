/*
 * Binds the session profile layout to a SessionProfileClickHandler. It maps nineteen views by id
 * into the base class fields, installs four click listeners on the first full rebind, and sends
 * each click back through _internalCallbackOnClick to the matching handler method. Dirty state
 * lives in mDirtyFlags, where 0x2 means a full rebind and 0x1 means the handler changed.
 * invalidateAll and setHandler set these bits and request a rebind, and executeBindings reads and
 * clears them under the object lock. The handler is read when a click happens, so replacing it
 * needs no listener rewiring.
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

public class ActivitySessionProfileBindingImpl extends ActivitySessionProfileBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
    // the root, so the ids use slots 1 to 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.basket_button, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.info_expand, 3);
    sViewsWithIds.put(R.id.open_room_button, 4);
    sViewsWithIds.put(R.id.schedule_action_container, 5);
    sViewsWithIds.put(R.id.session_content_wrap, 6);
    sViewsWithIds.put(R.id.session_info_text, 7);
    sViewsWithIds.put(R.id.session_info_wrap, 8);
    sViewsWithIds.put(R.id.session_location, 9);
    sViewsWithIds.put(R.id.session_logo_image, 10);
    sViewsWithIds.put(R.id.session_progress_bar, 11);
    sViewsWithIds.put(R.id.session_time, 12);
    sViewsWithIds.put(R.id.session_title, 13);
    sViewsWithIds.put(R.id.speakers_list, 14);
    sViewsWithIds.put(R.id.speakers_wrap, 15);
    sViewsWithIds.put(R.id.star_button, 16);
    sViewsWithIds.put(R.id.star_button_group, 17);
    sViewsWithIds.put(R.id.toolbar, 18);
    // rate_button takes the last slot even though the constructor passes it fifth, because the
    // constructor follows the base class parameter order, not slot order.
    sViewsWithIds.put(R.id.rate_button, 19);
  }

  @NonNull
  private final android.view.ViewGroup mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;
  @NonNull
  private final View.OnClickListener mCallback3;
  @NonNull
  private final View.OnClickListener mCallback4;

  /**
   * Every bit stays set until the constructor's invalidateAll replaces the value with 0x2, so
   * pending work is reported from the start.
   */
  private long mDirtyFlags = -1L;

  public ActivitySessionProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree and returns 20 slots: index 0 for the root and 1 to
    // 19 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivitySessionProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (com.teldelor.demo.ui.views.StateIconButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[19]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.ProgressBar) bindings[11]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (com.teldelor.demo.ui.views.StateIconButton) bindings[16]
        , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[17]
        , (androidx.appcompat.widget.Toolbar) bindings[18]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so later lookups on that view can find it.
    setRootTag(root);
    // Each listener carries a source id that _internalCallbackOnClick switches on: 1 star, 2
    // basket, 3 open room, 4 rate.
    mCallback1 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
    // Sets the full-rebind bit so the first executeBindings pass installs the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs: any pending handler bit is replaced by the full-rebind bit
      // 0x2.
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
    // Only the handler variable is accepted. Any other id leaves state unchanged and returns
    // false, so the caller knows it was not set.
    if (BR.handler == variableId) {
      setHandler((com.teldelor.demo.session.interfaces.SessionProfileClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable com.teldelor.demo.session.interfaces.SessionProfileClickHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x1 records the change, but executeBindings only acts on 0x2. Clicks see the new
      // handler through mHandler directly.
      mDirtyFlags |= 0x1L;
    }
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
      // Reading and clearing the flags under the lock means bits that a setter sets during the
      // pass survive for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are set only on a full rebind and are never swapped later, because each one defers
    // to mHandler at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.starButton.setOnClickListener(mCallback1);
      this.basketButton.setOnClickListener(mCallback2);
      this.openRoomButton.setOnClickListener(mCallback3);
      this.rateButton.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Copies the field to a local so the null check and the call see the same handler. With no
        // handler set, the click does nothing.
        com.teldelor.demo.session.interfaces.SessionProfileClickHandler handler = mHandler;
        if (handler != null) {
          handler.onStar(callbackArg_0);
        }
        break;
      }
      case 2: {
        com.teldelor.demo.session.interfaces.SessionProfileClickHandler handler = mHandler;
        if (handler != null) {
          handler.onBasket(callbackArg_0);
        }
        break;
      }
      case 3: {
        com.teldelor.demo.session.interfaces.SessionProfileClickHandler handler = mHandler;
        if (handler != null) {
          handler.onOpenRoom(callbackArg_0);
        }
        break;
      }
      case 4: {
        com.teldelor.demo.session.interfaces.SessionProfileClickHandler handler = mHandler;
        if (handler != null) {
          handler.onRate(callbackArg_0);
        }
        break;
      }
    }
  }
}
