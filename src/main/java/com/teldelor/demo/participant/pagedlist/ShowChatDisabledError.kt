/*
 * Error callback that shows the chat-disabled string resource with the account title from the
 * captured action's item, read only when invoked.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.R
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.utils.DetailAction

internal class ShowChatDisabledError(
    private val fragment: PersonPagedListFragment,
    private val action: DetailAction<AccountPagedModel>
) : () -> Unit {
    override fun invoke() {
        fragment.showError(R.string.error_open_chat_disable, action.item.account.title)
    }
}
