package com.teldelor.demo.messages.group.participants

import androidx.annotation.StringRes
import com.teldelor.demo.R

/**
 * Entries of a participant's action menu, in the order the view model adds them; Divider only
 * separates Kick from the others and has no title.
 */
enum class ParticipantAction(@StringRes val titleResId: Int) {
    AssignAdmin(R.string.chat_admin),
    AssignModerator(R.string.chat_moderators),
    AssignParticipant(R.string.chat_participants),
    ReadOnly(R.string.chat_action_readonly),
    ViewProfile(R.string.chat_action_profile),
    Connection(R.string.chat_action_connection),
    SendMessage(R.string.message),
    Divider(0),
    Kick(R.string.chat_action_kick)
}
