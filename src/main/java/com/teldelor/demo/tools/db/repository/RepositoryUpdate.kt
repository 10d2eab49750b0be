package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
     * Stores an account read from a badge, so later scans of it find it.
     */
    fun store(account: Account) = db.accountDao().upsert(account.account)

    /**
     * Sends the new meeting request to the server and stores it with its relations; action gets
     * the meeting and the server's error message, null when the meeting was created.
     */
    suspend fun meetingAdd(
        meetingEntity: UserMeetingEntity,
        hosts: List<Long>,
        guests: List<Long>,
        products: List<Long>,
        images: List<Long>,
        videos: List<Long>,
        action: (UserMeetingEntity?, String?) -> Unit?,
    ) = coroutineScope {
        meetingAdd(meetingEntity, hosts, guests, products, images, videos, this@RepositoryUpdate) { meeting, error -> action(meeting, error) }
    }

    /**
     * The files of an exhibitor's briefcase that a meeting request can carry, for the user's side
     * and for the other side.
     */
    suspend fun getContentByOwnExhibitor(exhibitor: Long): List<ContentEntity> =
        withContext(Dispatchers.IO) { db.contentDao().contentsByExhibitor(exhibitor) }

    suspend fun getContentByOtherExhibitor(exhibitor: Long): List<ContentEntity> = getContentByOwnExhibitor(exhibitor)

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

    companion object {
        internal val TAG = RepositoryUpdate::class.java.simpleName
    }
}
