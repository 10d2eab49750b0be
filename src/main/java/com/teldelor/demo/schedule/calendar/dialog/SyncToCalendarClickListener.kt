/*
 * Takes taps on the sync and export rows of the calendar sheet.
 */
package com.teldelor.demo.schedule.calendar.dialog

interface SyncToCalendarClickListener {

    fun onSyncToCalendarClick()

    fun onExportDataClick()
}
