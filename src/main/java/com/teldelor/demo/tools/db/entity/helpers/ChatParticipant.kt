package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.user.UserChatAccountEntity

/**
 * A row of a group chat's participants list: a role heading or a participant.
 */
interface ChatParticipant

data class ChatRoleHeader(val role: ChatAccountRole) : ChatParticipant

/**
 * A member of a group chat with the member's account, when it is stored.
 */
data class ChatGroupParticipant(
    val chatUser: UserChatAccountEntity,
    val account: Account?,
) : ChatParticipant
