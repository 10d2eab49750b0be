/*
 * Combines the given flows into one flow that, on each combined update, works out connection,
 * messaging and meeting permissions for the account and pushes them into the view model's state.
 * The flows are read by position: user account, config, contact account and the list of subscribed
 * ids. A missing position or a value of the wrong type becomes null. The view model's flags are
 * written as a side effect before each value reaches the collector.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombineFlow(
    private val flows: Array<Flow<Any?>>,
    private val account: Account,
    private val scope: CoroutineScope,
    private val viewModel: EditContactViewModel
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Emits the contact's account when present, otherwise Unit
        combine(*flows) { array ->
            val userAccount = array.getOrNull(0) as? UserAccount
            val config = array.getOrNull(1) as? Config
            val contactAccount = array.getOrNull(2) as? Account
            val subscribed = array.getOrNull(3) as? List<Long>
            val permissions = config?.userPermissions
            val isEnableMessaging = config?.isEnableMessaging ?: false
            // Connecting needs a signed-in user account that differs from the shown account, plus
            // the global config allowing connections. The message and meeting flags both build on
            // this one.
            val enableConnect =
                userAccount != null &&
                account.account.id != (userAccount.account.id) &&
                AppDelegate.getInstance().config?.isEnableConnection == true
            // Being in the subscribed list lets messages and meetings skip the permission checks.
            // A missing list counts as not subscribed.
            val subscribedMessage = subscribed?.contains(account.id) ?: false
            val enableMessageAction =
                enableConnect &&
                isEnableMessaging &&
                (subscribedMessage || isEnableSendMessage(account, permissions)) &&
                account.account.messageEnable == true
            val currentExhibitorId = userAccount?.exhibitor?.id
            // Meetings are also blocked when the user's exhibitor matches the account's exhibitor.
            // A user with no exhibitor passes that check.
            val someExhibitors =
                (currentExhibitorId == null || currentExhibitorId != account.exhibitorId) &&
                enableConnect &&
                (subscribedMessage || isEnableMeeting(account, permissions)) &&
                account.account.meetingEnable == true

            if (contactAccount != null) {
                viewModel._enableConnectionAction.value = enableConnect
                viewModel._enableMessageAction.value = enableMessageAction
                viewModel._enableMeetingAction.value = someExhibitors
                viewModel._ownCategoriesPersonInfo.value
                contactAccount
            } else {
                viewModel._enableConnectionAction.value = false
                viewModel._enableMessageAction.value = false
                viewModel._enableMeetingAction.value = false
                Unit
            }
        }.collect(collector)
    }
}
