package com.teldelor.demo.tools.db.entity.helpers

/**
 * A track of the programme as the session filters list it: the session category with its place
 * in the list.
 */
data class SessionTrack(
    val id: Long,
    val title: String?,
    val color: String? = null,
    val order: Int? = null,
)
