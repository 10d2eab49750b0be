/*
 * Base of the exhibitor helpers: subclasses supply the exhibitor row, its category and its tags,
 * and the id is always read from the exhibitor row.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity

/**
 * An exhibitor with its category and tags.
 */
abstract class Exhibitor {
    abstract val exhibitor: ExhibitorEntity
    abstract val category: ExhibitorCategoryEntity?
    abstract val tags: List<TagEntity>

    val id: Long get() = exhibitor.id
}
