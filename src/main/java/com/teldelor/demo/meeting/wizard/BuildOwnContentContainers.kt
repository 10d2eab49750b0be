package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.tools.db.entity.common.ContentEntity

/**
 * The function to generate list of the Own Content source data,
 * to be shown on the screen.
 * */
internal fun MeetingWizardViewModel.buildOwnContentContainers(): List<ContentContainer>? {
    // A null source gives null, not an empty list.
    return ownContentSource?.map { contentEntity ->
        val selected = when (contentEntity) {
            is ContentEntity.ContentImageEntity -> {
                // Images are matched only by imageId and media only by mediaId.
                selectedContentSource.any { it.imageId == contentEntity.id }
            }
            is ContentEntity.ContentMediaEntity -> {
                selectedContentSource.any { it.mediaId == contentEntity.id }
            }
        }
        // colorTime is passed the same way to every container.
        ContentContainer(contentEntity, selected, colorTime)
    }
}
