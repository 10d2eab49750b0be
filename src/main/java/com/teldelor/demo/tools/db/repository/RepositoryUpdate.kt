package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.request.frontapi.FrontApiManager
import com.teldelor.demo.tools.request.frontapi.MeetingRateRequestModel
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.request.response.MeetingActionResponse
import com.teldelor.demo.tools.request.response.MeetingCheckinResponse
import com.teldelor.libraries.utils.networking.ApiError
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * The writes the screens make to the event's database after the server took a change.
 */
class RepositoryUpdate(val db: AppDatabase) {

    /**
     * Stores the meeting and replaces its relation rows with the given ones. The caller holds the
     * transaction.
     */
    internal fun update(
        dao: UserMeetingDAO,
        meeting: UserMeetingEntity,
        hosts: List<UserMeetingHostRelationEntity>,
        guests: List<UserMeetingGuestRelationEntity>,
        products: List<UserMeetingProductEntity>,
        images: List<UserMeetingImageRelationEntity>,
        media: List<UserMeetingMediaRelationEntity>,
    ) {
        dao.upsert(meeting)
        db.userMeetingHostRelationDAO().run { deleteByMeeting(meeting.id); insert(hosts) }
        db.userMeetingGuestRelationDAO().run { deleteByMeeting(meeting.id); insert(guests) }
        db.userMeetingProductDao().run { deleteByMeeting(meeting.id); insert(products) }
        db.userMeetingImageDao().run { deleteByMeeting(meeting.id); insert(images) }
        db.userMeetingMediaDao().run { deleteByMeeting(meeting.id); insert(media) }
    }

    /**
     * Marks or clears the account as the user's contact; a null favorite leaves the mark as it is.
     * progress is set while the server request runs.
     */
    fun updateAccountConnection(id: Long, favorite: Boolean?, progress: Boolean) {
        val database = db.openHelper.writableDatabase
        db.runInTransaction {
            when (favorite) {
                true -> database.execSQL("INSERT OR IGNORE INTO user_connection (id) VALUES (?)", arrayOf<Any>(id))
                false -> database.execSQL("DELETE FROM user_connection WHERE id = ?", arrayOf<Any>(id))
                null -> Unit
            }
            if (progress) {
                database.execSQL("INSERT OR IGNORE INTO user_account_progress (id) VALUES (?)", arrayOf<Any>(id))
            } else {
                database.execSQL("DELETE FROM user_account_progress WHERE id = ?", arrayOf<Any>(id))
            }
        }
    }

    /**
     * Puts the session in the user's basket on the server, and on success in the stored basket.
     * onError gets the server's message.
     */
    fun addToBasket(session: SessionEntity, onSuccess: (SessionEntity) -> Unit, onError: (SessionEntity, String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = ApiServiceRepository.apiAuthorizedRepository.addSessionToBasket(session.id)
            session.addToBasketInProgress = false
            if (result.status == Resource.Status.Success) {
                db.userSessionBasketDao().insert(
                    UserSessionBasketEntity(
                        eventId = db.event ?: 0,
                        account = db.getUser() ?: 0,
                        sessionId = session.id,
                        timestamp = System.currentTimeMillis() / 1000,
                    )
                )
                onSuccess(session)
            } else {
                onError(session, result.error)
            }
        }
    }

    fun updateSessionFavorite(id: Long, favorite: Boolean?, progress: Boolean) =
        updateMark("user_session", "user_session_progress", id, favorite, progress)

    fun updateProductFavorite(id: Long, favorite: Boolean?, progress: Boolean) =
        updateMark("user_product", "user_product_progress", id, favorite, progress)

    fun updateBrandFavorite(id: Long, favorite: Boolean?, progress: Boolean) =
        updateMark("user_brand", "user_brand_progress", id, favorite, progress)

    fun updateContentFavorite(id: Long, favorite: Boolean?, progress: Boolean) =
        updateMark("user_content", "user_content_progress", id, favorite, progress)

    /**
     * Sets or clears the user's mark on an item (its id in table) as updateAccountConnection does.
     */
    private fun updateMark(table: String, progressTable: String, id: Long, favorite: Boolean?, progress: Boolean) {
        val database = db.openHelper.writableDatabase
        db.runInTransaction {
            when (favorite) {
                true -> database.execSQL("INSERT OR IGNORE INTO $table (id) VALUES (?)", arrayOf<Any>(id))
                false -> database.execSQL("DELETE FROM $table WHERE id = ?", arrayOf<Any>(id))
                null -> Unit
            }
            if (progress) {
                database.execSQL("INSERT OR IGNORE INTO $progressTable (id) VALUES (?)", arrayOf<Any>(id))
            } else {
                database.execSQL("DELETE FROM $progressTable WHERE id = ?", arrayOf<Any>(id))
            }
        }
    }

