/*
 * Binds a list of ContactItem rows, each wrapping an Account, to views showing the contact's
 * title, company and position, and hands the tapped item to onClick. The whole list is replaced
 * through update, which redraws every row. showPlaceholder is fixed when the adapter is built and
 * is passed to every logo load.
 */
package com.teldelor.demo.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ChatContactItemBinding
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * Contacts to start a chat with; a tap hands the contact to onClick.
 */
class ChatContactsAdapter(
    private var items: List<ContactsChatViewModel.ContactItem>,
    private val showPlaceholder: Boolean,
    private val onClick: (ContactsChatViewModel.ContactItem) -> Unit
) : RecyclerView.Adapter<ChatContactsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ChatContactItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Swaps the list reference and redraws all rows, because no diff is computed between the old
     * list and the new one.
     */
    fun update(items: List<ContactsChatViewModel.ContactItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ChatContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Rows are recycled, so every field is set again on each bind, including the visibility of
     * company and position and the click listener. Otherwise a row would keep what an earlier
     * contact left in it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val account = item.person
        with(holder.binding) {
            contactTitle.setHtml(account.title)
            contactCompany.setHtml(account.account.company)
            contactCompany.setHidden(account.account.company.isNullOrEmpty())
            contactPosition.setHtml(account.account.position)
            contactPosition.setHidden(account.account.position.isNullOrEmpty())
            // The microphone icon is always hidden in this list.
            microphoneIcon.gone()
            // The empty trailing lambda means the logo load's callback goes unused here.
            contactLogo.setImageSource(account, showPlaceholder) {}
            root.setOnSingleClickListener { onClick(item) }
        }
    }
}
