/*
 * Concrete binding for meeting_request_day_card_item, whose root is itself the card. mapBindings
 * fills a three-slot array: slot 0 holds the root, and slots 1 and 2 come from the id table. With
 * no variables, the dirty flag only records that the first, empty rebind is still due.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class MeetingRequestDayCardItemBindingImpl extends MeetingRequestDayCardItemBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // dateLabel lands in slot 1 and monthLabel in slot 2. The constructor passes slot 0, the root,
    // as dayWrapCard.
    sViewsWithIds.put(R.id.dateLabel, 1);
    sViewsWithIds.put(R.id.monthLabel, 2);
  }

  private long mDirtyFlags = -1L;

  public MeetingRequestDayCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MeetingRequestDayCardItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
        );
    // Runs after super, so dayWrapCard is already assigned. It clears the tag that mapBindings
    // used to recognise the root.
    this.dayWrapCard.setTag(null);
    setRootTag(root);

    // Sets the flag and schedules the first rebind.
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
      // Accepts any variable id and ignores the value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
}
