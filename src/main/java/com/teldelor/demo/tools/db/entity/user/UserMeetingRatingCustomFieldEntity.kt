package com.teldelor.demo.tools.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One answer of a meeting's rating form, per meeting and rated account: the field's name, its
 * label and type when known, and its value as text.
 */
@Entity(tableName = UserMeetingRatingCustomFieldEntity.TableName, primaryKeys = ["meeting", "account", "fieldName"])
data class UserMeetingRatingCustomFieldEntity(
    @ColumnInfo(name = "meeting") val meeting: Long,
    @ColumnInfo(name = "account") val account: Long,
    @ColumnInfo(name = "fieldName") val fieldName: String,
    @ColumnInfo(name = "friendlyName") val friendlyName: String? = null,
    @ColumnInfo(name = "fieldType") val fieldType: String? = null,
    @ColumnInfo(name = "fieldText") val fieldText: String? = null,
) {
    companion object {
        const val TableName = "user_meeting_rating_field"

        /** The answers of a form as sent or synchronized (name to value); lists are joined by commas. */
        fun from(meeting: Long, account: Long, data: Map<String, Any?>?) = data.orEmpty().map { (name, value) ->
            UserMeetingRatingCustomFieldEntity(meeting, account, name, fieldText = (value as? List<*>)?.joinToString(",") ?: value?.toString())
        }
    }
}
