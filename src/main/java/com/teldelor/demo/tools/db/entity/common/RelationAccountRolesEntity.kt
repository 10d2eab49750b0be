/*
 * Links an account id to a role id, and @Parcelize generates the Parcelable code that lets it
 * travel in Bundles and Intents.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelationAccountRolesEntity(
    val account: Long,
    val role: Long
) : Parcelable {
    companion object {
        internal const val TableName = "relation_account_role"
    }
}
