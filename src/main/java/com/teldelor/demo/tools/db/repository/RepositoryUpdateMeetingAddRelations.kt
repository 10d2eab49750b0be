/*
 * Turns the id lists of a newly created meeting into relation rows and writes them together with
 * the meeting in one database transaction. Each list maps one id to one row keyed by meetingId, so
 * an empty list gives no rows of that kind.
 */
package com.teldelor.demo.tools.db.repository

import android.util.Log
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import kotlin.jvm.internal.Ref

internal fun RepositoryUpdate.addMeetingRelations(
    meetingId: Long,
    hosts: List<Long>,
    guests: List<Long>,
    products: List<Long>,
    images: List<Long>,
    medias: List<Long>,
    meeting: Ref.ObjectRef<UserMeetingEntity>,
) {
    val hostRelations: List<UserMeetingHostRelationEntity> = hosts.map {
        UserMeetingHostRelationEntity(meetingId, it)
    }
    val guestRelations: List<UserMeetingGuestRelationEntity> = guests.map {
        UserMeetingGuestRelationEntity(meetingId, it)
    }
    val productRelations: List<UserMeetingProductEntity> = products.map {
        UserMeetingProductEntity(meetingId, it)
    }
    val imageRelations: List<UserMeetingImageRelationEntity> = images.map {
        UserMeetingImageRelationEntity(meetingId, it)
    }
    val mediaRelations: List<UserMeetingMediaRelationEntity> = medias.map {
        UserMeetingMediaRelationEntity(meetingId, it)
    }

    try {
        // The meeting is read from the holder only here, so this uses whatever element the caller
        // set before the launch.
        db.runInTransaction {
            update(
                db.userMeetingDAO(),
                meeting.element,
                hostRelations,
                guestRelations,
                productRelations,
                imageRelations,
                mediaRelations
            )
        }
    } catch (e: Exception) {
        // A failure is only logged and not rethrown, so the caller gets no sign that the local
        // write failed.
        Log.e(RepositoryUpdate.TAG, "db.userMeetingDAO().update", e)
    }
}
