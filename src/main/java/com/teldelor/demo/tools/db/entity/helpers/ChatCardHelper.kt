package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * A chat as the chat list shows it: the card, its title (the group's name or the person's) and
 * its latest message.
 */
@Parcelize
open class ChatCardHelper(
    open val chat: UserChatCardEntity,
    open val title: String? = chat.name,
    open val lastMessage: String? = null,
    open val time: ZonedDateTime? = chat.time,
) : Parcelable {
    val isGroup: Boolean get() = chat.isGroup == true
}
