/*
 * Draws a chat's messages as one of three row kinds, chosen by sender. A null sender gives a
 * system note, the current user's id gives an own bubble, and anything else gives a bubble with a
 * name and logo. Each setter replaces one piece of state and redraws the whole list, so the
 * creator, the placeholder initials and the image can arrive in any order after the messages.
 * Message text goes through setMessage, which turns web addresses into spans that call onLink.
 */
package com.teldelor.demo.messages.list

import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.GroupChatMessageItemBinding
import com.teldelor.demo.databinding.GroupChatMessageOwnItemBinding
import com.teldelor.demo.databinding.GroupChatSystemMessageItemBinding
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * A chat's messages, newest first (the list is laid out from the bottom): the user's own, the
 * others' (with sender and logo) and system notes. A link in a message goes to onLink; a long
 * press on a message to onMessageAction.
 */
class MessagesListAdapter(
    private val onLink: (Uri) -> Unit,
    private val onMessageAction: (View, UserChatMessageEntity) -> Unit
) : RecyclerView.Adapter<MessagesListAdapter.Holder>() {

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<UserChatMessageEntity> = emptyList()
    /**
     * The account used for the sender-name fallback and the logo on others' rows. It is null until
     * setChatCreator is called.
     */
    private var creator: Account? = null
    private var placeholderText: String? = null
    private var placeholderImage: String? = null
    /**
     * A short localized time, such as 14:05 or 2:05 PM depending on the locale; the date is not
     * shown.
     */
    private val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

    fun updateItems(list: List<UserChatMessageEntity>) {
        items = list
        notifyDataSetChanged()
    }

    fun setChatCreator(account: Account) {
        creator = account
        notifyDataSetChanged()
    }

    fun setPlaceholderText(text: String?) {
        placeholderText = text
        notifyDataSetChanged()
    }

    fun setPlaceholderImage(image: String?) {
        placeholderImage = image
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val sender = items[position].sender
        return when {
            sender == null -> SYSTEM
            // Any other non-null sender, such as another group member, counts as OTHER.
            sender == AppDelegate.instance.userId -> OWN
            else -> OTHER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            when (viewType) {
                SYSTEM -> GroupChatSystemMessageItemBinding.inflate(inflater, parent, false)
                OWN -> GroupChatMessageOwnItemBinding.inflate(inflater, parent, false)
                else -> GroupChatMessageItemBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A message with no time leaves the time field empty.
        val time = item.time?.let(formatter::format)
        when (val binding = holder.binding) {
            is GroupChatSystemMessageItemBinding -> binding.text.text = item.message
            is GroupChatMessageOwnItemBinding -> {
                setMessage(binding.messageText, item.message)
                binding.time.text = time
                // Returning true consumes the long press, so no click follows it.
                binding.textContainer.setOnLongClickListener { onMessageAction(it, item); true }
            }
            is GroupChatMessageItemBinding -> {
                setMessage(binding.messageText, item.message)
                binding.time.text = time
                // A per-message senderTitle wins. Otherwise the creator's title is used, and with
                // neither the name is left blank.
                binding.personTitle.text = item.senderTitle ?: creator?.title
                // The initials are set before either image source is chosen.
                binding.logo.setPlaceholderInitials(placeholderText)
                // With a creator, the logo comes from the creator's account; without one, it comes
                // from placeholderImage.
                creator?.let { binding.logo.setImageSource(it, true) }
                    ?: binding.logo.showImageForUrl(placeholderImage, true, null)
                binding.textContainer.setOnLongClickListener { onMessageAction(it, item); true }
            }
        }
    }

    /** Shows the text with its web links handed to onLink. */
    private fun setMessage(view: TextView, message: String?) {
        // A null message becomes an empty text.
        val text = SpannableString(message.orEmpty())
        // Only web addresses get a URLSpan here; email addresses and phone numbers are not linked.
        Linkify.addLinks(text, Linkify.WEB_URLS)
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            // Each URLSpan is swapped for a ClickableSpan over the same range, because a URLSpan's
            // own click opens the address itself instead of calling onLink.
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                // Each span's own url is captured, so every link reports its own address.
                override fun onClick(widget: View) = onLink(Uri.parse(span.url))
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = text
    }

    companion object {
        /**
         * getItemViewType returns these view type numbers and onCreateViewHolder maps them back,
         * with OTHER handled by its else branch.
         */
        private const val SYSTEM = 0
        private const val OWN = 1
        private const val OTHER = 2
    }
}
