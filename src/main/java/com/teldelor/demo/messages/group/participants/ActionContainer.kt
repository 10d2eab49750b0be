package com.teldelor.demo.messages.group.participants

import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant

/**
 * The action menu to show for one participant.
 */
data class ActionContainer(
    val participant: ChatGroupParticipant,
    val actions: List<ParticipantAction>
)
