package com.teldelor.demo.models.config.permissions

/**
 * A permission of the signed-in user towards the accounts that the id of the model names.
 */
data class PermissionItem(
    val id: Long,
    val model: PermissionModel?,
    val permission: PermissionValue,
)
