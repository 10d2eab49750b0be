package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * The chat a chat screen opens: a card of the list, or the chat with a person, whose id is the
 * person's account id as text.
 */
@Parcelize
class ChatGroupCardHelper(
    override val chat: UserChatCardEntity,
    override val title: String?,
    override val lastMessage: String?,
    override val time: ZonedDateTime?,
) : ChatCardHelper(chat, title, lastMessage, time) {

    constructor(card: ChatCardHelper) : this(card.chat, card.title, card.lastMessage, card.time)

    constructor(account: Account) : this(
        UserChatCardEntity(id = account.id.toString(), name = account.title, isGroup = false),
        account.title, null, null
    )

    /**
     * The person of a chat with one person; null for a group.
     */
    val accountId: Long? get() = if (chat.isGroup == true) null else chat.id.toLongOrNull()
}
