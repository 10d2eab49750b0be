/*
 * Empty final class; it cannot be subclassed and carries no state or logic.
 */
package com.teldelor.demo.schedule.calendar.fragments;

public final class CalendarFragmentsRegistry {
}
