/*
 * Gson-mapped permission entry whose integer bit mask is decoded, on first read, into a
 * PermissionValue of three flags.
 */
package com.teldelor.demo.models.config.permissions.pojo

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.models.config.permissions.PermissionModel
import com.teldelor.demo.models.config.permissions.PermissionValue

internal data class PermissionItemPojo (
    @SerializedName("id")           val id: Long = 0,
    @SerializedName("model")        val model: PermissionModel? = null,
    @SerializedName("permission")   val permissionsMask: Int = 0
){
    /**
     * Transient on the lazy delegate keeps Gson from serializing it; the flags are computed once,
     * from permissionsMask.
     */
    @delegate:Transient
    val permission: PermissionValue by lazy {
        // A flag is true when its bit is set: mask 5 (0x01 | 0x04) gives canViewProfile and
        // canCreateMeeting, but not canSendMessage.
        PermissionValue(
            canCreateMeeting = permissionsMask and CanCreateMeetingsByte != 0,
            canSendMessage = permissionsMask and CanSendMessageByte != 0,
            canViewProfile = permissionsMask and CanViewProfileByte != 0)
    }

    companion object {
        private const val CanViewProfileByte = 0x01
        private const val CanSendMessageByte = 0x02
        private const val CanCreateMeetingsByte = 0x04
    }
}
