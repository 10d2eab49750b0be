/*
 * Concrete binding for meeting_request_time_container that maps the view tree into two slots: slot
 * 0 for the root ConstraintLayout and slot 1 for flow_helper. The constructor passes both to the
 * base class. The rebind cycle only sets and clears a single dirty flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class MeetingRequestTimeContainerBindingImpl extends MeetingRequestTimeContainerBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // flow_helper becomes slot 1 and is cast to FlowItems.
    sViewsWithIds.put(R.id.flow_helper, 1);
  }

  /**
   * Starts non-zero, so work is reported as pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public MeetingRequestTimeContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root plus the single id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private MeetingRequestTimeContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.teldelor.libraries.utils.widget.FlowItems) bindings[1]
        );
    // container already holds slot 0; its mapping tag is cleared before setRootTag records this
    // binding on the root.
    this.container.setTag(null);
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
      // Ignores any variable id and value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so clearing the flag ends the rebind.
      mDirtyFlags = 0;
    }
  }
}
