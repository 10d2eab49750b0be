/*
 * Links a meeting id to a tag id, with the table name kept as a constant.
 */
package com.teldelor.demo.tools.db.entity.user

data class UserRelationMeetingTagEntity(
    val meeting: Long,
    val tag: Long
) {
    companion object {
        const val TableName = "user_relation_meeting_tag"
    }
}
