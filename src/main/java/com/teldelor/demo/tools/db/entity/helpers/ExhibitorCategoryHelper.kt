package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity

/**
 * An exhibitor read with its category, tags, sponsorship and stand location.
 */
data class ExhibitorCategoryHelper(
    override val exhibitor: ExhibitorEntity,
    override val category: ExhibitorCategoryEntity?,
    override val tags: List<TagEntity>,
    val sponsor: SponsorEntity?,
    val location: String?,
) : Exhibitor()
