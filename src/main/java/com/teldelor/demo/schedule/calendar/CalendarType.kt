/*
 * Names the calendar provider, with NONE for no provider.
 */
package com.teldelor.demo.schedule.calendar

enum class CalendarType {
    GOOGLE, OUTLOOK, NONE,
}
