/*
 * Pairs a recommendation kind with the id of the item it refers to; Table holds the
 * user_recomendations table name.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep

@Keep
data class RecommendEntity(
    val kind: RecommendationKind,
    val kindId: Long,
) {
    enum class RecommendationKind {
        Exhibitor,
        Speaker,
        Product,
        Session,
        Visitor,
        News
    }

    companion object {
        const val Table = "user_recomendations"
    }
}
