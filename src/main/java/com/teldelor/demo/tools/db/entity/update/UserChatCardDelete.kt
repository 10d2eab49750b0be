package com.teldelor.demo.tools.db.entity.update

/**
 * The delete mark of one chat card (partial update of user_chat_card).
 */
class UserChatCardDelete(val id: String, val toDelete: Boolean)
