package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import java.time.ZonedDateTime

/**
 * The meeting the wizard edits, or a new one between host and guest.
 */
data class MeetingContainer(
    val hostPerson: Account,
    val guestPerson: Account,
    val hostsList: List<Account>? = null,
    val guestsList: List<Account>? = null,
    val start: ZonedDateTime? = null,
    val duration: Int? = null,
    val subject: String? = null,
    val description: String? = null,
    val location: String = "",
    val zoneId: Long? = null
) {
    /**
     * Only for a meeting with both host and guest.
     */
    constructor(model: MeetingDbModel) : this(
        hostPerson = requireNotNull(model.host),
        guestPerson = requireNotNull(model.guest),
        hostsList = model.hosts,
        guestsList = model.guests,
        start = model.meeting.start,
        duration = model.meeting.duration,
        subject = model.meeting.subject,
        description = model.meeting.description,
        location = model.meeting.location ?: "",
        zoneId = model.table?.zoneId
    )
}
