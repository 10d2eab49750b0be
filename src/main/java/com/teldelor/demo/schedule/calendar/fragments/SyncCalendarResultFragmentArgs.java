/*
 * Reads and writes the two arguments the sync result screen needs: a non-null CalendarModel and a
 * success flag. Values arrive through fromBundle or fromSavedStateHandle, and both fail with
 * IllegalArgumentException when either key is absent or the calendar is null. Values leave through
 * toBundle or toSavedStateHandle under the same keys. The Builder offers a second way to assemble
 * an instance, either from fresh values or by copying an existing one. Instances expose no
 * setters, so once built their map entries stay fixed.
 */
package com.teldelor.demo.schedule.calendar.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.teldelor.demo.models.calendar.CalendarModel;

import java.io.Serializable;
import java.util.HashMap;

public class SyncCalendarResultFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * Keyed by argument name. It is filled only by the factories and the Builder path, and read by
   * every getter and converter.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two factories, which then fill the map field directly.
   */
  private SyncCalendarResultFragmentArgs() {
  }

  /**
   * Copies the entries, so later Builder setters do not reach an instance already built.
   */
  private SyncCalendarResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SyncCalendarResultFragmentArgs fromBundle(Bundle bundle) {
    SyncCalendarResultFragmentArgs __result = new SyncCalendarResultFragmentArgs();
    // Sets the class loader before reading, so the Bundle can rebuild the app's CalendarModel from
    // its stored form.
    bundle.setClassLoader(SyncCalendarResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("calendar")) {
      CalendarModel calendar;
      // Checks the declared type once; a CalendarModel that is neither Parcelable nor Serializable
      // fails here even when the key is present.
      if (Parcelable.class.isAssignableFrom(CalendarModel.class) || Serializable.class.isAssignableFrom(CalendarModel.class)) {
        calendar = (CalendarModel) bundle.get("calendar");
      } else {
        throw new UnsupportedOperationException(CalendarModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null is refused the same way as a missing key, which keeps
      // getCalendar non-null.
      if (calendar == null) {
        throw new IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("calendar", calendar);
    } else {
      throw new IllegalArgumentException("Required argument \"calendar\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isSuccess")) {
      // Read only after containsKey, because getBoolean would otherwise return false and hide a
      // missing flag.
      boolean isSuccess = bundle.getBoolean("isSuccess");
      __result.arguments.put("isSuccess", isSuccess);
    } else {
      throw new IllegalArgumentException("Required argument \"isSuccess\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static SyncCalendarResultFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    SyncCalendarResultFragmentArgs __result = new SyncCalendarResultFragmentArgs();
    if (savedStateHandle.contains("calendar")) {
      CalendarModel calendar;
      // No type check here; the stored value is cast to CalendarModel by the assignment, so a
      // wrong type throws ClassCastException.
      calendar = savedStateHandle.get("calendar");
      if (calendar == null) {
        throw new IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("calendar", calendar);
    } else {
      throw new IllegalArgumentException("Required argument \"calendar\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isSuccess")) {
      // Unboxed on assignment, so a stored null throws NullPointerException instead of the
      // argument error above.
      boolean isSuccess = savedStateHandle.get("isSuccess");
      __result.arguments.put("isSuccess", isSuccess);
    } else {
      throw new IllegalArgumentException("Required argument \"isSuccess\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public CalendarModel getCalendar() {
    return (CalendarModel) arguments.get("calendar");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSuccess() {
    return (boolean) arguments.get("isSuccess");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("calendar")) {
      CalendarModel calendar = (CalendarModel) arguments.get("calendar");
      // Writes under the keys fromBundle reads, so a Bundle produced here is accepted back by
      // fromBundle.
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

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("calendar")) {
      CalendarModel calendar = (CalendarModel) arguments.get("calendar");
      if (Parcelable.class.isAssignableFrom(CalendarModel.class) || calendar == null) {
        // Stores the calendar cast to the library type chosen by its declared class, mirroring
        // toBundle.
        __result.set("calendar", Parcelable.class.cast(calendar));
      } else if (Serializable.class.isAssignableFrom(CalendarModel.class)) {
        __result.set("calendar", Serializable.class.cast(calendar));
      } else {
        throw new UnsupportedOperationException(CalendarModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("isSuccess")) {
      boolean isSuccess = (boolean) arguments.get("isSuccess");
      __result.set("isSuccess", isSuccess);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SyncCalendarResultFragmentArgs that = (SyncCalendarResultFragmentArgs) object;
    // Unlike the NavDirections classes, equality here ignores any action id and depends only on
    // the two values.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With calendar hash h and isSuccess true this gives 31*(31+h)+1 = 962+31h; with false it
    // gives 961+31h.
    result = 31 * result + (getCalendar() != null ? getCalendar().hashCode() : 0);
    result = 31 * result + (getIsSuccess() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SyncCalendarResultFragmentArgs{"
        + "calendar=" + getCalendar()
        + ", isSuccess=" + getIsSuccess()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so edits through this Builder leave the original untouched.
     */
    public Builder(SyncCalendarResultFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts from explicit values, with the same non-null rule as the factories.
     */
    public Builder(CalendarModel calendar, boolean isSuccess) {
      if (calendar == null) {
        throw new IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calendar", calendar);
      this.arguments.put("isSuccess", isSuccess);
    }

    /**
     * May be called repeatedly; each call copies the current entries into a separate instance.
     */
    public SyncCalendarResultFragmentArgs build() {
      SyncCalendarResultFragmentArgs result = new SyncCalendarResultFragmentArgs(arguments);
      return result;
    }

    public Builder setCalendar(CalendarModel calendar) {
      if (calendar == null) {
        throw new IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calendar", calendar);
      return this;
    }

    public Builder setIsSuccess(boolean isSuccess) {
      this.arguments.put("isSuccess", isSuccess);
      return this;
    }

    @SuppressWarnings("unchecked")
    public CalendarModel getCalendar() {
      return (CalendarModel) arguments.get("calendar");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSuccess() {
      return (boolean) arguments.get("isSuccess");
    }
  }
}
