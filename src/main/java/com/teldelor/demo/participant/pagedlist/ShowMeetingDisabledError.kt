/*
 * Same shape as ShowChatDisabledError but reports the meeting-disabled message, again filled with
 * the title of action.item.account at call time.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.R
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.utils.DetailAction

internal class ShowMeetingDisabledError(
    private val fragment: PersonPagedListFragment,
    private val action: DetailAction<AccountPagedModel>
) : () -> Unit {
    override fun invoke() {
        fragment.showError(R.string.error_open_meeting_disable, action.item.account.title)
    }
}
