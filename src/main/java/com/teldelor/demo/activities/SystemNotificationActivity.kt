/*
 * Shows a system notification's title and message in an alert dialog and closes when the dialog is
 * confirmed. startIntent packs the title, message, notification id and current account id into an
 * intent that starts a fresh, cleared task. onCreate reads them back, reports the notification as
 * read through SynchroManager, and then shows the dialog.
 */
package com.teldelor.demo.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.synchronization.SynchroManager

class SystemNotificationActivity : AppCompatActivity(), AlertDialogFragment.AlertDialogListener {
    companion object {
        private const val TAG_FRAGMENT =
            "com.teldelor.demo.activities.SystemNotificationActivity.fragment"
        private const val ARG_TITLE =
            "com.teldelor.demo.activities.SystemNotificationActivity.title"
        private const val ARG_MESSAGE =
            "com.teldelor.demo.activities.SystemNotificationActivity.message"
        private const val ARG_NOTIFICATION_ID =
            "com.teldelor.SystemNotificationActivity.notification.id"
        private const val ARG_NOTIFICATION_RECEIVER =
            "com.teldelor.SystemNotificationActivity.receiver.id"

        fun startIntent(
            context: Context,
            title: String?,
            message: String?,
            notificationId: Int
        ) =
            Intent(context, SystemNotificationActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK replaces any existing task stack with this activity
                // alone.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(ARG_TITLE, title)
                putExtra(ARG_MESSAGE, message)
                putExtra(ARG_NOTIFICATION_ID, notificationId)
                putExtra(ARG_NOTIFICATION_RECEIVER, AppDelegate.instance.user?.accountId)
            }
    }

    /**
     * Dismissal does nothing, so the activity closes only through onConfirm.
     */
    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) {
    }

    /**
     * Either answer closes the activity.
     */
    override fun onConfirm(dialog: DialogFragment, confirm: Boolean, text: String?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_notification)

        // The -1 default marks a missing id, and read confirmation is sent only for ids of 0 or
        // more.
        val id = intent.getIntExtra(ARG_NOTIFICATION_ID, -1)
        if (id >= 0) {
            // A missing receiver reads as -1 and skips the account check. The value is still
            // passed on to the read confirmation unchanged.
            val receiverId = intent.getLongExtra(ARG_NOTIFICATION_RECEIVER, -1L)
            if (receiverId >= 0 && receiverId != AppDelegate.instance.user?.accountId)
                finish()
            SynchroManager.confirmNotificationReaded(
                id,
                AppDelegate.instance.event?.id,
                receiverId
            )
        }

        // The dialog title is always the fixed information string, and the notification's own
        // title and message go in as text, so either can be null.
        AlertDialogFragment.newInstance(
            this,
            R.string.information,
            intent.getStringExtra(ARG_TITLE),
            intent.getStringExtra(ARG_MESSAGE),
            R.string.ok
        )
            .show(supportFragmentManager, TAG_FRAGMENT)
    }
}
