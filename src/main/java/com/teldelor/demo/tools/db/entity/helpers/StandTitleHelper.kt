package com.teldelor.demo.tools.db.entity.helpers

/**
 * A stand of an exhibitor by its title, as a meeting place.
 */
data class StandTitleHelper(
    val id: Long,
    val title: String?,
    val exhibitor: Long?,
)
