/*
 * Defines the panel table, where each row can point to a session row through its session column.
 * Changing a session's id or deleting the session cascades to its panels, and the foreign key is
 * checked only when the transaction commits.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

// base table for panels
@Keep
@Entity(tableName = PanelEntity.TableName,
    indices = [Index("session")],
    foreignKeys = [
        ForeignKey(entity = SessionRoomEntity::class,
            parentColumns = ["id"],
            childColumns = ["session"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
            deferred = true)
])
/**
 * Index("session") lets SQLite find child panels during cascades without scanning the whole table.
 * A null session passes the foreign key, because SQLite skips the check for null child values.
 */
data class PanelEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "title")
    val title: String?,

    @ColumnInfo(name = "description")
    val description: String?,

    @ColumnInfo(name = "seats")
    val seats: Int,

    @ColumnInfo(name = "moderator")
    val moderator: Long?,

    @Transient
    @ColumnInfo(name = "session")
    var session: Long?
) {
    companion object {
        const val TableName = "panel"
    }
}
