package com.teldelor.demo.tools.db.entity.update

/**
 * The read flags of one chat message (partial update of user_chat_message).
 */
class UserChatReadSendProgressUpdate(val uuid: String, val readSendProgress: Boolean, val isRead: Boolean)
