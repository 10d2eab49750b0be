/*
 * Binds the success layout and turns its two variables into view state. isGoogle picks the
 * calendar button's icon and label, and calendarName is formatted into the description text.
 * Setters record the value and a dirty bit. executeBindings later snapshots and clears the dirty
 * word under the lock, then updates only the views whose inputs changed. Bit 0x4 means full
 * invalidation and is set by the constructor, so the first pass writes every bound view.
 */
package com.teldelor.demo.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

import androidx.appcompat.content.res.AppCompatResources;

public class FragmentSyncCalendarSuccessBindingImpl extends FragmentSyncCalendarSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 hold views found by id. Slots 0 to 2 hold the root, the description and the
        // calendar button, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_success_ico, 3);
        sViewsWithIds.put(R.id.no_success_title, 4);
        sViewsWithIds.put(R.id.back_to_schedule_btn, 5);
    }

    public FragmentSyncCalendarSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, with none for a guideline, which is passed to the base class as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSyncCalendarSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) null
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.goToCalendarBtn.setTag(null);
        this.noSuccessDescription.setTag(null);
        this.syncSuccessCont.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 6 and 1 are accepted. Any other id returns false and leaves state unchanged,
        // and a value of the wrong type fails its cast.
        switch (variableId) {
            // isGoogle
            case 6 :
            {
                setIsGoogle((Boolean) variable);
            }
            break;
            // calendarName
            case 1 :
            {
                setCalendarName((String) variable);
            }
            break;
            default:
            {
                variableSet = false;
            }
            break;
        }
            return variableSet;
    }

    @Override
    public void setIsGoogle(@Nullable Boolean IsGoogle) {
        // The value is stored before the bit is set, so the pass that the bit triggers reads it.
        // notifyPropertyChanged(6) uses the id that setVariable maps to isGoogle.
        this.mIsGoogle = IsGoogle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCalendarName(@Nullable String CalendarName) {
        // Sets bit 0x2. notifyPropertyChanged(1) uses the id that setVariable maps to
        // calendarName.
        this.mCalendarName = CalendarName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isGoogle = mIsGoogle;
        java.lang.String calendarName = mCalendarName;
        android.graphics.drawable.Drawable goToCalendarBtnIconAndroidDrawableIcOutlookAndroidColorMonochromeGoToCalendarBtnIconAndroidDrawableIcGoogleCalendarGoToCalendarBtnAndroidDrawableIcGoogleCalendar = null;
        java.lang.String viewInGoogleCalendar = null;

        // Mask 0x5 is the isGoogle bit or the full-invalidate bit. The icon and label are
        // recomputed after setIsGoogle or invalidateAll, but not after setCalendarName alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // safeUnbox reads a null isGoogle as false, so an unset value selects ic_outlook
                // and view_in_outlook_calendar.
                boolean isGooglePojoSafeUnboxIsGoogle = false;

                    // read ViewDataBinding.safeUnbox(isGoogle)
                    isGooglePojoSafeUnboxIsGoogle = ViewDataBinding.safeUnbox(isGoogle);
            if((dirtyFlags & 0x5L) != 0) {
                if(isGooglePojoSafeUnboxIsGoogle) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read ViewDataBinding.safeUnbox(isGoogle) ? @drawable/ic_google_calendar : @drawable/ic_outlook
                goToCalendarBtnIconAndroidDrawableIcOutlookAndroidColorMonochromeGoToCalendarBtnIconAndroidDrawableIcGoogleCalendarGoToCalendarBtnAndroidDrawableIcGoogleCalendar = AppCompatResources.getDrawable(goToCalendarBtn.getContext(), (isGooglePojoSafeUnboxIsGoogle) ? R.drawable.ic_google_calendar : R.drawable.ic_outlook);

                // read (ViewDataBinding.safeUnbox(isGoogle)) ? (@string/view_in_google_calendar) : (@string/view_in_outlook_calendar)
                viewInGoogleCalendar = ((isGooglePojoSafeUnboxIsGoogle) ? (goToCalendarBtn.getResources().getString(R.string.view_in_google_calendar)) : (goToCalendarBtn.getResources().getString(R.string.view_in_outlook_calendar)));
        }
        java.lang.String syncSuccessTitleAndroidStringSynchronizationCompletedSuccessfullyCalendarName = null;
        // Mask 0x6 is the calendarName bit or the full-invalidate bit. For example, after
        // setCalendarName alone the word is 0x2: 0x2 & 0x6 is nonzero but 0x2 & 0x5 is 0, so only
        // the description is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {

                // read String.format(@string/synchronization_completed_successfully, calendarName)
                syncSuccessTitleAndroidStringSynchronizationCompletedSuccessfullyCalendarName = java.lang.String.format(noSuccessDescription.getResources().getString(R.string.synchronization_completed_successfully), calendarName);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Views are written only after every value is computed, and each group only when its
            // mask matched, so an untouched view keeps its text and icon.
            TextViewBindingAdapter.setText(this.goToCalendarBtn, viewInGoogleCalendar);
            this.goToCalendarBtn.setIcon(goToCalendarBtnIconAndroidDrawableIcOutlookAndroidColorMonochromeGoToCalendarBtnIconAndroidDrawableIcGoogleCalendarGoToCalendarBtnAndroidDrawableIcGoogleCalendar);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.noSuccessDescription, syncSuccessTitleAndroidStringSynchronizationCompletedSuccessfullyCalendarName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isGoogle
        flag 1 (0x2L): calendarName
    flag mapping end*/
}
