package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ContentContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load Own Contents, which could be attached to the Meetings.
 * */
internal suspend fun MeetingWizardViewModel.loadOwnContents(): List<ContentContainer> {
    // Built on the Default dispatcher. Null becomes an empty list.
    return withContext(Dispatchers.Default) {
        buildOwnContentContainers()
    } ?: emptyList()
}
