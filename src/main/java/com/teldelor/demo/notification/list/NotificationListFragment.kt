/*
 * Shows the stored notifications and keeps the list live. The view collects the database flow
 * while at least STARTED, sorts each emitted list and hands it to the adapter. Row taps go through
 * open, which asks AppDelegate to mark the notification read and then starts the screen from
 * FCMHandler.openIntent. The list is not edited locally: a read mark shows only once the database
 * flow emits the changed rows.
 */
package com.teldelor.demo.notification.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentNotificationListBinding
import com.teldelor.demo.databinding.NotificationListItemBinding
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The user's notifications, newest first. A tap marks one read (on the server too) and opens what
 * it points to; the menu action of the newest marks all of them read.
 */
class NotificationListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The view can be destroyed while the
     * fragment lives on, and clearing the binding keeps the fragment from holding views that are
     * gone.
     */
    private var binding: FragmentNotificationListBinding? = null
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNotificationListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.contentListView.layoutManager = LinearLayoutManager(view.context)
        binding.contentListView.adapter = adapter
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return.
        // collectLatest drops the handling of an older list when a newer one arrives. If
        // dbRepository is null, nothing is collected and the progress bar stays visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppDelegate.instance.dbRepository?.notifications()?.collectLatest { list ->
                    val sorted = list.sortedByDescending { it.time }
                    binding.progressBar.isVisible = false
                    binding.emptyText.isVisible = sorted.isEmpty()
                    adapter.update(sorted)
                }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun open(notification: UserNotificationEntity) {
        // The read mark is sent before the context check. It is therefore still sent if the
        // fragment has already detached.
        AppDelegate.instance.markNotificationRead(notification.id, notification.uuid)
        val context = context ?: return
        val intent = FCMHandler.openIntent(context, notification)
        // A null intent, from a Menu action or a missing action, leaves the tap with only the read
        // mark.
        intent?.let(::startActivity)
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        private var items: List<UserNotificationEntity> = emptyList()
        private val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)

        inner class Holder(val binding: NotificationListItemBinding) : RecyclerView.ViewHolder(binding.root)

        fun update(list: List<UserNotificationEntity>) {
            items = list
            // Every row is rebound on each update. This also refreshes the first row's menu
            // action, whose visibility depends on the whole list.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(NotificationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                messageText.text = item.message
                timeView.text = item.time?.let(formatter::format)
                iconReadStatus.isVisible = !item.isRead
                // The action is offered only on the first row, which is the newest after sorting,
                // and only while at least one notification is unread. For example, with three rows
                // of which only the last is unread, row 0 still shows it.
                menuAction.isVisible = position == 0 && items.any { !it.isRead }
                // The id of the newest notification is what is passed to markAllNotificationsRead.
                menuAction.setOnSingleClickListener { AppDelegate.instance.markAllNotificationsRead(item.id) }
                root.setOnSingleClickListener { open(item) }
            }
        }
    }
}
