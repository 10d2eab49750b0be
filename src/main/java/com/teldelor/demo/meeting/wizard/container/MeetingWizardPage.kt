package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.R

/**
 * The wizard's pages, each with the id of its destination in the wizard's navigation graph.
 */
enum class MeetingWizardPage(val page: Int) {
    Info(R.id.meetingWizardInfo),
    Schedule(R.id.meetingWizardSchedule),
    Table(R.id.meetingWizardTables)
}
