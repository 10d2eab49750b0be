package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity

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

    companion object {
        internal val TAG = RepositoryUpdate::class.java.simpleName
    }
}
