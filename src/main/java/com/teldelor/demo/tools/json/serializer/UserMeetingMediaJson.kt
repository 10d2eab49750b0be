package com.teldelor.demo.tools.json.serializer

import serialization.FieldAlias

/**
 * Each property maps to the JSON key named in its FieldAlias, so timestamp reads create_timestamp.
 */
data class UserMeetingMediaJson(
    @FieldAlias("id") val id: Long = 0,
    @FieldAlias("url") val url: String? = null,
    @FieldAlias("title") val title: String? = null,
    @FieldAlias("format") val format: String? = null,
    @FieldAlias("size") val size: Long = 0,
    @FieldAlias("create_timestamp") val timestamp: Long = 0,
)
