/*
 * Concrete binding for session_item_list. It resolves all 40 view slots once, passes them to the
 * base constructor, and after that only manages the nested star_container binding. The static
 * tables tell mapBindings where each slot is: slot 0 is the root, slot 1 holds an include whose
 * binding goes to slot 2, and slots 3 to 39 are found by view id. mDirtyFlags is the state shared
 * under synchronized(this). invalidateAll and onChangeStarContainer set its bits,
 * hasPendingBindings reads them together with the child's state, and executeBindings clears them
 * and runs the child's bindings.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class SessionItemListBindingImpl extends SessionItemListBinding {
  /**
   * Static, so it is built once and shared by every instance of this class.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 40 matches the slot count passed to mapBindings; the highest index used below is 39.
    sIncludes = new ViewDataBinding.IncludedLayouts(40);
    // Parent slot 1 (sessionStarWrapView) contains one include, star_container, and its binding is
    // stored in slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"star_container"},
            new int[] {2},
            new int[] {com.teldelor.demo.R.layout.star_container});
    // These slot numbers must agree with the bindings[...] casts in the private constructor; the
    // numbering differs from SessionItemListBindingLandImpl.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.teldelor.demo.R.id.content, 3);
    sViewsWithIds.put(com.teldelor.demo.R.id.sessionTitle, 4);
    sViewsWithIds.put(com.teldelor.demo.R.id.trackWrapView, 5);
    sViewsWithIds.put(com.teldelor.demo.R.id.trackTitle, 6);
    sViewsWithIds.put(com.teldelor.demo.R.id.logo_image_wrap, 7);
    sViewsWithIds.put(com.teldelor.demo.R.id.logo_image, 8);
    sViewsWithIds.put(com.teldelor.demo.R.id.paidSessionWrap, 9);
    sViewsWithIds.put(com.teldelor.demo.R.id.paidIcon, 10);
    sViewsWithIds.put(com.teldelor.demo.R.id.paidTitle, 11);
    sViewsWithIds.put(com.teldelor.demo.R.id.date_wrap, 12);
    sViewsWithIds.put(com.teldelor.demo.R.id.date_icon, 13);
    sViewsWithIds.put(com.teldelor.demo.R.id.date_title, 14);
    sViewsWithIds.put(com.teldelor.demo.R.id.time_wrap, 15);
    sViewsWithIds.put(com.teldelor.demo.R.id.time_icon, 16);
    sViewsWithIds.put(com.teldelor.demo.R.id.time_title, 17);
    sViewsWithIds.put(com.teldelor.demo.R.id.time_local_wrap, 18);
    sViewsWithIds.put(com.teldelor.demo.R.id.time_local_icon, 19);
    sViewsWithIds.put(com.teldelor.demo.R.id.time_local_title, 20);
    sViewsWithIds.put(com.teldelor.demo.R.id.day_alert_container, 21);
    sViewsWithIds.put(com.teldelor.demo.R.id.day_alert_text, 22);
    sViewsWithIds.put(com.teldelor.demo.R.id.list_location_wrap, 23);
    sViewsWithIds.put(com.teldelor.demo.R.id.location_icon, 24);
    sViewsWithIds.put(com.teldelor.demo.R.id.location_title, 25);
    sViewsWithIds.put(com.teldelor.demo.R.id.list_type_wrap, 26);
    sViewsWithIds.put(com.teldelor.demo.R.id.type_icon, 27);
    sViewsWithIds.put(com.teldelor.demo.R.id.type_text, 28);
    sViewsWithIds.put(com.teldelor.demo.R.id.sessionBasketIcon, 29);
    sViewsWithIds.put(com.teldelor.demo.R.id.subject_tags_container, 30);
    sViewsWithIds.put(com.teldelor.demo.R.id.subject_tags_flexbox, 31);
    sViewsWithIds.put(com.teldelor.demo.R.id.speakers_container, 32);
    sViewsWithIds.put(com.teldelor.demo.R.id.speakers_title, 33);
    sViewsWithIds.put(com.teldelor.demo.R.id.speakers_list, 34);
    sViewsWithIds.put(com.teldelor.demo.R.id.moderators_container, 35);
    sViewsWithIds.put(com.teldelor.demo.R.id.moderators_title, 36);
    sViewsWithIds.put(com.teldelor.demo.R.id.moderators_list, 37);
    sViewsWithIds.put(com.teldelor.demo.R.id.expand_container, 38);
    sViewsWithIds.put(com.teldelor.demo.R.id.expand_button, 39);
  }

  /**
   * The root ConstraintLayout in slot 0; the base class has no field for it, so it is kept here so
   * its tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0 (0x1) is set when starContainer reports a change, and bit 1 (0x2) is set by
   * invalidateAll. The starting value -1 sets every bit, so the binding counts as pending from the
   * start.
   */
  private long mDirtyFlags = -1L;

  public SessionItemListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and returns the Object[] that the private constructor reads by
    // index; for example, bindings[4] is the view with R.id.sessionTitle, following the table
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  private SessionItemListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count. Each cast reads the slot the tables assign: content from 3,
    // dateIcon from 13, sessionStarWrapView from 1 and starContainer from 2.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (android.view.View) bindings[21]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
        , (android.widget.FrameLayout) bindings[38]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[25]
        , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[8]
        , (android.view.View) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        , (androidx.recyclerview.widget.RecyclerView) bindings[37]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (android.widget.FrameLayout) bindings[1]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (androidx.recyclerview.widget.RecyclerView) bindings[34]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[33]
        , (com.teldelor.demo.databinding.StarContainerBinding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (com.google.android.flexbox.FlexboxLayout) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[20]
        , (android.widget.LinearLayout) bindings[18]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
        , (android.widget.LinearLayout) bindings[15]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[28]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Slots 0 and 1 are not looked up by id, so they are found by their tags; those tags are
    // cleared once mapping is done.
    this.mboundView0.setTag(null);
    this.sessionStarWrapView.setTag(null);
    // Registers the child as local field 0, so its change notifications reach onFieldChange.
    setContainedBinding(this.starContainer);
    // Stores this binding on the root view, so a later lookup on that same view returns this
    // instance instead of mapping it again.
    setRootTag(root);
    // Starts with a full rebind pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: a pending bit 0 is replaced, and 2L (bit 1 alone) marks
        // the whole binding dirty.
        mDirtyFlags = 2L;
    }
    // The child is invalidated as well, so a full rebind also refreshes the included
    // star_container views.
    starContainer.invalidateAll();
    // Schedules executeBindings rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, for example 0x1 after a child change or 0x2 after
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even when this binding's flags are 0, it still reports pending while the child has work.
    if (starContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding is a separate object, so it does not receive the owner unless it is
    // passed on here.
    starContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 is the only local field id, matching the count of 1 given to super; any other id returns
    // false, meaning nothing changed.
    switch (localFieldId) {
      case 0 :
        return onChangeStarContainer((com.teldelor.demo.databinding.StarContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStarContainer(com.teldelor.demo.databinding.StarContainerBinding StarContainer, int fieldId) {
    // 0 is the id of "all fields"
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
      // Flags are cleared before the work runs, so a change that arrives while the child executes
      // sets a new bit and stays pending.
      mDirtyFlags = 0;
    }
    // This binding has no views of its own to bind; the only work is running the child's pending
    // bindings.
    executeBindingsOn(starContainer);
  }
  /* flag mapping
      flag 0 (0x1L): starContainer
      flag 1 (0x2L): null
    flag mapping end*/
}
