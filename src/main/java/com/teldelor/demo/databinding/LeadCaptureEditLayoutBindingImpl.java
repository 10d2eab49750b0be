/*
 * Concrete binding for lead_capture_edit_layout that wires the five star buttons to the
 * EditContactHandler variable. Construction maps 26 slots from the view tree (slot 0 is the root
 * LinearLayout, slots 1 to 25 the ids), creates one click listener per star with ids 1 to 5, and
 * calls invalidateAll. Dirty bit 0x2 means a full refresh and is the only bit executeBindings acts
 * on, by attaching the listeners. Bit 0x1 is set by setHandler but changes no view, because each
 * click reads mHandler when it happens. _internalCallbackOnClick turns a listener id into the star
 * value passed to updateStar.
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

/**
 * Implementing OnClickListener.Listener lets the five per-star listeners route clicks back to
 * _internalCallbackOnClick along with their ids.
 */
public class LeadCaptureEditLayoutBindingImpl extends LeadCaptureEditLayoutBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each number is the slot the private constructor reads for that id. For example, star_icon3
    // is slot 22 and becomes starIcon3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.category, 1);
    sViewsWithIds.put(R.id.category_hint, 2);
    sViewsWithIds.put(R.id.category_title, 3);
    sViewsWithIds.put(R.id.client_new, 4);
    sViewsWithIds.put(R.id.client_old, 5);
    sViewsWithIds.put(R.id.client_title, 6);
    sViewsWithIds.put(R.id.client_toggle_button, 7);
    sViewsWithIds.put(R.id.contacted_no, 8);
    sViewsWithIds.put(R.id.contacted_title, 9);
    sViewsWithIds.put(R.id.contacted_toggle_button, 10);
    sViewsWithIds.put(R.id.contacted_yes, 11);
    sViewsWithIds.put(R.id.note_hint, 12);
    sViewsWithIds.put(R.id.note_title, 13);
    sViewsWithIds.put(R.id.product_hint, 14);
    sViewsWithIds.put(R.id.product_title, 15);
    sViewsWithIds.put(R.id.productsListWrap, 16);
    sViewsWithIds.put(R.id.productsWrap, 17);
    sViewsWithIds.put(R.id.score_hint, 18);
    sViewsWithIds.put(R.id.score_title, 19);
    sViewsWithIds.put(R.id.star_icon1, 20);
    sViewsWithIds.put(R.id.star_icon2, 21);
    sViewsWithIds.put(R.id.star_icon3, 22);
    sViewsWithIds.put(R.id.star_icon4, 23);
    sViewsWithIds.put(R.id.star_icon5, 24);
    sViewsWithIds.put(R.id.tiet_note, 25);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;
  @NonNull
  private final View.OnClickListener mCallback3;
  @NonNull
  private final View.OnClickListener mCallback4;
  @NonNull
  private final View.OnClickListener mCallback5;

  /**
   * -1 sets every bit until invalidateAll replaces it with 0x2. After that, 0x1 marks a new
   * handler and 0x2 a full refresh.
   */
  private long mDirtyFlags = -1L;

  public LeadCaptureEditLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 slots: the root plus the 25 ids in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private LeadCaptureEditLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
        , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
        , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[19]
        , (com.teldelor.demo.ui.views.StateIconButton) bindings[20]
        , (com.teldelor.demo.ui.views.StateIconButton) bindings[21]
        , (com.teldelor.demo.ui.views.StateIconButton) bindings[22]
        , (com.teldelor.demo.ui.views.StateIconButton) bindings[23]
        , (com.teldelor.demo.ui.views.StateIconButton) bindings[24]
        , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[25]
        );
    // The root is held separately because the base class has no field for it. Its plain lookup tag
    // is cleared before setRootTag records this binding on it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The second argument is the id passed back to _internalCallbackOnClick. It must match the
    // star the listener is attached to in executeBindings; for example, mCallback3 sits on
    // starIcon3 and yields updateStar(3).
    mCallback1 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
    mCallback5 = new com.teldelor.demo.generated.callback.OnClickListener(this, 5);
    // Must run after the callbacks exist, because the 0x2 refresh it schedules attaches them to
    // the stars. Before this point they are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x2: the full-refresh bit already covers every view update, and the handler bit
      // alone triggers none.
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
    // Only BR.handler is recognised. Any other id returns false and leaves the binding unchanged.
    if (BR.handler == variableId) {
      setHandler((com.teldelor.demo.barcode.editcontact.EditContactHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable com.teldelor.demo.barcode.editcontact.EditContactHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // executeBindings does nothing for 0x1 alone, since listeners read mHandler at click time.
      // The bit still keeps hasPendingBindings true until the next pass runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    // Asks for a rebind pass, which clears the 0x1 bit set above.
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
      // Taking and clearing the flags under the lock means a setHandler racing this pass is kept
      // for the next pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full refresh, because the same listener objects read
    // mHandler when clicked. Example: setHandler after the first pass leaves flags at 0x1, so this
    // block is skipped. If setHandler runs before the first pass, flags are 0x3 and the block runs
    // once.
    if ((dirtyFlags & 0x2L) != 0) {
      this.starIcon1.setOnClickListener(mCallback1);
      this.starIcon2.setOnClickListener(mCallback2);
      this.starIcon3.setOnClickListener(mCallback3);
      this.starIcon4.setOnClickListener(mCallback4);
      this.starIcon5.setOnClickListener(mCallback5);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Reads mHandler once into a local, so the null check and the call use the same handler.
        // With no handler the click is dropped. Each case passes its own star number, so star 4
        // calls updateStar(4).
        com.teldelor.demo.barcode.editcontact.EditContactHandler handler = mHandler;
        if (handler != null) {
          handler.updateStar(1);
        }
        break;
      }
      case 2: {
        com.teldelor.demo.barcode.editcontact.EditContactHandler handler = mHandler;
        if (handler != null) {
          handler.updateStar(2);
        }
        break;
      }
      case 3: {
        com.teldelor.demo.barcode.editcontact.EditContactHandler handler = mHandler;
        if (handler != null) {
          handler.updateStar(3);
        }
        break;
      }
      case 4: {
        com.teldelor.demo.barcode.editcontact.EditContactHandler handler = mHandler;
        if (handler != null) {
          handler.updateStar(4);
        }
        break;
      }
      case 5: {
        com.teldelor.demo.barcode.editcontact.EditContactHandler handler = mHandler;
        if (handler != null) {
          handler.updateStar(5);
        }
        break;
      }
    }
  }
}
