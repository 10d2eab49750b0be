package com.teldelor.demo.models.config.permissions

/**
 * What the user may do towards an account.
 */
data class PermissionValue(
    val canCreateMeeting: Boolean = false,
    val canSendMessage: Boolean = false,
    val canViewProfile: Boolean = false,
)
