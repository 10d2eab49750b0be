package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import java.time.ZonedDateTime

/**
 * An item of the schedule: a session or a meeting, placed by its start and end.
 */
interface SessionSealed : FavoriteInterface {
    val category: SessionCategoryEntity?
    val start: ZonedDateTime
    val end: ZonedDateTime
    val title: String
    val isOnline: Boolean
}
