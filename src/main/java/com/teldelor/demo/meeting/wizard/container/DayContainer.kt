package com.teldelor.demo.meeting.wizard.container

import java.time.LocalDate

/**
 * A day offered for the meeting, and whether it is the chosen one.
 */
data class DayContainer(val day: LocalDate, val selected: Boolean)
