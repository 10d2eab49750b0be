/*
 * Room type converters pair each model type with a stored String, Int or Long column, one method
 * per direction. The JSON-backed readers catch exceptions and OutOfMemoryError and return null, so
 * a bad row becomes a null field instead of a crash. Enum columns are keyed by name, id, code,
 * value, ordinal or JSON, and unknown keys give null except where a default is chosen. Contact
 * strings pass through encrypt and decrypt with the app-wide cryptAEAD and a fixed per-kind label.
 * Timestamps are read in three units but always written as epoch seconds.
 */
package com.teldelor.demo.tools.db

import android.net.Uri

import androidx.room.TypeConverter

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.content.DownloadState
import com.teldelor.demo.matching.model.BMObjectType
import com.teldelor.demo.models.MeetingRelationType
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.models.MeetingTagType
import com.teldelor.demo.models.SocialLinks
import com.teldelor.demo.notification.NotificationAction
import com.teldelor.demo.notification.NotificationActionType
import com.teldelor.demo.tools.db.entity.AppSystemEntity.AppSystemParam
import com.teldelor.demo.tools.db.entity.SessionVisibleItem
import com.teldelor.demo.tools.db.entity.helpers.AccountStatus
import com.teldelor.demo.tools.db.entity.helpers.FieldType
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.teldelor.demo.tools.db.entity.helpers.VideoType
import com.teldelor.demo.tools.db.entity.user.RecommendEntity.RecommendationKind
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity.ChatCardType
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity.SystemType
import com.teldelor.demo.tools.db.pojo.Sponsorship.ImageType
import com.teldelor.demo.tools.db.pojo.Sponsorship.ListType
import com.teldelor.demo.tools.json.serializer.JsonCustomField
import com.teldelor.demo.tools.json.serializer.SessionVisibleFieldSerializer
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import com.teldelor.demo.tools.scanstore.ScanError
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.decrypt
import com.teldelor.libraries.utils.extension.encrypt
import com.teldelor.libraries.utils.extension.secondsToZonedDateTime
import com.teldelor.libraries.utils.networking.CryptedString.Email
import com.teldelor.libraries.utils.networking.CryptedString.Fax
import com.teldelor.libraries.utils.networking.CryptedString.Phone
import com.teldelor.libraries.utils.networking.CryptedString.Web
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

