/*
 * Concrete binding for meeting_request_time_card_item that resolves all ten views once, when it is
 * constructed. mapBindings fills a ten-slot array, with slot 0 as the root and slots 1 to 9 from
 * the id table. The constructor reorders these slots into the base class's alphabetical parameter
 * list. No variable or observed field exists, so invalidateAll and executeBindings only set and
 * clear one dirty flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class MeetingRequestTimeCardItemBindingImpl extends MeetingRequestTimeCardItemBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slot numbers for the nine non-root views. For example, R.id.time_local maps to 9, which
   * becomes timeLocal, and R.id.date_local maps to 8, which becomes dateLocal.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.timeCardWrap, 1);
    sViewsWithIds.put(R.id.time_container, 2);
    sViewsWithIds.put(R.id.time_event_container, 3);
    sViewsWithIds.put(R.id.time_event_label, 4);
    sViewsWithIds.put(R.id.time_event, 5);
    sViewsWithIds.put(R.id.time_local_container, 6);
    sViewsWithIds.put(R.id.time_local_label, 7);
    sViewsWithIds.put(R.id.date_local, 8);
    sViewsWithIds.put(R.id.time_local, 9);
  }

  /**
   * Non-zero from the start, so a pending rebind is reported before the constructor's own
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public MeetingRequestTimeCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root plus the nine ids, the highest being 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MeetingRequestTimeCardItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts each slot to the type its base field declares; a view of another type at that slot
    // would throw ClassCastException here.
    super(bindingComponent, root, 0, (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
        , (android.widget.FrameLayout) bindings[0]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
        , (android.widget.FrameLayout) bindings[6]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
        );
    // meetingTimeContainer is already assigned from slot 0 by super. Its mapping tag is cleared
    // before setRootTag attaches this binding to the root.
    this.meetingTimeContainer.setTag(null);
    setRootTag(root);

    // Raises the flag and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
      // No variable is kept; the id and value are ignored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so resetting the flag completes the rebind.
      mDirtyFlags = 0;
    }
  }
}
