/*
 * Finds which day a session falls on by its id: its start truncated to midnight, or null when the
 * repository, session or start is missing.
 */
package com.teldelor.demo.session.list

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

internal class DayToSelectSessionLoader(
    private val viewModel: SessionsListViewModel,
    private val id: Long
) {
    fun load(): ZonedDateTime? {
        val repository = viewModel.repository ?: return null
        val session = repository.sessionById(id)?.session
        val start = session?.start ?: return null
        return start.truncatedTo(ChronoUnit.DAYS)
    }
}
