/*
 * Binds the wizard table item. It maps three views into an array and keeps a one-bit dirty mask.
 * There are no includes, variables or observed fields, so a bind pass only clears the mask.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public class MeetingWizardTableItemBindingImpl extends MeetingWizardTableItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No layouts are included, so mapBindings gets null for the include table.
    sIncludes = null;
    // The title and the radio button are found by id into slots 1 and 2; slot 0 is the root card.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.table_title, 1);
    sViewsWithIds.put(R.id.select_radio, 2);
  }

  /**
   * A nonzero value means a bind pass is pending; invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1L;

  public MeetingWizardTableItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MeetingWizardTableItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered to match the constructor's parameters: slot 0 is the card, slot 2
    // the radio button and slot 1 the title.
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (RadioButton) bindings[2]
        , (DefiniteTextView) bindings[1]
        );
    // Clears the tag that mapBindings used to find the root card.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a bind pass, and that pass resets the mask.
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
    // Any id and value are ignored, and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Nothing is observed, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound here, so the pass only resets the mask that hasPendingBindings reads.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
