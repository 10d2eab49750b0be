package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.ColumnInfo

/**
 * A chat marked for deletion, for the chat socket to delete on the server.
 */
data class ChatToDelete(
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "is_group") val isGroup: Boolean?,
)
