package com.teldelor.demo.tools.db.entity.helpers

/**
 * A free time range, in epoch seconds.
 */
data class AvailableTime(val from: Long, val to: Long)
