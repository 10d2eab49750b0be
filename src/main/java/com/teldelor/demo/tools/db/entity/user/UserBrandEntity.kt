/*
 * Holds one id; TableName gives the user_brand table name.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep

@Keep
data class UserBrandEntity(
    val id: Long
) {
    companion object {
        const val TableName = "user_brand";
    }
}
