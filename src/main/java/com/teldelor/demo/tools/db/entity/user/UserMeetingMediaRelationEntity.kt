/*
 * Join row linking a meeting id to a media id. The composite primary key lets each pair be stored
 * at most once.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = UserMeetingMediaRelationEntity.TableName,
    primaryKeys = ["meeting", "media"]
)
@Keep
data class UserMeetingMediaRelationEntity(
    @ColumnInfo(name = "meeting")
    var meeting: Long,
    @ColumnInfo(name = "media")
    val media: Long
) {

    companion object {
        const val TableName = "user_meeting_media"
    }
}
