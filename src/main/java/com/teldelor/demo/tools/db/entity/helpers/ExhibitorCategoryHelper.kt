/*
 * Carries an exhibitor with everything its profile and the lists show, and can be built from an
 * ExhibitorAccountHelper.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import kotlinx.parcelize.Parcelize

/**
 * An exhibitor read with its category, tags, sponsorship, stand location and stands.
 */
@Parcelize
data class ExhibitorCategoryHelper(
    override val exhibitor: ExhibitorEntity,
    override val category: ExhibitorCategoryEntity?,
    override val tags: List<TagEntity>,
    val sponsor: SponsorEntity?,
    val location: String?,
    val stands: List<StandEntity> = emptyList(),
) : Exhibitor(), Parcelable {
    /**
     * Keeps the exhibitor, category, tags and sponsor. The location becomes null and the stands
     * stay empty, because the account helper holds neither.
     */
    constructor(helper: ExhibitorAccountHelper) : this(helper.exhibitor, helper.category, helper.tags, helper.sponsor, null)

    val title: String? get() = exhibitor.company
}
