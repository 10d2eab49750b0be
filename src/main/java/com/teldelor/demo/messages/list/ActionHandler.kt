package com.teldelor.demo.messages.list

import android.view.View

/**
 * Click handler of the chat screen's header: opens the correspondent's profile.
 */
interface ActionHandler {
    fun onPerson(view: View)
}
