/*
 * Second concrete binding for the same abstract meeting_request_time_card_item type, using the
 * same id table, slot count and casts as MeetingRequestTimeCardItemBindingImpl. mapBindings turns
 * the root into a ten-slot array, and the constructor hands those slots to the base class in its
 * alphabetical order. Only a dirty flag is tracked, because nothing is bound from variables.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class MeetingRequestTimeCardItemBindingLandImpl extends MeetingRequestTimeCardItemBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Must use the same slot numbers as the other time-card binding, because the constructor reads
   * fixed indices, such as slot 5 for timeEvent.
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
   * Begins non-zero, so hasPendingBindings is true straight after construction.
   */
  private long mDirtyFlags = -1L;

  public MeetingRequestTimeCardItemBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots cover the root at 0 and ids 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MeetingRequestTimeCardItemBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the view type its base field declares; a different view type at that
    // slot would fail the cast at construction.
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
    // Clears the root's mapping tag once the base field holds it, then setRootTag records this
    // binding on the root.
    this.meetingTimeContainer.setTag(null);
    setRootTag(root);

    // Schedules the first rebind.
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
      // Any variable id is accepted, and the value is ignored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is all a rebind does here.
      mDirtyFlags = 0;
    }
  }
}
