/*
 * Concrete binding for meeting_ratings_item_list that finds its views once, at construction, and
 * keeps a single dirty flag. mapBindings walks the root into an eight-slot array, with slot 0 for
 * the root and slots 1 to 7 taken from the id table. The constructor then casts each slot into the
 * matching base-class field. Because no variable is stored and no field is observed, the rebind
 * cycle only raises and clears that flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class MeetingRatingsItemListBindingImpl extends MeetingRatingsItemListBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots for mapBindings. For example, R.id.iconView goes to slot 7, which
   * the constructor casts to MaterialIconTextView and passes as the first view argument.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.meetingCardWrap, 1);
    sViewsWithIds.put(R.id.titleWrapView, 2);
    sViewsWithIds.put(R.id.meetingTitle, 3);
    sViewsWithIds.put(R.id.meetingContacts, 4);
    sViewsWithIds.put(R.id.meetingTime, 5);
    sViewsWithIds.put(R.id.iconsWrap, 6);
    sViewsWithIds.put(R.id.iconView, 7);
  }

  /**
   * Slot 0, the root frame, which has no public field in the base class.
   */
  private final FrameLayout mboundView0;

  /**
   * Starts non-zero, so hasPendingBindings reports true even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public MeetingRatingsItemListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 8 is the root plus the seven ids above; slot 7 needs an array of at least eight
    // entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MeetingRatingsItemListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
        , (LinearLayout) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to recognise the root, and setRootTag then records this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);

    // Marks the binding dirty and schedules the first rebind through requestRebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit value 1 is the only flag this binding sets.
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
      // No variable is stored: the value is ignored whatever the id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to evaluate, so a rebind only clears the flag. hasPendingBindings then
      // returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
