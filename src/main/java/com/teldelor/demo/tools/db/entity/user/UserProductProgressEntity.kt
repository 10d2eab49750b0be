/*
 * Pairs one id with the constant naming its table; @Keep stops shrinking tools from removing the
 * class.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep

@Keep
data class UserProductProgressEntity(val id: Long) {
    companion object {
        const val TableName = "user_product_progress"
    }
}
