package com.teldelor.demo.tools.db.entity.common

import com.teldelor.demo.tools.utils.links.QueryFilter

/**
 * A list filter saved under the hash of the link that carried it.
 */
data class LinkHashEntity(
    val hash: String,
    val filter: QueryFilter,
) {
    companion object {
        const val TableName = "link_hash"
    }
}
