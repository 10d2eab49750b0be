/*
 * Fills a launch intent with the account wrapped as a chat group card, an is_hierarchy flag set to
 * true, and a new-task launch flag.
 */
package com.teldelor.demo.messages.list

import android.content.Intent
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper

internal class StartChatAccountIntentLambda(private val account: Account) : (Intent) -> Unit {

    override fun invoke(launchActivity: Intent) = with(launchActivity) {
        putExtra(MessagesListActivity.ARG_CHAT_CARD, ChatGroupCardHelper(account))
        putExtra("is_hierarchy", true)
        // Assignment replaces any flags already on the intent.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
}
