/*
 * Shows a group chat's participants from ParticipantsViewModel as one flat list of role headers
 * and participant rows. The view model is built from the chat card stored in the arguments under
 * ARG_CHAT. A row's settings button asks the view model for that participant's menu. The view
 * model answers through actionMenuList with an ActionContainer, which appears as a plain list
 * dialog. The chosen entry either goes back to the view model as a role change, a kick or a
 * connection request, or opens a profile or a chat through the activity.
 */
package com.teldelor.demo.messages.group.participants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.GroupChatParticipantItemBinding
import com.teldelor.demo.databinding.GroupChatParticipantsFragmentBinding
import com.teldelor.demo.databinding.GroupChatParticipantsHeaderItemBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatRoleHeader
import com.teldelor.demo.tools.extension.setHtml

/**
 * The participants panel of a group chat: participants grouped by role; the settings button of a
 * participant offers the actions the user's role allows.
 */
class ParticipantsFragment : Fragment() {

    /**
     * The factory receives this fragment's arguments, which newInstance fills with the chat card.
     */
    private val viewModel: ParticipantsViewModel by viewModels { ParticipantsViewModel.ViewModelFactory(arguments) }
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GroupChatParticipantsFragmentBinding.inflate(inflater, container, false)
        binding.listView.layoutManager = LinearLayoutManager(inflater.context)
        binding.listView.adapter = adapter
        // The add-participants button is always hidden in this panel.
        binding.addParticipants.isVisible = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.presentList.observe(viewLifecycleOwner) { adapter.update(it) }
        // Each menu event with an ActionContainer opens one dialog; an event with no info shows
        // nothing.
        viewModel.actionMenuList.observe(viewLifecycleOwner) { event -> event.infoOrNull?.let(::showActions) }
    }

    private fun showActions(container: ActionContainer) {
        // Divider has title id 0, for which getString finds no text, so it is dropped before the
        // dialog is built. The dialog index then counts only real entries. For example, with
        // [ViewProfile, Divider, Kick], two rows show, and index 1 maps to Kick.
        val actions = container.actions.filter { it != ParticipantAction.Divider }
        AlertDialog.Builder(requireContext())
            .setItems(actions.map { getString(it.titleResId) }.toTypedArray()) { _, index ->
                onAction(actions[index], container.participant)
            }
            .show()
    }

    private fun onAction(action: ParticipantAction, participant: ChatGroupParticipant) {
        // Nothing happens once the fragment is detached, because the profile and chat screens are
        // started from the activity.
        val activity = activity ?: return
        when (action) {
            ParticipantAction.AssignAdmin -> viewModel.assignAdmin(participant)
            ParticipantAction.AssignModerator -> viewModel.assignModerator(participant)
            ParticipantAction.AssignParticipant -> viewModel.assignUser(participant)
            ParticipantAction.ReadOnly -> viewModel.assignReadonly(participant)
            ParticipantAction.Kick -> viewModel.kick(participant)
            ParticipantAction.Connection -> viewModel.addToConnection(participant)
            // With no account on the participant, neither the profile nor a chat is opened.
            ParticipantAction.ViewProfile -> participant.account?.let { with(EditContactActivity) { activity.showProfile(it, false) } }
            ParticipantAction.SendMessage -> participant.account?.let { with(MessagesListActivity) { activity.startChatAccount(it) } }
            // showActions never offers Divider; it is listed so the when covers every entry.
            ParticipantAction.Divider -> {}
        }
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        private var items: List<FilterItemWrapper<ChatParticipant>> = emptyList()

        inner class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

        fun update(list: List<FilterItemWrapper<ChatParticipant>>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * Returns 0 for a role header and 1 for a participant row; onCreateViewHolder chooses the
         * binding from the same number.
         */
        override fun getItemViewType(position: Int) = if (items[position].item is ChatRoleHeader) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(
                if (viewType == 0) GroupChatParticipantsHeaderItemBinding.inflate(inflater, parent, false)
                else GroupChatParticipantItemBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val wrapper = items[position]
            // The binding's type was fixed when the holder was created from the view type, and it
            // decides which kind of row is filled here.
            when (val binding = holder.binding) {
                is GroupChatParticipantsHeaderItemBinding ->
                    (wrapper.item as? ChatRoleHeader)?.let { binding.title.setText(it.role.titleResId) }
                is GroupChatParticipantItemBinding -> {
                    // A non-header item that is not a ChatGroupParticipant leaves the row unbound.
                    val participant = wrapper.item as? ChatGroupParticipant ?: return
                    val account = participant.account
                    binding.userTitle.setHtml(account?.title)
                    binding.userCompany.setHtml(account?.account?.company)
                    binding.userPosition.setHtml(account?.account?.position)
                    // The placeholder choice comes from each wrapper, not from a single setting
                    // for the whole list.
                    account?.let { binding.logoImage.setImageSource(it, wrapper.showPlaceholder) }
                    // Only the Admin and ReadOnly roles get an icon; every other role shows
                    // neither icon.
                    binding.iconAdmin.isVisible = participant.chatUser.role == ChatAccountRole.Admin
                    binding.iconReadOnly.isVisible = participant.chatUser.role == ChatAccountRole.ReadOnly
                    binding.microphoneIcon.isVisible = false
                    // The menu is not built here. The view model decides which actions the user's
                    // role allows and replies through actionMenuList.
                    binding.buttonSetting.setOnClickListener { viewModel.showActionMenu(participant) }
                }
            }
        }
    }

    companion object {
        val ARG_CHAT = "${ParticipantsFragment::class.java.simpleName}.chat"

        /**
         * The card is stored as a Parcelable in the arguments, where the view model factory reads
         * it.
         */
        fun newInstance(chat: ChatGroupCardHelper) = ParticipantsFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CHAT, chat) }
        }
    }
}
