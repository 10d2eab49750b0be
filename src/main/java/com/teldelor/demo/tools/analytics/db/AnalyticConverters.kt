/*
 * Room converters for the analytics tables: the token passes through encrypt and decrypt with the
 * same arguments on each side, and the enums are stored by their names.
 */
package com.teldelor.demo.tools.analytics.db

import androidx.room.TypeConverter
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.libraries.utils.extension.decrypt
import com.teldelor.libraries.utils.extension.encrypt
import com.teldelor.libraries.utils.networking.CryptedString

/**
 * The token is stored encrypted with the analytic manager's key, like the crypted fields of the
 * app database.
 */
class AnalyticConverters {
    /**
     * A null token is stored as null.
     */
    @TypeConverter
    fun fromCryptedToken(item: CryptedString.Token?): String? = item?.value?.encrypt(AnalyticManager.instance?.cryptAEAD, "token")

    @TypeConverter
    fun toCryptedToken(text: String?): CryptedString.Token? = text?.let {
        CryptedString.Token(it.decrypt(AnalyticManager.instance?.cryptAEAD, "token"))
    }

    @TypeConverter
    fun fromChannel(channel: AnalyticEntity.Channel?): String? = channel?.name

    /**
     * An unknown or null name reads back as Http, for example a stored name that no longer matches
     * any constant.
     */
    @TypeConverter
    fun toChannel(text: String?): AnalyticEntity.Channel =
        AnalyticEntity.Channel.values().firstOrNull { it.name == text } ?: AnalyticEntity.Channel.Http

    @TypeConverter
    fun fromTimingType(type: TimingEntityType?): String? = type?.name

    /**
     * Likewise, an unknown or null name reads back as Ordinal.
     */
    @TypeConverter
    fun toTimingType(text: String?): TimingEntityType =
        TimingEntityType.values().firstOrNull { it.name == text } ?: TimingEntityType.Ordinal
}
