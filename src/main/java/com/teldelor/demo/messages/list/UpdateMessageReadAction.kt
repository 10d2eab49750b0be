/*
 * Callback that runs the activity's updateMessageRead each time it is invoked.
 */
package com.teldelor.demo.messages.list

internal class UpdateMessageReadAction(
    private val activity: MessagesListActivity
) : () -> Unit {

    override fun invoke() {
        activity.updateMessageRead()
    }
}
