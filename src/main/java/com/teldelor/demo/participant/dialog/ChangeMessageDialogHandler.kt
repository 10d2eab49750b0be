/*
 * Declares one callback, taking the clicked View, for sending a message.
 */
package com.teldelor.demo.participant.dialog

import android.view.View

interface ChangeMessageDialogHandler {
    fun onSendMessage(v: View)
}
