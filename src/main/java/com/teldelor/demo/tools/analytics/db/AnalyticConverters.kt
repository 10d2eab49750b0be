package com.teldelor.demo.tools.analytics.db

import androidx.room.TypeConverter
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.decrypt
import com.teldelor.libraries.utils.extension.encrypt
import com.teldelor.libraries.utils.networking.CryptedString

/**
 * The token is stored encrypted with the analytics key; channel and timing type by name.
 */
class AnalyticConverters {

    @TypeConverter
    fun fromCryptedToken(item: CryptedString.Token?): String? = item?.value?.let {
        it.encrypt(AppDelegate.getInstance().analyticManager.cryptAEAD, TOKEN)
    }

    @TypeConverter
    fun toCryptedToken(text: String?): CryptedString.Token? = text?.let {
        CryptedString.Token(it.decrypt(AppDelegate.getInstance().analyticManager.cryptAEAD, TOKEN))
    }

    @TypeConverter
    fun fromChannel(item: AnalyticEntity.Channel?): String? = item?.name

    /**
     * An unknown or missing name reads as the ordinary channel.
     */
    @TypeConverter
    fun toChannel(text: String?): AnalyticEntity.Channel =
        AnalyticEntity.Channel.values().firstOrNull { it.name == text } ?: AnalyticEntity.Channel.Ordinary

    @TypeConverter
    fun fromTimingType(item: TimingEntityType?): String? = item?.name

    @TypeConverter
    fun toTimingType(text: String?): TimingEntityType =
        TimingEntityType.values().firstOrNull { it.name == text } ?: TimingEntityType.Ordinal

    companion object {
        private const val TOKEN = "token"
    }
}