    /**
     * Creates the meeting on the server and stores it with its relations; action gets the meeting
     * (with the server's id) and the error message, null when it was created.
     */
    fun meetingAdd(
        meetingEntity: UserMeetingEntity,
        hosts: List<Long>,
        guests: List<Long>,
        products: List<Long>,
        images: List<Long>,
        videos: List<Long>,
        action: (UserMeetingEntity?, String?) -> Unit?,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            meetingAdd(meetingEntity, hosts, guests, products, images, videos, this@RepositoryUpdate) { meeting, error -> action(meeting, error) }
        }
    }

    fun confirmMeeting(meeting: Long, callback: (Pair<MeetingActionResponse?, ApiError?>) -> Unit) =
        meetingAction(callback) { confirmMeeting(meeting) }

    fun cancelMeeting(meeting: Long, reason: String, callback: (Pair<MeetingActionResponse?, ApiError?>) -> Unit) =
        meetingAction(callback) { cancelMeeting(meeting, reason) }

    fun checkinMeeting(meeting: Long, barcode: String, callback: (Pair<MeetingCheckinResponse?, ApiError?>) -> Unit) =
        meetingAction(callback) { checkinMeeting(meeting, barcode) }

    /**
     * callback gets the server's answer, or null and the error.
     */
    private fun <T> meetingAction(callback: (Pair<T?, ApiError?>) -> Unit, request: suspend ApiServiceRepository.() -> Resource<T>) {
        CoroutineScope(Dispatchers.IO).launch {
            val ret = ApiServiceRepository.apiAuthorizedRepository.request()
            callback(ret.data to (ret.status as? Resource.Status.Error)?.let { ApiError(message = ret.error) })
        }
    }

    /**
     * Sends the changed meeting to the server and, once it is taken, stores it with its relations;
     * action gets the meeting and the error message, null when it was updated.
     */
    fun meetingUpdate(
        meetingEntity: UserMeetingEntity,
        hosts: List<Long>,
        guests: List<Long>,
        products: List<Long>,
        images: List<Long>,
        videos: List<Long>,
        action: (UserMeetingEntity?, String?) -> Unit?,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val ret = withContext(Dispatchers.IO) { ApiMeetingRepository().update(meetingEntity, hosts, guests, products, images, videos) }
            val error = if (ret.data?.status == true) null else ret.data?.message ?: ret.error ?: ApiError.someError.message
            if (error == null) {
                withContext(Dispatchers.IO) {
                    addMeetingRelations(meetingEntity.id, hosts, guests, products, images, videos, Ref.ObjectRef<UserMeetingEntity>().apply { element = meetingEntity })
                }
            }
            action(meetingEntity, error)
        }
    }

    /**
     * Sends the user's rating of a meeting to the event's front and, once it is taken, keeps it;
     * callback gets the front's answer, null when the event has no front.
     */
    fun saveMeetingRate(
        token: String?,
        userAgent: String,
        rating: UserMeetingRatingEntity,
        data: MeetingRateRequestModel,
        callback: (Resource<*>?) -> Unit,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val ret = withContext(Dispatchers.IO) {
                val webUrl = AppDelegate.instance.event?.webUrl ?: return@withContext null
                FrontApiManager(webUrl, null).saveMeetingRate(token, userAgent, data).also {
                    if (it.status == Resource.Status.Success) db.userMeetingRatingDAO().upsert(rating)
                }
            }
            callback(ret)
        }
    }

    /**
     * Keeps the user's rating of a session and sends it; a rating the server did not take is sent
     * again after the next synchronization.
     */
    suspend fun store(rating: UserSessionRatingEntity) {
        withContext(Dispatchers.IO) { db.userSessionRatingDao().upsert(rating) }
        sendRating(rating)
    }

    /**
     * Keeps an account read from a badge, with its exhibitor when it has one.
     */
    suspend fun store(account: Account) = withContext(Dispatchers.IO) {
        db.accountDao().upsert(account.account)
        account.exhibitor?.exhibitor?.let { db.exhibitorDao().upsert(it) }
    }

    suspend fun resendSessionRatings() {
        unsentRatings.values.toList().forEach { sendRating(it) }
    }

    private suspend fun sendRating(rating: UserSessionRatingEntity) {
        val result = withContext(Dispatchers.IO) { ApiServiceRepository.apiAuthorizedRepository.storeRating(rating) }
        if (result.status == Resource.Status.Success) unsentRatings.remove(rating.session) else unsentRatings[rating.session] = rating
    }

    /**
     * The files of an exhibitor's briefcase that a meeting request can carry, for the user's side
     * and for the other side.
     */
    suspend fun getContentByOwnExhibitor(exhibitor: Long): List<ContentEntity> =
        withContext(Dispatchers.IO) { db.contentDao().contentsByExhibitor(exhibitor) }

    suspend fun getContentByOtherExhibitor(exhibitor: Long): List<ContentEntity> = getContentByOwnExhibitor(exhibitor)

    companion object {
        internal val TAG = RepositoryUpdate::class.java.simpleName

        /** The ratings the server has not taken yet, by session. */
        private val unsentRatings = ConcurrentHashMap<Long, UserSessionRatingEntity>()
    }
}
