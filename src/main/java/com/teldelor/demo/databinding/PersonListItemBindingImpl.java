/*
 * Concrete binding for person_list_item that maps thirteen view slots, one of them the nested
 * three_icons binding, and keeps that child in step with itself. Dirty bit 0 records a change
 * reported by the child, and bit 1 records a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the child binding, so the parent and the
 * included layout refresh and observe together. No variables are declared, so executeBindings only
 * clears the flags and runs the child's bindings.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;

public class PersonListItemBindingImpl extends PersonListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized for the 13 slots; the view in slot 1 holds the three_icons include, and its binding
    // goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, new String[]{"three_icons"}, new int[]{2}, new int[]{R.layout.three_icons});
    // Views that carry only an id, not a binding tag, are found through this map; they take slots
    // 3 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wrapper, 3);
    sViewsWithIds.put(R.id.imageWrap, 4);
    sViewsWithIds.put(R.id.logo_container, 5);
    sViewsWithIds.put(R.id.image, 6);
    sViewsWithIds.put(R.id.microphone_icon, 7);
    sViewsWithIds.put(R.id.personCheckedIcon, 8);
    sViewsWithIds.put(R.id.name, 9);
    sViewsWithIds.put(R.id.secondField, 10);
    sViewsWithIds.put(R.id.thirdField, 11);
    sViewsWithIds.put(R.id.standsFlexBoxView, 12);
  }

  private long mDirtyFlags = -1L;

  public PersonListItemBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Slot 0 is the root RelativeLayout, slot 1 the buttons FrameLayout, slot 2 the included
    // binding, and 3 to 12 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private PersonListItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // One local field: the included binding is observed as local field 0, which onFieldChange
    // relies on.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[1]
        , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
        , (com.google.android.material.card.MaterialCardView) bindings[8]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
        , (com.google.android.flexbox.FlexboxLayout) bindings[12]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
        , (com.teldelor.demo.databinding.ThreeIconsBinding) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        );
    // Clears the mapping tags from the two tagged views, bindings[1] and the root bindings[0].
    this.buttonsWrapView.setTag(null);
    this.personContentWrap.setTag(null);
    // Registers the child so that it rebinds as part of this binding.
    setContainedBinding(this.threeButtonsIncluded);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 1 (value 2) for a full refresh; bit 0 is left for child-change notices set in
        // onChangeThreeButtonsIncluded.
        mDirtyFlags = 2L;
    }
    // The child is invalidated as well, otherwise its views would keep stale values after a full
    // refresh.
    this.threeButtonsIncluded.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if the included binding has any, even when this binding is clean.
    if (this.threeButtonsIncluded.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included binding the same owner, so both observe LiveData on one lifecycle.
    this.threeButtonsIncluded.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId 0 is the only tracked field, the included binding, as set up by the count
        // of 1 passed to super.
        return onChangeThreeButtonsIncluded((com.teldelor.demo.databinding.ThreeIconsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeThreeButtonsIncluded(
      final com.teldelor.demo.databinding.ThreeIconsBinding ThreeButtonsIncluded,
      final int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the library's "all fields" id; it marks bit 0 dirty and returns true so that
      // a rebind is scheduled.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings right away instead of waiting for its own scheduled pass.
    executeBindingsOn(threeButtonsIncluded);
  }
}
