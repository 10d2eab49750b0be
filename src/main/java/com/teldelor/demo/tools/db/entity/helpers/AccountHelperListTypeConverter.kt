package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken

/**
 * Participant lists of a meeting query, read from a JSON array column.
 */
class AccountHelperListTypeConverter {
    @TypeConverter
    fun fromJson(value: String?): List<AccountHelper> = value?.let {
        AccountHelper.gson.fromJson<List<AccountHelper>>(it, object : TypeToken<List<AccountHelper>>() {}.type)
    } ?: emptyList()

    @TypeConverter
    fun toJson(value: List<AccountHelper>?): String? = value?.let { AccountHelper.gson.toJson(it) }
}
