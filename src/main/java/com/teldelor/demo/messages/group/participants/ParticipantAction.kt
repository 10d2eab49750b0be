package com.teldelor.demo.messages.group.participants

/**
 * Entries of a participant's action menu, in the order the view model adds them; Divider only
 * separates Kick from the others.
 */
enum class ParticipantAction {
    AssignAdmin,
    AssignModerator,
    AssignParticipant,
    ReadOnly,
    ViewProfile,
    Connection,
    SendMessage,
    Divider,
    Kick
}
