/*
 * Stores the signed-in user's data answer as it streams. Top-level fields set vatEnabled, deepLink
 * and the user's own account. The "create" and "delete" objects dispatch per kind to id tables,
 * DAOs, the scan store or the meeting helpers. storeMeeting and deleteMeeting rewrite a meeting's
 * rows and queue its id or entity for reminders. start empties those queues, and finish stores the
 * user time and, only when something was queued, launches background work that removes and
 * schedules reminder notifications.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkActivation
import com.teldelor.demo.deeplinks.DeepLinkActivationInfo
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingCustomFieldEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.entity.user.UserRelationMeetingTagEntity
import com.teldelor.demo.tools.db.entity.user.UserScanMeEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserStandVisitedEntity
import com.teldelor.demo.tools.db.pojo.UserScanPojo
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.scanstore.ScanStoreManager

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import java.time.ZoneId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Reads the signed-in user's own data (appuserdata): the user's account, vat_enabled, an
 * activation_action, and what changed since the timestamp sent, as "create" and "delete" objects
 * of the same kinds (favourites, visited stands, meetings, notifications, scans, scans of the
 * user's badge, session basket, bought sessions and ratings). Meeting rating reminders are set and
 * removed once the answer is stored.
 */
class JsonUserDataHandler(
    db: AppDatabase,
    private val mScanStoreManager: ScanStoreManager,
    private val eventId: Long,
    private val placeId: Long,
    private val userId: Long,
    private val userToken: String,
    private val userLead: Boolean,
    deepLink: DeepLinkActivation?,
) : JsonSyncHandler(db) {

    /**
     * New notifications are collected for showing only when set.
     */
    var enableSendNotification: Boolean = false

    /**
     * The pending activation; an activation_action in the answer replaces it.
     */
    var deepLink: DeepLinkActivation? = deepLink
        /**
         * Only readField changes it. It keeps the value passed in when the answer has no
         * activation_action.
         */
        private set

    /**
     * Null until an answer carries vat_enabled. start does not reset it, so a later answer without
     * the field keeps the earlier value.
     */
    var vatEnabled: Boolean? = null
        private set

    /**
     * Created on the first batch of new notifications read while enableSendNotification is set.
     * This handler never clears it, so it gathers notifications across every answer it reads.
     */
    var notifications: ArrayList<UserNotificationEntity>? = null
        private set

    /**
     * Read from the app delegate on each access, not kept here.
     */
    val user: User? get() = AppDelegate.instance.user

    /**
     * storeMeeting writes each meeting through it, together with five relation lists.
     */
    private val updateRepository = RepositoryUpdate(db)
    /**
     * Filled only by storeMeeting, and only with meetings that have an end time; finish reads it.
     */
    private val meetingsToSchedule = ArrayList<UserMeetingEntity>()
    /**
     * Filled by deleteMeeting; finish removes the reminders of these ids.
     */
    private val meetingsToRemove = ArrayList<Long>()

    /**
     * Empties the queues, so meetings from an earlier answer read by the same handler are not
     * handled again in finish.
     */
    override fun start() {
        meetingsToSchedule.clear()
        meetingsToRemove.clear()
    }

    /**
     * Any other top-level field returns false and is skipped by readObject.
     */
    override fun readField(name: String, reader: JsonReader): Boolean = when (name) {
        "timestamp" -> readTimestamp(reader)
        "vat_enabled" -> {
            vatEnabled = reader.nextBoolean()
            true
        }
        "activation_action" -> {
            // A null activation_action never gets here, because readObject skips null values. The
            // new activation carries this handler's event, token and user.
            gson.fromJson<DeepLinkActivationInfo>(reader, DeepLinkActivationInfo::class.java)?.let { info ->
                deepLink = DeepLinkActivation(eventId, userToken, userId, info, null)
            }
            true
        }
        "account" -> {
            // The user's own account is upserted into the accounts table like any other account.
            gson.fromJson<AccountEntity>(reader, AccountEntity::class.java)?.let { db.accountDao().upsert(it) }
            true
        }
        "create" -> {
            // Each key names a kind. create returns false for an unknown kind, so its value is
            // skipped.
            readObject(reader) { create(it, reader) }
            true
        }
        "delete" -> {
            readObject(reader) { delete(it, reader) }
            true
        }
        else -> false
    }

    private fun create(kind: String, reader: JsonReader): Boolean {
        // Id lists go to plain tables through insertIds with INSERT OR IGNORE, so an id already
        // stored stays a single row. Object lists stream in batches to a DAO or to a store
        // function.
        when (kind) {
            "connections" -> insertIds(CONNECTION_TABLE, read(reader, CreateConnectionIdsToken()))
            "brand_connections" -> insertIds(UserBrandEntity.TableName, read(reader, CreateBrandConnectionIdsToken()))
            "favorite_products" -> insertIds(PRODUCT_TABLE, read(reader, CreateFavoriteProductsIdsToken()))
            "favorite_sessions" -> insertIds(UserSessionEntity.TableName, read(reader, CreateFavoriteSessionIdsToken()))
            "visited_stands" -> insertIds(UserStandVisitedEntity.TableName, read(reader, CreateVisitedStandsIdsToken()), "stand")
            "meetings" -> readArray(reader, CreateMeetingsTypeToken()) { it.forEach(::storeMeeting) }
            "notifications" -> readArray(reader, CreateNotificationTypeToken()) { list ->
                db.userNotificationDAO().upsert(list)
                // The list is made on first use, then each batch is appended to it.
                if (enableSendNotification) (notifications ?: ArrayList<UserNotificationEntity>().also { notifications = it }) += list
            }
            "scans" -> readArray(reader, CreateScansTypeToken()) { it.forEach(::storeScan) }
            "scanned_me" -> readArray(reader, CreateScansMeTypeToken()) { list ->
                db.userScanMeDAO().upsert(list.map { UserScanMeEntity(it) })
            }
            "session_basket" -> readArray(reader, CreateSessionBasketTypeToken()) { db.userSessionBasketDao().upsert(it) }
            "session_bought" -> readArray(reader, CreateSessionBoughtTypeToken()) { db.userSessionBoughtDao().upsert(it) }
            "session_rating" -> readArray(reader, CreateSessionRatingTypeToken()) { db.userSessionRatingDao().upsert(it) }
            else -> return false
        }
        return true
    }

    private fun delete(kind: String, reader: JsonReader): Boolean {
        // Mirrors create kind by kind. Meetings and scans need more than a row delete, and session
        // ratings are removed by the session ids of the listed objects.
        when (kind) {
            "connections" -> deleteIds(CONNECTION_TABLE, read(reader, DeleteConnectionIdsToken()))
            "brand_connections" -> deleteIds(UserBrandEntity.TableName, read(reader, DeleteBrandConnectionIdsToken()))
            "favorite_products" -> deleteIds(PRODUCT_TABLE, read(reader, DeleteFavoriteProductsIdsToken()))
            "favorite_sessions" -> deleteIds(UserSessionEntity.TableName, read(reader, DeleteFavoriteEventIdsToken()))
            "visited_stands" -> deleteIds(UserStandVisitedEntity.TableName, read(reader, DeleteVisitedStandsIdsToken()), "stand")
            "meetings" -> read(reader, DeleteMeetingIdsToken()).forEach(::deleteMeeting)
            "notifications" -> deleteIds(UserNotificationEntity.TableName, read(reader, DeleteUserNotificationIdsToken()))
            "scans" -> mScanStoreManager.deleteSyncedScans(eventId, userId, read(reader, DeleteScansIdsToken()))
            "scanned_me" -> deleteIds(UserScanMeEntity.Table, read(reader, DeleteScannedMeIdsToken()))
            "session_basket" -> db.userSessionBasketDao().deleteById(read(reader, DeleteSessionBasketIdsToken()))
            "session_bought" -> db.userSessionBoughtDao().deleteById(read(reader, DeleteSessionBoughtIdsToken()))
            "session_rating" -> deleteIds(
                UserSessionRatingEntity.TableName,
                read(reader, DeleteSessionRatingHelpersToken()).map { it.session },
                "session"
            )
            else -> return false
        }
        return true
    }

    /**
     * The meeting with its hosts, guests, products, contents, media, ratings, check-ins and tags,
     * replacing what was stored for it.
     */
    private fun storeMeeting(meeting: UserMeetingEntity) {
        // Every relation row below is keyed by this id.
        val id = meeting.id
        // The meeting row goes in together with its hosts, guests, products, images and media; a
        // null list becomes an empty one.
        updateRepository.update(
            db.userMeetingDAO(),
            meeting,
            meeting.hosts.orEmpty().map { UserMeetingHostRelationEntity(id, it) },
            meeting.guests.orEmpty().map { UserMeetingGuestRelationEntity(id, it) },
            meeting.products.orEmpty().map { UserMeetingProductEntity(id, it) },
            meeting.images.orEmpty().map { UserMeetingImageRelationEntity(id, it) },
            meeting.media.orEmpty().map { UserMeetingMediaRelationEntity(id, it) },
        )
        // Ratings, their custom fields, check-ins and media info are first deleted by meeting,
        // then inserted again. A list that shrinks on the server therefore shrinks here, and a
        // null list leaves no rows.
        db.userMeetingRatingDAO().run {
            deleteByMeeting(id)
            insert(meeting.ratings.orEmpty().map { UserMeetingRatingEntity(meeting, it) })
        }
        db.userMeetingRatingCustomFieldDAO().run {
            deleteByMeeting(id)
            insert(meeting.ratings.orEmpty().flatMap { UserMeetingRatingCustomFieldEntity.from(id, it.contactId, it.formData) })
        }
        db.userMeetingCheckinDAO().run {
            deleteByMeeting(id)
            insert(meeting.checked.orEmpty().map { UserMeetingCheckinRelationEntity(id, it) })
        }
        db.userMeetingMediaInfoDao().run {
            deleteByMeeting(id)
            insert(meeting.mediaInfo.orEmpty().map { UserMeetingMediaEntity(id, it) })
        }
        val database = db.openHelper.writableDatabase
        // Tags follow the same pattern through SQL: the meeting's old tag rows are deleted, then
        // each tag is inserted, and a repeated tag id lands only once because of OR IGNORE.
        deleteIds(UserRelationMeetingTagEntity.TableName, listOf(id), "meeting")
        meeting.tags.orEmpty().forEach {
            database.execSQL(
                "INSERT OR IGNORE INTO `${UserRelationMeetingTagEntity.TableName}` (`meeting`, `tag`) VALUES (?, ?)",
                arrayOf<Any>(id, it)
            )
        }
        // Only meetings with an end time get a reminder. Their end is converted to local time in
        // finish.
        if (meeting.end != null) meetingsToSchedule += meeting
    }

    private fun deleteMeeting(id: Long) {
        // Clears the meeting and every table storeMeeting writes for it, including the five
        // relation tables filled through the repository.
        db.userMeetingDAO().delete(id)
        db.userMeetingHostRelationDAO().deleteByMeeting(id)
        db.userMeetingGuestRelationDAO().deleteByMeeting(id)
        db.userMeetingProductDao().deleteByMeeting(id)
        db.userMeetingImageDao().deleteByMeeting(id)
        db.userMeetingMediaDao().deleteByMeeting(id)
        db.userMeetingRatingDAO().deleteByMeeting(id)
        db.userMeetingRatingCustomFieldDAO().deleteByMeeting(id)
        db.userMeetingCheckinDAO().deleteByMeeting(id)
        db.userMeetingMediaInfoDao().deleteByMeeting(id)
        // Queued so that finish removes this meeting's reminder.
        meetingsToRemove += id
    }

    /**
     * A scan the server holds, made here or on another device of the user; it replaces the stored
     * scan of the same account and time.
     */
    private fun storeScan(pojo: UserScanPojo) {
        // The scanned account is upserted before the scan is stored.
        pojo.account?.let { db.accountDao().upsert(it) }
        // The scan is built from this handler's event, place, user, token and lead flag plus the
        // server's data. A null product list is passed as empty.
        mScanStoreManager.storeSyncedScan(
            ScanEntity(eventId, placeId, userId, userToken, userLead, pojo),
            pojo.products.orEmpty()
        )
    }

    /**
     * Lets create pass a TypeToken, but only its raw class reaches Gson, so the element type must
     * be a plain class.
     */
    private fun <T> readArray(reader: JsonReader, token: TypeToken<T>, write: (List<T>) -> Unit): Boolean {
        // The cast holds because the raw type of a TypeToken of a non-generic class is that class.
        @Suppress("UNCHECKED_CAST")
        return readArray(reader, token.rawType as Class<T>, write)
    }

    override fun finish() {
        // The user time is stored whether or not any reminder work follows.
        timestamp?.let { db.putUserTime(it) }
        // Copied, so the background work is unaffected if a later readJsonStream clears or refills
        // the queues.
        val schedule = meetingsToSchedule.toList()
        val remove = meetingsToRemove.toList()
        // Nothing is launched when neither queue holds anything.
        if (schedule.isEmpty() && remove.isEmpty()) return
        // A new scope is made per call and runs on the default dispatcher, so finish and
        // readJsonStream return without waiting for this work.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            // Removals run before any scheduling.
            removeMeetingNotifications(remove)
            // The end is shifted to the device's zone and passed as local time. For example, 15:00
            // UTC on a device in UTC+2 becomes 17:00.
            schedule.forEach { meeting ->
                meeting.end?.let { end ->
                    scheduleMeetingNotification(meeting, end.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime())
                }
            }
        }
    }

    companion object {
        /** The accounts (and through them the exhibitors) the user keeps as favourites. */
        private const val CONNECTION_TABLE = "user_connection"

        /** The user's favourite products. */
        private const val PRODUCT_TABLE = "user_product"
    }
}
