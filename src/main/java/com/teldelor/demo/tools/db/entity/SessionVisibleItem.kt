package com.teldelor.demo.tools.db.entity

import com.google.gson.Gson

/**
 * Which fields of a session are shown, by field name. A field not named is shown. The text form
 * is the JSON object SessionVisibleFieldSerializer reads back.
 */
class SessionVisibleItem(val fields: Map<String, Boolean>) {
    fun isVisible(name: String): Boolean = fields[name] ?: true

    override fun toString(): String = Gson().toJson(fields)

    override fun equals(other: Any?): Boolean = other is SessionVisibleItem && other.fields == fields

    override fun hashCode(): Int = fields.hashCode()
}
