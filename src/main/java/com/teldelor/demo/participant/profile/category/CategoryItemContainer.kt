/*
 * Pairs a category entity with a colorTime value that diffing compares.
 */
package com.teldelor.demo.participant.profile.category

import com.teldelor.demo.tools.db.entity.common.CategoryEntity

data class CategoryItemContainer(
    val item: CategoryEntity,
    val colorTime: Long
)
