package net.grandcentrix.tray

import android.content.Context
import net.grandcentrix.tray.core.ItemNotFoundException

/**
 * Stand-in for the tray library's AppPreferences (not served by a registry): the app's
 * preferences, kept in the "tray" SharedPreferences file. Every value is stored as text and read
 * back in the type asked for.
 */
class AppPreferences(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences("tray", Context.MODE_PRIVATE)

    fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun put(key: String, value: Long) = put(key, value.toString())

    fun put(key: String, value: Int) = put(key, value.toString())

    fun put(key: String, value: Boolean) = put(key, value.toString())

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    /**
     * Throws ItemNotFoundException when nothing is stored under key.
     */
    @Throws(ItemNotFoundException::class)
    fun getLong(key: String): Long {
        val value = preferences.getString(key, null) ?: throw ItemNotFoundException("no value for key: $key")
        return value.toLongOrNull() ?: throw ItemNotFoundException("not a long under key: $key")
    }

    fun getLong(key: String, defaultValue: Long): Long = preferences.getString(key, null)?.toLongOrNull() ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int = preferences.getString(key, null)?.toIntOrNull() ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getString(key, null)?.toBooleanStrictOrNull() ?: defaultValue
}
