package com.teldelor.demo.tools.analytics.db

/**
 * Marks an app_analytics row as handed out for upload.
 */
data class UpdatePrepared(
    val id: Long,
    val sending: Boolean,
)