import kotlin.math.log10

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class Converters {

    @TypeConverter
    fun toListString(value: String?): List<String>? = value?.let {
        // A JSON null literal also yields null, and an element type mismatch lands in the catch.
        try {
            JsonCustomField.gson.fromJson<List<String>?>(it, object : TypeToken<List<String?>?>() {}.type)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    @TypeConverter
    fun fromListString(value: List<String?>?): String? = value?.let {
        // An empty list is stored as "[]", distinct from a null column, and null elements are
        // written as JSON null.
        JsonCustomField.gson.toJson(value)
    }

    @TypeConverter
    fun fromQueryFilter(value: QueryFilter?) = value?.let { Json.encodeToString(it) }

    @TypeConverter
    fun toQueryFilter(value: String?) = value?.let { Json.decodeFromString<QueryFilter>(it) }

    @TypeConverter
    fun toMap(value: String?): Map<String?, String?>? {
        return value?.let {
            try {
                // A fresh plain Gson is built per call, so no custom adapters from JsonCustomField
                // apply to map values.
                Gson().fromJson<Map<String?, String?>>(value, object : TypeToken<Map<String?, String?>?>() {}.type)
            } catch (e: Exception) {
                null
            } catch (e: OutOfMemoryError) {
                null
            }
        }
    }

    @TypeConverter
    fun fromMap(value: Map<String?, String?>?): String? {
        return value?.let {
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun toRecomKind(value: String?): RecommendationKind? = value?.let {
        // A name with no matching constant, such as one that has since been renamed, reads back as
        // null.
        RecommendationKind.values().firstOrNull { it.name == value }
    }

    @TypeConverter
    fun fromRecomKind(action: RecommendationKind?): String? {
        return action?.name
    }

    @TypeConverter
    fun toVideoType(id: Int?): VideoType? = id?.let {
        VideoType.values().find { it.id == id }
    }

    @TypeConverter
    fun fromVideoType(item: VideoType?) : Int? = item?.id

    @TypeConverter
    fun fromMeetingTag(value: Int?): MeetingTagType? = MeetingTagType.fromCode(value)

    @TypeConverter
    fun toMeetingTag(value: MeetingTagType?): Int? = value?.code

    @TypeConverter
    fun fromMeetingStatus(value: String?): MeetingStatus? = MeetingStatus.fromCode(value)

    @TypeConverter
    fun toMeetingStatus(value: MeetingStatus?): String? = value?.code

    @TypeConverter
    fun fromUri(uri: Uri?): String? = uri?.toString()

    @TypeConverter
    fun toUri(value: String?): Uri? = value?.let { Uri.parse(it) }

    @TypeConverter
    fun fromDownloadState(action: DownloadState?): String? = action?.name

    @TypeConverter
    fun toDownloadState(value: String?): DownloadState? = value?.let { DownloadState.values().find { it.name == value } }

    @TypeConverter
    fun fromNotificationAction(action: NotificationAction?): String? = action?.name

    @TypeConverter
    fun toNotificationAction(value: String?): NotificationAction? = value?.let { NotificationAction.fromString(value) }

    @TypeConverter
    fun fromNotificationActionType(actionType: NotificationActionType?): String? = actionType?.name

    @TypeConverter
    fun toNotificationActionType(value: String?): NotificationActionType? = value?.let {
        NotificationActionType.fromString(value)
    }

    @TypeConverter
    fun fromChatCardType(item: ChatCardType?): String? = item?.id

    @TypeConverter
    fun toChatCardType(item: String?): ChatCardType? = item?.let {
        ChatCardType.values().find { it.id == item }
    }

    @TypeConverter
    fun fromMessageSystemType(item: SystemType?): Int {
        // A null type is stored as 0, so null and any type whose id is 0 become indistinguishable
        // once saved.
        return item?.id ?: 0
    }

    @TypeConverter
    fun toMessageSystemType(item: Int?): SystemType {
        // Reading never returns null: both a null column and an id that matches no constant become
        // SystemType.Undefined.
        return item?.let {
            SystemType.values().firstOrNull { it.id == item }
        } ?: SystemType.Undefined
    }

    @TypeConverter
    fun fromChatDirectionToInt(value: ChatMessageDirection?): Int? = value?.value

    @TypeConverter
    fun fromIntToChatDirection(value: Int?): ChatMessageDirection? = value?.let {
        ChatMessageDirection.from(it)
    }

    @TypeConverter
    fun fromSessionVisibleItem(item: SessionVisibleItem?): String? = item?.toString()

    @TypeConverter
    fun toSessionVisibleItem(item: String?): SessionVisibleItem? = item?.let {
        try {
            sessionVisibleGson.fromJson<SessionVisibleItem?>(item, object : TypeToken<SessionVisibleItem?>() {}.type)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    @TypeConverter
    fun fromExhibitorRole(item: ExhibitorRole?) : String? = item?.let {
        // Stored as a JSON document rather than a bare name, so the reader must also go through
        // Gson.
        JsonCustomField.gson.toJson(item)
    }

    @TypeConverter
    fun toExhibitorRole(item: String?) : ExhibitorRole? = item?.let {
        try {
            JsonCustomField.gson.fromJson<ExhibitorRole?>(item, object : TypeToken<ExhibitorRole?>() {}.type)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    @TypeConverter
    fun fromChatAccountRole(item: ChatAccountRole?) : String? = item?.let {
        // Gson writes an enum as a quoted JSON string of its serialized name, so Admin is stored
        // as "\"admin\"" with the quotes included.
        JsonCustomField.gson.toJson(item)
    }

    @TypeConverter
    fun toChatAccountRole(item: String?) : ChatAccountRole? = item?.let {
        try {
            // A quoted name matching no constant reads back as null, and bare unquoted text that
            // is not valid JSON lands in the catch.
            JsonCustomField.gson.fromJson<ChatAccountRole?>(item, object : TypeToken<ChatAccountRole?>() {}.type)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    @TypeConverter
    fun fromChatAccountType(item: ChatAccountType?) : String? = item?.value

    @TypeConverter
    fun toChatAccountType(item: String?) : ChatAccountType? = item?.let {
        ChatAccountType.values().find { it.value == item }
    }

    // The unit is guessed from the magnitude: microseconds, milliseconds, otherwise seconds
    @TypeConverter
    fun fromTimestamp(value: Long?): ZonedDateTime? {
        return value?.let {
            when {
                // log10 of at least 13 means a value of at least 10^13. For example,
                // 1_700_000_000_123_456 splits into second 1_700_000_000 and nanos 123_456_000,
                // the microsecond remainder scaled to nanoseconds.
                log10(value.toDouble()) >= 13.0 -> {
                    val second = TimeUnit.MICROSECONDS.toSeconds(value)
                    val nanos = TimeUnit.MICROSECONDS.toNanos(value) - TimeUnit.SECONDS.toNanos(second)
                    val instant = Instant.ofEpochSecond(second, nanos)
                    ZonedDateTime.ofInstant(instant, ZoneOffset.UTC)
                }
                // From 10^10 up to just under 10^13 the value is taken as milliseconds. Both of
                // these branches give UTC, while the seconds branch uses the system zone.
                log10(value.toDouble()) >= 10.0 -> ZonedDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneOffset.UTC)
                else -> value.secondsToZonedDateTime(ZoneId.systemDefault())
            }
        }
    }

    @TypeConverter
    fun dateToTimestamp(time: ZonedDateTime?): Long? {
        // Only whole epoch seconds are kept, so sub-second precision and the zone are lost. The
        // stored value reads back through the seconds branch in the system zone, even if it was
        // first read as UTC.
        return time?.toInstant()?.epochSecond
    }

    @TypeConverter
    fun fromCustomInfoField(value: FieldType?): String? = FieldType.to(value)

    @TypeConverter
    fun toCustomFieldType(value: String?): FieldType? = FieldType.from(value)

    @TypeConverter
    fun fromSessionOnlineType(online: SessionOnlineType?) : Int? = online?.id

    @TypeConverter
    fun toSessionOnlineType(value: Int?): SessionOnlineType? = value?.let {
        SessionOnlineType.fromType(it)
    }

    @TypeConverter
    fun fromAccountStatus(item: AccountStatus?) = item?.value

    @TypeConverter
    fun toAccountStatus(value: Int?) = value?.let {
        // An integer matching no AccountStatus value reads back as null.
        AccountStatus.values().firstOrNull { it.value == value }
    }

    @TypeConverter
    fun fromMeetingRelationType(value: MeetingRelationType?) : Int? = value?.typeId

    @TypeConverter
    fun toMeetingRelationType(value: Int?) : MeetingRelationType? = value?.let {
        MeetingRelationType.fromId(it)
    }

    @TypeConverter
    fun fromSponsorshipLinkType(data: ImageType?): String? {
        data ?: return null
        // A fresh plain Gson is built per call, the same as for ListType and SocialLinks below.
        return Gson().toJson(data)
    }

    @TypeConverter
    fun toSponsorshipLinkType(data: String?): ImageType? {
        data ?: return null
        return try {
            Gson().fromJson<ImageType?>(data, object : TypeToken<ImageType?>() {}.type)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    @TypeConverter
    fun fromSponsorshipListType(data: ListType?): String? {
        data ?: return null
        return Gson().toJson(data)
    }

    @TypeConverter
    fun toSponsorshipListType(data: String?): ListType? {
        data ?: return null
        return try {
            Gson().fromJson<ListType?>(data, object : TypeToken<ListType?>() {}.type)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    @TypeConverter
    fun fromScanError(value: Int): ScanError {
        // The column holds the ordinal, so reordering ScanError constants changes the meaning of
        // stored rows. An index out of range reads as Success rather than failing.
        return ScanError.values().getOrNull(value) ?: ScanError.Success
    }

    @TypeConverter
    fun toScanError(value: ScanError): Int {
        return value.ordinal
    }

    @TypeConverter
    fun toSocialLinks(data: String?): SocialLinks? {
        data ?: return null
        return try {
            Gson().fromJson<SocialLinks?>(data, object : TypeToken<SocialLinks?>() {}.type)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    @TypeConverter
    fun fromSocialLinks(data: SocialLinks?): String? {
        data ?: return null
        return Gson().toJson(data)
    }

    @TypeConverter
    fun fromAppSystemParam(param: AppSystemParam?): String? = param?.name

    @TypeConverter
    fun toAppSystemParam(value: String?): AppSystemParam? {
        value ?: return null
        return AppSystemParam.values().firstOrNull { it.name == value }
    }

    @TypeConverter
    fun fromBMType(item: BMObjectType?) = item?.ordinal

    @TypeConverter
    fun toBMType(id: Int?) = id?.let {
        BMObjectType.values().firstOrNull { it.ordinal == id }
    }

    @TypeConverter
    fun toCryptedEmail(text: String?): Email? = text?.let {
        // The label passed to decrypt must equal the one passed to encrypt in fromCryptedEmail, or
        // stored values cannot be read back. The same pairing holds for website, phone and fax.
        Email(it.decrypt(AppDelegate.instance.cryptAEAD, "email"))
    }

    @TypeConverter
    fun fromCryptedEmail(item: Email?): String? = item?.value?.let {
        it.encrypt(AppDelegate.instance.cryptAEAD, "email")
    }

    @TypeConverter
    fun toCryptedWeb(text: String?): Web? = text?.let {
        Web(it.decrypt(AppDelegate.instance.cryptAEAD, "website"))
    }

    @TypeConverter
    fun fromCryptedWeb(item: Web?): String? = item?.value?.let {
        it.encrypt(AppDelegate.instance.cryptAEAD, "website")
    }

    @TypeConverter
    fun toCryptedPhone(text: String?): Phone? = text?.let {
        Phone(it.decrypt(AppDelegate.instance.cryptAEAD, "phone"))
    }

    @TypeConverter
    fun fromCryptedPhone(item: Phone?): String? = item?.value?.let {
        it.encrypt(AppDelegate.instance.cryptAEAD, "phone")
    }

    @TypeConverter
    fun toCryptedFax(text: String?): Fax? = text?.let {
        Fax(it.decrypt(AppDelegate.instance.cryptAEAD, "fax"))
    }

    @TypeConverter
    fun fromCryptedFax(item: Fax?): String? = item?.value?.let {
        it.encrypt(AppDelegate.instance.cryptAEAD, "fax")
    }

    /**
     * Built on the first toSessionVisibleItem call and reused afterwards, with the custom adapter
     * registered for SessionVisibleItem.
     */
    private val sessionVisibleGson: Gson by lazy {
        GsonBuilder()
                .registerTypeAdapter(SessionVisibleItem::class.java, SessionVisibleFieldSerializer())
                .create()
    }
}
