package com.teldelor.demo.tools.db.entity.helpers

/**
 * Whether an account accepts messages and meeting requests.
 */
interface AccountInteractionPermission {
    val messageEnable: Boolean
    val meetingEnable: Boolean
}
