package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.tools.db.entity.common.ContentEntity

/**
 * An exhibitor's image or video offered for an online meeting, and whether it is chosen.
 */
data class ContentContainer(
    val content: ContentEntity,
    val selected: Boolean,
    val colorTime: Long
) {
    companion object {
        fun createFromDb(content: ContentEntity) = ContentContainer(content, false, 0L)
    }
}
