package com.teldelor.demo.messages.dialogs

import androidx.fragment.app.DialogFragment

/**
 * Implemented by the host (activity or parent fragment) of a confirmation dialog.
 */
interface InteractionListener {
    fun onConfirm(dialog: DialogFragment)
    fun onDismiss(dialog: DialogFragment)
}
