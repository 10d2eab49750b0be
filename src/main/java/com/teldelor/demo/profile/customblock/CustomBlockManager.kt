/*
 * Builds the matchmaking block of a person profile from the person's custom field values and the
 * event's profile fields, and publishes it in customFields. updateCustomFields(fields) stores the
 * fields before rebuilding; the no-argument call reuses the last fields. Before any fields arrive,
 * every value counts as a system field. Each rebuild cancels the one before it, so a slower old
 * result cannot overwrite a newer one. The expand state leaves None once the block has rows.
 */
package com.teldelor.demo.profile.customblock

import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.config.ProfileField
import com.teldelor.demo.models.config.ProfileFieldType
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The matchmaking block of a person's profile: the person's custom field values, titled and
 * worded by the event's profile fields, and whether the block is collapsed.
 */
class CustomBlockManager(
    private val scope: CoroutineScope,
    private val person: StateFlow<Any>,
    private val hideSystemCustomFields: Boolean,
) {
    /**
     * Null until the first updateCustomFields(fields) call.
     */
    private var profileFields: List<ProfileField>? = null
    private var rebuildJob: Job? = null

    private val _customFields = MutableStateFlow<List<CustomFieldContainer>?>(null)
    val customFields: StateFlow<List<CustomFieldContainer>?> = _customFields.asStateFlow()

    /**
     * Stays None until the first rebuild that yields rows.
     */
    private val matchmakingExpanded = MutableStateFlow(TagsExpandState.None)

    fun isMatchmakingExpanded(): Flow<TagsExpandState> = matchmakingExpanded

    fun updateCustomFields(fields: List<ProfileField>) {
        profileFields = fields
        updateCustomFields()
    }

    /**
     * Rebuilds the block from the current person and profile fields. A field the event does not
     * describe is a system field: it is shown by its own title unless hideSystemCustomFields.
     */
    fun updateCustomFields() {
        val fields = profileFields
        // A person of any other type contributes no values.
        val values = when (val p = person.value) {
            is Account -> p.customFields
            is UserAccount -> p.customFields
            else -> null
        }.orEmpty()
        rebuildJob?.cancel()
        rebuildJob = scope.launch {
            val containers = withContext(Dispatchers.Default) {
                // Entries are grouped by name, and empty values are dropped. A name with values
                // "a" and "b" shows "a, b", and a name left with no values shows no row.
                values.groupBy { it.name }.mapNotNull { (name, entries) ->
                    val raw = entries.mapNotNull { it.value }.filter { it.isNotEmpty() }
                    if (raw.isEmpty()) return@mapNotNull null
                    // A name the event fields do not describe is treated as a system field.
                    val field = fields?.firstOrNull { it.name == name }
                    if (field == null) {
                        if (hideSystemCustomFields) null
                        else CustomFieldContainer(entries.first().title ?: name, raw.joinToString(", "))
                    } else {
                        val text = raw.map { value ->
                            when {
                                // Every value of a checkbox field shows the same "selected"
                                // string.
                                field.type == ProfileFieldType.Checkbox ->
                                    EPApplication.epApp.getString(R.string.filter_checkbox_selected)
                                // Country values are shown as stored. Other values show their
                                // option's name, or the raw value when no option matches.
                                field.country -> value
                                else -> field.options?.firstOrNull { it.value == value }?.name ?: value
                            }
                        }.joinToString(", ")
                        CustomFieldContainer(
                            field.title ?: name,
                            text,
                        )
                    }
                }.sortedBy { it.title }
            }
            _customFields.value = containers
            // An empty result resets the state to None. Otherwise Expanded or Collapsed is kept
            // across rebuilds, and only None becomes Collapsed.
            if (containers.isEmpty()) matchmakingExpanded.value = TagsExpandState.None
            else if (matchmakingExpanded.value == TagsExpandState.None) matchmakingExpanded.value = TagsExpandState.Collapsed
        }
    }

    /** Toggles a collapsible block between collapsed and expanded. */
    fun updateInfoExpand() {
        // A block in state None stays None and cannot be toggled.
        matchmakingExpanded.value = when (matchmakingExpanded.value) {
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.None -> TagsExpandState.None
        }
    }
}
