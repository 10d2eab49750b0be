package com.teldelor.demo.meeting.wizard.container

/**
 * Asks the schedule page to scroll its day list to dayIndex.
 */
data class FocusAction(val dayIndex: Int)
