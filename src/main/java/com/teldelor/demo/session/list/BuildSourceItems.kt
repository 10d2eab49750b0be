/*
 * Turns cached or newly given session wrappers into display copies, stamping colour time,
 * interaction and selection, and attaching wrapped, filtered speaker and moderator lists to each
 * SessionDbModel.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.demo.tools.db.repository.filterViewProfile
import kotlinx.coroutines.coroutineScope

// Build source items
internal suspend fun SessionsListViewModel.buildSourceItems(
    items: List<FilterItemWrapper<SessionSealed>>?,
    user: AccountEntity?,
    expandedSet: HashSet<Long>,
    colorTime: Long,
    exclude: List<Long>,
    showPlaceholders: Boolean,
) = coroutineScope {
    // A non-null items list is saved as sourceItems before it is used, so a later call with null
    // rebuilds from the last saved list.
    val list = if (items != null) items.apply { sourceItems = this } else sourceItems
    // Interaction is on only when a user is present, and a session counts as selected when its id
    // is in expandedSet.
    list.map {
        // Sessions
        val sessionsVisuals = it.copy(
            colorLastTime = colorTime,
            enableInteraction = InteractionContainer(user != null, false, false),
            selected = expandedSet.contains(it.item.id)
        )

        // Speakers and moderators
        (sessionsVisuals.item as? SessionDbModel)?.let { session ->
            // Speakers
            val filteredSpeakers = session.speakers.filterViewProfile(config = config, excludedContent = exclude)
            // Each kept speaker gets its own wrapper with the same colour time and placeholder
            // setting but a default InteractionContainer.
            val speakerVisuals = filteredSpeakers.map { speaker ->
                FilterItemWrapper(
                    speaker,
                    colorLastTime = colorTime,
                    showPlaceholder = showPlaceholders,
                    enableInteraction = InteractionContainer()
                )
            }
            // The wrapped lists are set on the session object itself, not on the returned wrapper.
            session.speakersWrap = speakerVisuals
            // Moderators
            val filteredModerators = session.moderators.filterViewProfile(config = config, excludedContent = exclude)
            val moderatorVisuals = filteredModerators.map { moderator -> FilterItemWrapper(
                moderator,
                colorLastTime = colorTime,
                showPlaceholder = showPlaceholders,
                enableInteraction = InteractionContainer()
            ) }
            session.moderatorsWrap = moderatorVisuals
        }
        sessionsVisuals
    }
}
