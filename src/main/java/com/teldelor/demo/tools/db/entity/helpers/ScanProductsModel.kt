package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanProductRelation

/**
 * A stored scan with the ids of the products noted on it.
 */
data class ScanProductsModel(
    @Embedded val scan: ScanEntity,
    @Relation(parentColumn = "id", entityColumn = "id", entity = ScanProductRelation::class, projection = ["product"])
    val products: List<Long>,
)
