package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel

/**
 * A table of a meeting zone: from the server's availability answer (id, name, occupied) or from a
 * local table (model, selected).
 */
data class MeetingWizardTableContainer(
    val id: Long,
    val name: String?,
    val occupied: Boolean,
    val selected: Boolean = false,
    val colorTime: Long = 0L,
    val model: MeetingTableDBModel? = null
) {
    constructor(model: MeetingTableDBModel, colorTime: Long, selected: Boolean) :
            this(model.table.id, model.name, false, selected, colorTime, model)
}
