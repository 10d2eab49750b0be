package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ContentContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load Other Contents, which could be attached to the Meetings.
 * */
internal suspend fun MeetingWizardViewModel.loadOtherContents(): List<ContentContainer> {
    // Containers are built on the Default dispatcher. A null source becomes an empty list.
    return withContext(Dispatchers.Default) {
        buildOtherContentContainers()
    } ?: emptyList()
}
