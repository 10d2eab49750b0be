/*
 * A second concrete binding for the same SessionItemListBinding fields, built from a different
 * slot numbering of the same view ids. mapBindings fills 40 slots using sIncludes and
 * sViewsWithIds, and the private constructor casts each slot into its field. After that, only
 * starContainer needs work. invalidateAll marks everything dirty and forwards to the child,
 * onFieldChange records child changes in mDirtyFlags, and executeBindings clears the flags and
 * runs the child.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public class SessionItemListBindingLandImpl extends SessionItemListBinding {
  /**
   * Built once in the static block and shared by all instances.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 40 slots, the same count passed to mapBindings; index 39 is the last one used.
    sIncludes = new ViewDataBinding.IncludedLayouts(40);
    // The include keeps the same positions as in SessionItemListBindingImpl: parent slot 1, child
    // binding slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"star_container"},
            new int[] {2},
            new int[] {R.layout.star_container});
    // logo_image_wrap and logo_image come right after content (slots 4 and 5), and
    // sessionBasketIcon takes 9. As a result sessionTitle, trackWrapView and trackTitle sit at 6
    // to 8, and paidSessionWrap through type_text are one higher than in
    // SessionItemListBindingImpl (10 to 29). From subject_tags_container onward the slots match.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.logo_image_wrap, 4);
    sViewsWithIds.put(R.id.logo_image, 5);
    sViewsWithIds.put(R.id.sessionTitle, 6);
    sViewsWithIds.put(R.id.trackWrapView, 7);
    sViewsWithIds.put(R.id.trackTitle, 8);
    sViewsWithIds.put(R.id.sessionBasketIcon, 9);
    sViewsWithIds.put(R.id.paidSessionWrap, 10);
    sViewsWithIds.put(R.id.paidIcon, 11);
    sViewsWithIds.put(R.id.paidTitle, 12);
    sViewsWithIds.put(R.id.date_wrap, 13);
    sViewsWithIds.put(R.id.date_icon, 14);
    sViewsWithIds.put(R.id.date_title, 15);
    sViewsWithIds.put(R.id.time_wrap, 16);
    sViewsWithIds.put(R.id.time_icon, 17);
    sViewsWithIds.put(R.id.time_title, 18);
    sViewsWithIds.put(R.id.time_local_wrap, 19);
    sViewsWithIds.put(R.id.time_local_icon, 20);
    sViewsWithIds.put(R.id.time_local_title, 21);
    sViewsWithIds.put(R.id.day_alert_container, 22);
    sViewsWithIds.put(R.id.day_alert_text, 23);
    sViewsWithIds.put(R.id.list_location_wrap, 24);
    sViewsWithIds.put(R.id.location_icon, 25);
    sViewsWithIds.put(R.id.location_title, 26);
    sViewsWithIds.put(R.id.list_type_wrap, 27);
    sViewsWithIds.put(R.id.type_icon, 28);
    sViewsWithIds.put(R.id.type_text, 29);
    sViewsWithIds.put(R.id.subject_tags_container, 30);
    sViewsWithIds.put(R.id.subject_tags_flexbox, 31);
    sViewsWithIds.put(R.id.speakers_container, 32);
    sViewsWithIds.put(R.id.speakers_title, 33);
    sViewsWithIds.put(R.id.speakers_list, 34);
    sViewsWithIds.put(R.id.moderators_container, 35);
    sViewsWithIds.put(R.id.moderators_title, 36);
    sViewsWithIds.put(R.id.moderators_list, 37);
    sViewsWithIds.put(R.id.expand_container, 38);
    sViewsWithIds.put(R.id.expand_button, 39);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Every bit is set at first; the constructor's invalidateAll then narrows this to 2L.
   */
  private long mDirtyFlags = -1L;

  public SessionItemListBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot array returned here is read by index in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  private SessionItemListBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order is fixed by the base constructor, but each index comes from this class's
    // table; for example sessionTitle is slot 6 and logoImage is 5. Using
    // SessionItemListBindingImpl's index list here would put views in the wrong fields.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[3]
        , (AppCompatTextView) bindings[14]
        , (DefiniteTextView) bindings[15]
        , (LinearLayout) bindings[13]
        , (View) bindings[22]
        , (DefiniteTextView) bindings[23]
        , (AppCompatTextView) bindings[39]
        , (FrameLayout) bindings[38]
        , (LinearLayout) bindings[24]
        , (LinearLayout) bindings[27]
        , (AppCompatTextView) bindings[25]
        , (DefiniteTextView) bindings[26]
        , (CacheableExternalImage) bindings[5]
        , (View) bindings[4]
        , (ConstraintLayout) bindings[35]
        , (RecyclerView) bindings[37]
        , (DefiniteTextView) bindings[36]
        , (AppCompatTextView) bindings[11]
        , (LinearLayout) bindings[10]
        , (DefiniteTextView) bindings[12]
        , (AppCompatTextView) bindings[9]
        , (FrameLayout) bindings[1]
        , (DefiniteTextView) bindings[6]
        , (ConstraintLayout) bindings[32]
        , (RecyclerView) bindings[34]
        , (DefiniteTextView) bindings[33]
        , (StarContainerBinding) bindings[2]
        , (ConstraintLayout) bindings[30]
        , (FlexboxLayout) bindings[31]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[20]
        , (DefiniteTextView) bindings[21]
        , (LinearLayout) bindings[19]
        , (DefiniteTextView) bindings[18]
        , (LinearLayout) bindings[16]
        , (DefiniteTextView) bindings[8]
        , (MaterialCardView) bindings[7]
        , (AppCompatTextView) bindings[28]
        , (DefiniteTextView) bindings[29]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slots 0 and 1 were found without an id lookup; their tags are cleared once they are
    // resolved.
    this.sessionStarWrapView.setTag(null);
    // Child changes will arrive at onFieldChange as local field 0.
    setContainedBinding(this.starContainer);
    setRootTag(root);
    // Marks the first bind as pending so the included views get filled in.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2L replaces any earlier bits; the child is invalidated as well.
        mDirtyFlags = 2L;
    }
    starContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if this binding has any set bit or, below, if the child has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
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
    // Passes the owner on to the separate child binding.
    starContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists; other ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeStarContainer((StarContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStarContainer(StarContainerBinding StarContainer, int fieldId) {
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
      // Clearing before the child runs means a change raised during that run remains pending.
      mDirtyFlags = 0;
    }
    // Running the child's pending bindings is the only work; this binding sets nothing on its own
    // views.
    executeBindingsOn(starContainer);
  }
  /* flag mapping
      flag 0 (0x1L): starContainer
      flag 1 (0x2L): null
    flag mapping end*/
}
