/*
 * Decides whether an account may be met, messaged or have its profile viewed, from a list of
 * permission entries. Each public check picks one flag of PermissionValue and hands it to
 * isPermitted, which scans the list for an entry that grants that flag and matches the account by
 * role, account category or exhibitor category. The two-argument functions at the end are plain
 * static forms of the extensions.
 */
package com.teldelor.demo.tools.extension

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.permissions.PermissionModel
import com.teldelor.demo.models.config.permissions.PermissionValue

/**
 * True when one of the user's permissions names this account (by one of its roles, its category
 * or its exhibitor's category) and grants what allowed asks. No permissions grant nothing.
 */
private fun PermissionParametersInterface.isPermitted(
    permissions: List<PermissionItem>?,
    allowed: (PermissionValue) -> Boolean
): Boolean = permissions.orEmpty().any { item ->
    allowed(item.permission) && when (item.model) {
        // Null roles match no role entry: the safe call gives null, and null == true is false.
        PermissionModel.Role -> roles?.contains(item.id) == true
        PermissionModel.AccountCategory -> accountCategory == item.id
        PermissionModel.ExhibitorCategory -> exhibitorCategory == item.id
        // An entry without a model never grants anything, even with its flag set.
        null -> false
    }
}

fun PermissionParametersInterface.isEnableMeeting(permissions: List<PermissionItem>?): Boolean =
    isPermitted(permissions) { it.canCreateMeeting }

fun PermissionParametersInterface.isEnableSendMessage(permissions: List<PermissionItem>?): Boolean =
    isPermitted(permissions) { it.canSendMessage }

fun PermissionParametersInterface.isEnableViewProfile(permissions: List<PermissionItem>?): Boolean =
    isPermitted(permissions) { it.canViewProfile }

/**
 * The JVM name keeps this from clashing with the extension isEnableMeeting, which compiles to the
 * same static signature (account, permissions).
 */
@JvmName("isEnableMeetingFor")
fun isEnableMeeting(account: PermissionParametersInterface, permissions: List<PermissionItem>?): Boolean =
    account.isEnableMeeting(permissions)

@JvmName("isEnableSendMessageFor")
fun isEnableSendMessage(account: PermissionParametersInterface, permissions: List<PermissionItem>?): Boolean =
    account.isEnableSendMessage(permissions)
