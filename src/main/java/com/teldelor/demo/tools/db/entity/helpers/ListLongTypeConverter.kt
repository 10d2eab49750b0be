package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.TypeConverter

/**
 * Id lists read from a comma-separated column (as GROUP_CONCAT gives them).
 */
class ListLongTypeConverter {
    @TypeConverter
    fun fromString(value: String?): List<Long> =
        value?.split(',')?.mapNotNull { it.trim().toLongOrNull() } ?: emptyList()

    @TypeConverter
    fun toString(value: List<Long>?): String? = value?.joinToString(",")
}
