/*
 * Binds the time row layout. It maps the view tree into a four-slot array, wires in the included
 * time-block binding and tracks pending work in a bit mask. Slot 0 is the root container, slot 1
 * is a FrameLayout that hosts the include, slot 2 is the included binding and slot 3 is the label.
 * The included binding is the only observed field: a change to it sets bit 0x1, invalidateAll sets
 * 0x2, and executeBindings clears the mask and passes the work on to the included binding.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public class MeetingRequestTimeRowItemBindingImpl extends MeetingRequestTimeRowItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are four slots in all; setIncludes records that the view in slot 1 holds one include
    // of meeting_request_time_container, whose binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
            new String[] {"meeting_request_time_container"},
            new int[] {2},
            new int[] {R.layout.meeting_request_time_container});
    sViewsWithIds = new SparseIntArray();
    // The label is found by its id and stored in slot 3.
    sViewsWithIds.put(R.id.column_time_label, 3);
  }

  /**
   * Bit 0x1 marks a timeBlock change and bit 0x2 a full invalidation; any nonzero value counts as
   * pending work.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mboundView1;

  public MeetingRequestTimeRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MeetingRequestTimeRowItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves listener slot 0 for timeBlock, which onFieldChange reads
    // as case 0.
    super(bindingComponent, root, 1
        , (DefiniteTextView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (MeetingRequestTimeContainerBinding) bindings[2]
        );
    // Clears the tag that mapBindings matched on, so the view is not left carrying it.
    this.container.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Links the included binding to this one, so its rebind requests go through this binding.
    setContainedBinding(this.timeBlock);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated as well, so a full rebind also covers the time block.
    timeBlock.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, so callers get one answer for the whole
    // row.
    if (timeBlock.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared for this layout; the id and value are ignored and true is
    // returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so that the included binding observes the same lifecycle as this one.
    timeBlock.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTimeBlock((MeetingRequestTimeContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTimeBlock(MeetingRequestTimeContainerBinding TimeBlock, int fieldId) {
    // Only field id 0 sets the dirty bit; any other id reports no change.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The mask is cleared under the lock before binding, so a change that arrives during the
      // pass sets a new bit and returns true, which asks for another pass.
      mDirtyFlags = 0;
    }
    // Runs the pending bindings of the included layout as part of this pass.
    executeBindingsOn(timeBlock);
  }
}
