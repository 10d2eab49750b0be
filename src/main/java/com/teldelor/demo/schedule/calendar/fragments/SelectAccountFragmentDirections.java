/*
 * Builds the two navigation moves out of the account selection step: one carries no data toward
 * calendar selection, the other carries a CalendarModel and a success flag toward the sync result
 * screen. The second is a mutable NavDirections whose values live in a private map keyed
 * "calendar" and "isSuccess". Its getArguments turns that map into a Bundle whenever navigation
 * asks for one. These keys must match the ones SyncCalendarResultFragmentArgs reads back, or the
 * receiving screen throws for a missing argument.
 */
package com.teldelor.demo.schedule.calendar.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import com.teldelor.demo.R;
import com.teldelor.demo.models.calendar.CalendarModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SelectAccountFragmentDirections {
  private SelectAccountFragmentDirections() {
  }

  /**
   * Wraps only the action id, so the destination receives an empty argument set.
   */
  public static NavDirections actionSelectAccountFragmentToSelectCalendarFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectAccountFragment_to_selectCalendarFragment);
  }

  public static ActionSelectAccountFragmentToSyncCalendarResultFragment actionSelectAccountFragmentToSyncCalendarResultFragment(
      CalendarModel calendar, boolean isSuccess) {
    return new ActionSelectAccountFragmentToSyncCalendarResultFragment(calendar, isSuccess);
  }

  public static class ActionSelectAccountFragmentToSyncCalendarResultFragment implements NavDirections {
    /**
     * Raw map shared by the setters, getters and getArguments. The constructor fills both keys and
     * nothing removes them, so the getters never see a missing entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionSelectAccountFragmentToSyncCalendarResultFragment(CalendarModel calendar,
        boolean isSuccess) {
      // Rejects null at creation, so a calendar is always present once the object exists.
      if (calendar == null) {
        throw new IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calendar", calendar);
      this.arguments.put("isSuccess", isSuccess);
    }

    public ActionSelectAccountFragmentToSyncCalendarResultFragment setCalendar(
        CalendarModel calendar) {
      if (calendar == null) {
        throw new IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calendar", calendar);
      return this;
    }

    /**
     * Setters return this, so calls can be chained before the object is handed to navigation.
     */
    public ActionSelectAccountFragmentToSyncCalendarResultFragment setIsSuccess(boolean isSuccess) {
      this.arguments.put("isSuccess", isSuccess);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("calendar")) {
        CalendarModel calendar = (CalendarModel) arguments.get("calendar");
        // The check is on the declared class, not the instance, so the same branch runs on every
        // call. If CalendarModel is neither Parcelable nor Serializable, the failure surfaces here
        // at navigation time, not at construction.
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
      return R.id.action_selectAccountFragment_to_syncCalendarResultFragment;
    }

    @SuppressWarnings("unchecked")
    public CalendarModel getCalendar() {
      return (CalendarModel) arguments.get("calendar");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSuccess() {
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
      ActionSelectAccountFragmentToSyncCalendarResultFragment that = (ActionSelectAccountFragmentToSyncCalendarResultFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-multiplier fold. With calendar hash h, isSuccess true and action id a, the
      // result is 31*(31*(31+h)+1)+a = 29822+961h+a, wrapping on int overflow.
      result = 31 * result + (getCalendar() != null ? getCalendar().hashCode() : 0);
      result = 31 * result + (getIsSuccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSelectAccountFragmentToSyncCalendarResultFragment(actionId=" + getActionId() + "){"
          + "calendar=" + getCalendar()
          + ", isSuccess=" + getIsSuccess()
          + "}";
    }
  }
}
