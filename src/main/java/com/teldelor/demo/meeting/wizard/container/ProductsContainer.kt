package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel

/**
 * An exhibitor's product offered for the meeting, and whether it is chosen.
 */
data class ProductsContainer(
    val product: ProductSimpleDbModel,
    val selected: Boolean,
    val colorTime: Long
)
