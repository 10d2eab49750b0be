package com.teldelor.demo.interfaces

/**
 * What the interaction permissions are checked against: the account and the categories of the
 * account and of its exhibitor.
 */
interface PermissionParametersInterface {
    val accountId: Long?
    val isPerson: Boolean
    val roles: List<Long>?
    val title: String?
    val accountCategory: Long?
    val exhibitorCategory: Long?
}
