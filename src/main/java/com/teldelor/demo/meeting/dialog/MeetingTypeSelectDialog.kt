package com.teldelor.demo.meeting.dialog

import com.teldelor.demo.R
import com.teldelor.demo.dialogs.RadioButtonsDialogFragment
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

/**
 * Asks which kind of meeting to request from the contact, one radio button per MeetingType in
 * declaration order, and starts the wizard with the chosen type.
 */
class MeetingTypeSelectDialog : RadioButtonsDialogFragment() {

    override fun onResult(index: Int?) {
        val contact = arguments?.getParcelable<Account>(ARG_CONTACT)
        val type = index?.let { MeetingType.values().getOrNull(it) }
        if (contact != null && type != null) {
            activity?.startMeetingWizard(contact, type)
        }
        super.onResult(index)
    }

    companion object {
        private const val ARG_CONTACT = "contact"

        fun create(contact: Account) = MeetingTypeSelectDialog().apply {
            arguments = bundleOf(
                bundleTo(ARG_TITLE, R.string.meeting_type_title),
                bundleTo(ARG_BUTTON_TITLE_LIST, intArrayOf(R.string.meeting_type_regular, R.string.meeting_type_table)),
                bundleTo(ARG_CONTACT, contact),
            )
        }
    }
}
