package com.teldelor.demo.meeting.wizard.container

import androidx.annotation.StringRes
import java.time.ZonedDateTime

/**
 * One-shot states of the wizard and the rating screen: nothing pending, an error to show (with an
 * optional retry action), or the screen to finish.
 */
sealed class MeetingActionContainer {

    object None : MeetingActionContainer()

    object Finish : MeetingActionContainer()

    data class FinishCreated(val time: ZonedDateTime?) : MeetingActionContainer()

    data class ErrorMessage(
        val throwable: Throwable?,
        val message: String?,
        val action: (() -> Unit)? = null,
        @StringRes val stringRes: Int? = null
    ) : MeetingActionContainer(), RunActionInterface {
        override val afterAction: (() -> Unit)?
            get() = action
    }

    /**
     * Fields a wizard page reports as missing or invalid.
     */
    enum class Fields {
        Subject,
        Message,
        Location,
        EmptyGuestsList,
        EmptyHostsList,
        Date,
        Time,
        Table
    }
}
