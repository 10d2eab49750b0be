/*
 * Binds the LandImpl success layout with the same variable handling as
 * FragmentSyncCalendarSuccessBindingImpl but a larger view map. The guideline takes slot 5 and the
 * back button slot 6, so seven slots are used. isGoogle chooses the calendar button's icon and
 * label, and calendarName fills the description through a format string. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings reads and clears the dirty word
 * under the lock, then rewrites only the views whose inputs changed, with bit 0x4 forcing all of
 * them.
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

public class FragmentSyncCalendarSuccessBindingLandImpl extends FragmentSyncCalendarSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 hold views found by id, including the guideline at 5. Slots 0 to 2 hold the
        // root, the description and the calendar button, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_success_ico, 3);
        sViewsWithIds.put(R.id.no_success_title, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.back_to_schedule_btn, 6);
    }

    public FragmentSyncCalendarSuccessBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots; the count must cover the highest index used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSyncCalendarSuccessBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: back button, calendar button, guideline,
        // description, icon, title, root.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.goToCalendarBtn.setTag(null);
        this.noSuccessDescription.setTag(null);
        this.syncSuccessCont.setTag(null);
        setRootTag(root);
        // Sets the word to 0x4, so the first pass matches both the 0x5 and 0x6 masks and writes
        // every bound view.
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
        // Id 6 is isGoogle and id 1 is calendarName. Unknown ids return false and change nothing,
        // and a mistyped value fails its cast.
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
        // The field is written before bit 0x1, so the rebind the bit requests sees the new value.
        // Property id 6 matches the setVariable case.
        this.mIsGoogle = IsGoogle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCalendarName(@Nullable String CalendarName) {
        // Sets bit 0x2 and notifies property 1, the id setVariable maps to calendarName.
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
        // Works on a local copy so the views are updated from one consistent snapshot of the
        // flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps a setter that runs mid-pass from losing its bit.
            mDirtyFlags = 0;
        }
        Boolean isGoogle = mIsGoogle;
        java.lang.String calendarName = mCalendarName;
        android.graphics.drawable.Drawable goToCalendarBtnIconAndroidDrawableIcGoogleCalendarAndroidDrawableIcOutlookAndroidColorMonochromeGoToCalendarBtnIconAndroidDrawableIcGoogleCalendarGoToCalendarBtnAndroidDrawableIcGoogleCalendar = null;
        java.lang.String viewInGoogleCalendar = null;

        // For example, after the constructor the word is 0x4. 0x4 & 0x5 is nonzero, so both the
        // icon and the label are built.
        if ((dirtyFlags & 0x5L) != 0) {

                // safeUnbox turns a null isGoogle into false, which picks ic_outlook and
                // view_in_outlook_calendar.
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
                goToCalendarBtnIconAndroidDrawableIcGoogleCalendarAndroidDrawableIcOutlookAndroidColorMonochromeGoToCalendarBtnIconAndroidDrawableIcGoogleCalendarGoToCalendarBtnAndroidDrawableIcGoogleCalendar = AppCompatResources.getDrawable(goToCalendarBtn.getContext(), (isGooglePojoSafeUnboxIsGoogle) ? R.drawable.ic_google_calendar : R.drawable.ic_outlook);

                // read (ViewDataBinding.safeUnbox(isGoogle)) ? (@string/view_in_google_calendar) : (@string/view_in_outlook_calendar)
                viewInGoogleCalendar = ((isGooglePojoSafeUnboxIsGoogle) ? (goToCalendarBtn.getResources().getString(R.string.view_in_google_calendar)) : (goToCalendarBtn.getResources().getString(R.string.view_in_outlook_calendar)));
        }
        java.lang.String syncSuccessTitleAndroidStringSynchronizationCompletedSuccessfullyCalendarName = null;
        // setIsGoogle alone leaves 0x1, and 0x1 & 0x6 is 0, so the description is neither
        // reformatted nor rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

                // read String.format(@string/synchronization_completed_successfully, calendarName)
                syncSuccessTitleAndroidStringSynchronizationCompletedSuccessfullyCalendarName = java.lang.String.format(noSuccessDescription.getResources().getString(R.string.synchronization_completed_successfully), calendarName);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The text and icon are written together, under the same mask that computed them, so
            // the button never shows a label from one choice with the icon from the other.
            TextViewBindingAdapter.setText(this.goToCalendarBtn, viewInGoogleCalendar);
            this.goToCalendarBtn.setIcon(goToCalendarBtnIconAndroidDrawableIcGoogleCalendarAndroidDrawableIcOutlookAndroidColorMonochromeGoToCalendarBtnIconAndroidDrawableIcGoogleCalendarGoToCalendarBtnAndroidDrawableIcGoogleCalendar);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Reached only when the 0x6 mask matched, so the description keeps its text otherwise.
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
