/*
 * Fills a launch intent with the chat card wrapped as a chat group card, an is_hierarchy flag set
 * to true, and a new-task launch flag.
 */
package com.teldelor.demo.messages.list

import android.content.Intent
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper

internal class StartChatIntentLambda(private val card: ChatCardHelper) : (Intent) -> Unit {

    override fun invoke(launchActivity: Intent) = with(launchActivity) {
        putExtra(MessagesListActivity.ARG_CHAT_CARD, ChatGroupCardHelper(card))
        putExtra("is_hierarchy", true)
        // Assignment replaces, rather than adds to, any existing flags.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
}
