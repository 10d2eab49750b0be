/*
 * Pairs a session id with a sponsor id; @Keep shields it from shrinking.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep

@Keep
data class RelationSponsorSessionEntity(
    val session: Long,

    val sponsor: Long
) {
    companion object {
        const val TableName = "relation_sponsor_session"
    }
}
