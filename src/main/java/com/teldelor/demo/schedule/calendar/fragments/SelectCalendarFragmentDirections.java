/*
 * Describes the single navigation move from calendar selection to the sync result screen, carrying
 * the chosen CalendarModel and whether syncing succeeded. Callers obtain it only through the
 * static factory, since the action class has a private constructor. They may then adjust values
 * through chained setters before handing it to navigation, which reads getActionId and
 * getArguments. Values sit in a private map under the keys "calendar" and "isSuccess", the same
 * keys SyncCalendarResultFragmentArgs requires.
 */
package com.teldelor.demo.schedule.calendar.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import com.teldelor.demo.R;
import com.teldelor.demo.models.calendar.CalendarModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class SelectCalendarFragmentDirections {
  private SelectCalendarFragmentDirections() {
  }

  public static ActionSelectCalendarFragmentToSyncCalendarResultFragment actionSelectCalendarFragmentToSyncCalendarResultFragment(
      CalendarModel calendar, boolean isSuccess) {
    return new ActionSelectCalendarFragmentToSyncCalendarResultFragment(calendar, isSuccess);
  }

  public static class ActionSelectCalendarFragmentToSyncCalendarResultFragment implements NavDirections {
    /**
     * Holds both values boxed; put replaces the entry on repeat calls, so the last setter wins.
     */
    private final HashMap arguments = new HashMap();

    private ActionSelectCalendarFragmentToSyncCalendarResultFragment(CalendarModel calendar,
        boolean isSuccess) {
      if (calendar == null) {
        throw new IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calendar", calendar);
      this.arguments.put("isSuccess", isSuccess);
    }

    public ActionSelectCalendarFragmentToSyncCalendarResultFragment setCalendar(
        CalendarModel calendar) {
      // Same non-null rule as the constructor, which keeps the calendar entry always non-null.
      if (calendar == null) {
        throw new IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calendar", calendar);
      return this;
    }

    public ActionSelectCalendarFragmentToSyncCalendarResultFragment setIsSuccess(boolean isSuccess) {
      this.arguments.put("isSuccess", isSuccess);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is made on each call, so replacing a value afterwards does not alter a Bundle
      // returned earlier.
      Bundle __result = new Bundle();
      if (arguments.containsKey("calendar")) {
        CalendarModel calendar = (CalendarModel) arguments.get("calendar");
        // Chooses Parcelable before Serializable by the declared type, so a class implementing
        // both is written as Parcelable.
        if (Parcelable.class.isAssignableFrom(CalendarModel.class) || calendar == null) {
          __result.putParcelable("calendar", Parcelable.class.cast(calendar));
        } else if (Serializable.class.isAssignableFrom(CalendarModel.class)) {
          __result.putSerializable("calendar", Serializable.class.cast(calendar));
        } else {
          throw new UnsupportedOperationException(CalendarModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isSuccess")) {
        boolean isSuccess = (boolean) arguments.get("isSuccess");
        __result.putBoolean("isSuccess", isSuccess);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_selectCalendarFragment_to_syncCalendarResultFragment;
    }

    @SuppressWarnings("unchecked")
    public CalendarModel getCalendar() {
      return (CalendarModel) arguments.get("calendar");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSuccess() {
      // Unboxes the stored Boolean; the constructor always sets it, so no null is unboxed.
      return (boolean) arguments.get("isSuccess");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSelectCalendarFragmentToSyncCalendarResultFragment that = (ActionSelectCalendarFragmentToSyncCalendarResultFragment) object;
      // Key presence is compared before values, so an absent entry and a present null are told
      // apart.
      if (arguments.containsKey("calendar") != that.arguments.containsKey("calendar")) {
        return false;
      }
      if (getCalendar() != null ? !getCalendar().equals(that.getCalendar()) : that.getCalendar() != null) {
        return false;
      }
      if (arguments.containsKey("isSuccess") != that.arguments.containsKey("isSuccess")) {
        return false;
      }
      if (getIsSuccess() != that.getIsSuccess()) {
        return false;
      }
      // Both objects are the same class by this point, so this compares one fixed resource id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCalendar() != null ? getCalendar().hashCode() : 0);
      // With isSuccess false the middle step adds 0. Calendar hash h and action id a give
      // 31*(31*(31+h))+a = 29791+961h+a.
      result = 31 * result + (getIsSuccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSelectCalendarFragmentToSyncCalendarResultFragment(actionId=" + getActionId() + "){"
          + "calendar=" + getCalendar()
          + ", isSuccess=" + getIsSuccess()
          + "}";
    }
  }
}
