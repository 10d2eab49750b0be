/*
 * Join row linking a meeting id to a product id. The composite primary key lets each pair be
 * stored at most once.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = UserMeetingProductEntity.TableName,
    primaryKeys = ["meeting", "product"]
)
@Keep
data class UserMeetingProductEntity(
    @ColumnInfo(name = "meeting")
    var meeting: Long,
    @ColumnInfo(name = "product")
    val product: Long
) {

    companion object {
        const val TableName = "user_meeting_product"
    }
}
