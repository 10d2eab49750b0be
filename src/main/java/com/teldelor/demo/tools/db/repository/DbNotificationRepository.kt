/*
 * Reads and writes notifications, inbox messages, meetings and accounts in the Room database. A
 * meeting is stored as its main row plus child rows built from each optional id list (ratings,
 * check-ins, hosts, guests, products, images, media), each child pairing the meeting id with one
 * id passed through toLong. insert(meeting) does this in one transaction; addMeeting does it
 * without one and adds a fallback to the single host and guest fields when their lists are empty.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity

class DbNotificationRepository(private val db: AppDatabase) {

    /**
     * Looks up by numeric id; the overload below queries the same DAO by uuid string.
     */
    fun notificationById(id: Int): UserNotificationEntity = db.userNotificationDAO().get(id)

    fun notificationByUUID(uuid: String): UserNotificationEntity =
        db.userNotificationDAO().get(uuid)

    /**
     * Reads one message through the same chat message DAO the chat repository uses.
     */
    fun inboxMessageById(id: Long): UserChatMessageEntity = db.userChatDAO().getById(id)

    fun insert(entity: UserNotificationEntity) {
        db.userNotificationDAO().insert(entity)
    }

    fun insert(message: UserChatMessageEntity) {
        db.userChatDAO().insert(message)
    }

    fun insert(meeting: UserMeetingEntity) {
        // An exception from any insert in this block rolls back the meeting row and every child
        // row written before it.
        db.runInTransaction {
            db.userMeetingDAO().insert(meeting)
            // A null list skips its block; an empty list still reaches the DAO as an empty insert.
            meeting.ratings?.let { json ->
                val ratings = json.dropLast(0)
                    .map { rating -> UserMeetingRatingEntity(meeting, rating) }
                db.userMeetingRatingDAO().insert(ratings)
            }
            meeting.checked?.let {
                val checkIds = it.map { id -> UserMeetingCheckinRelationEntity(meeting.id, id.toLong()) }
                db.userMeetingCheckinDAO().insert(checkIds)
            }
            meeting.hosts?.let {
                val hosts = it.map { id -> UserMeetingHostRelationEntity(meeting.id, id.toLong()) }
                db.userMeetingHostRelationDAO().insert(hosts)
            }
            meeting.guests?.let {
                val guests = it.map { id -> UserMeetingGuestRelationEntity(meeting.id, id.toLong()) }
                db.userMeetingGuestRelationDAO().insert(guests)
            }
            meeting.products?.let {
                val products = it.map { productId -> UserMeetingProductEntity(meeting.id, productId.toLong()) }
                db.userMeetingProductDao().insert(products)
            }
            meeting.images?.let {
                val images = it.map { imageId -> UserMeetingImageRelationEntity(meeting.id, imageId.toLong()) }
                db.userMeetingImageDao().insert(images)
            }
            meeting.media?.let {
                val media = it.map { mediaId -> UserMeetingMediaRelationEntity(meeting.id, mediaId.toLong()) }
                db.userMeetingMediaDao().insert(media)
            }
        }
    }

    fun getMeeting(id: Long): UserMeetingEntity = db.userMeetingDAO().get(id)

    /**
     * Same writes as insert(meeting) without a transaction, so if a later insert throws, the
     * meeting row and earlier child rows stay written.
     */
    fun addMeeting(meeting: UserMeetingEntity) {
        db.userMeetingDAO().insert(meeting)
        meeting.ratings?.let { json ->
            val ratings = json.dropLast(0)
                .map { rating -> UserMeetingRatingEntity(meeting, rating) }
            db.userMeetingRatingDAO().insert(ratings)
        }
        meeting.checked?.let {
            val checkIds = it.map { id -> UserMeetingCheckinRelationEntity(meeting.id, id.toLong()) }
            db.userMeetingCheckinDAO().insert(checkIds)
        }
        meeting.hosts?.let {
            val hosts = it.map { id -> UserMeetingHostRelationEntity(meeting.id, id.toLong()) }
            // an empty host list falls back to the single host field
            val host = meeting.host
            // The fallback runs only when hosts exists but is empty: hosts = [] with host = 7
            // stores one row (meeting.id, 7), while hosts = null skips the block and ignores host.
            if (hosts.isEmpty() && host != null) {
                db.userMeetingHostRelationDAO().insert(UserMeetingHostRelationEntity(meeting.id, host.toLong()))
            } else {
                db.userMeetingHostRelationDAO().insert(hosts)
            }
        }
        meeting.guests?.let {
            val guests = it.map { id -> UserMeetingGuestRelationEntity(meeting.id, id.toLong()) }
            // an empty guest list falls back to the single guest field
            val guest = meeting.guest
            // Guests follow the same rule: an empty non-null list plus a non-null guest yields one
            // row for that guest.
            if (guests.isEmpty() && guest != null) {
                db.userMeetingGuestRelationDAO().insert(UserMeetingGuestRelationEntity(meeting.id, guest.toLong()))
            } else {
                db.userMeetingGuestRelationDAO().insert(guests)
            }
        }
        meeting.products?.let {
            val products = it.map { productId -> UserMeetingProductEntity(meeting.id, productId.toLong()) }
            db.userMeetingProductDao().insert(products)
        }
        meeting.images?.let {
            val images = it.map { imageId -> UserMeetingImageRelationEntity(meeting.id, imageId.toLong()) }
            db.userMeetingImageDao().insert(images)
        }
        meeting.media?.let {
            val media = it.map { mediaId -> UserMeetingMediaRelationEntity(meeting.id, mediaId.toLong()) }
            db.userMeetingMediaDao().insert(media)
        }
    }

    /**
     * Reads the account row through the account DAO that the chat repository's title lookup also
     * uses.
     */
    fun getAccount(id: Long): AccountEntity = db.accountDao().getAccountEntity(id)

    fun addAccount(person: AccountEntity) {
        // Uses insertIgnore rather than an upsert, like add in the chat repository.
        db.accountDao().insertIgnore(person)
    }
}
