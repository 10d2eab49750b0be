/*
 * Binds session rows for callers such as the sessions list and the speaker profile. The caller
 * passes four callbacks and replaces the whole list through updateItems. Each row reads its
 * wrapper: enableInteraction.favorite together with isPaid picks the star or the basket, and
 * selected opens the speakers and moderators.
 */
package com.teldelor.demo.session.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.SessionItemListBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.time.format.DateTimeFormatter

/**
 * Rows of the sessions list: title, time, track and type; the star marks a session favourite,
 * the basket icon puts a paid one in the basket, the expand button shows its speakers and
 * moderators.
 */
class SessionsListAdapter(
    private val onSession: (SessionDbModel) -> Unit,
    private val onFavorite: (SessionDbModel) -> Unit,
    private val onBasket: (SessionDbModel) -> Unit,
    private val onExpand: (SessionDbModel) -> Unit,
) : RecyclerView.Adapter<SessionsListAdapter.Holder>() {

    class Holder(val binding: SessionItemListBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<FilterItemWrapper<out SessionSealed>> = emptyList()

    /**
     * There is no diffing: any change rebinds all rows.
     */
    fun updateItems(list: List<FilterItemWrapper<out SessionSealed>>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SessionItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val wrapper = items[position]
        // Items are typed as SessionSealed, but only SessionDbModel rows are bound. Any other row
        // keeps whatever its recycled holder showed last.
        val session = wrapper.item as? SessionDbModel ?: return
        with(holder.binding) {
            sessionTitle.text = session.title
            // Whichever of start and end are present are joined by a dash. For example, 10:00 and
            // 11:30 give "10:00 - 11:30", a missing end gives "10:00", and neither gives an empty
            // text.
            timeTitle.text = listOfNotNull(session.start, session.end)
                .joinToString(" - ") { it.format(timeFormatter) }
            trackTitle.text = session.track?.title
            trackWrapView.isVisible = session.track != null
            typeText.text = session.sessionType?.title
            listTypeWrap.isVisible = session.sessionType != null
            // As on the profile: a paid session offers the basket, any other the star.
            sessionStarWrapView.isVisible = wrapper.enableInteraction.favorite && !session.isPaid
            sessionStarWrapView.isActivated = session.isFavorite
            sessionStarWrapView.setOnClickListener { onFavorite(session) }
            sessionBasketIcon.isVisible = wrapper.enableInteraction.favorite && session.isPaid
            sessionBasketIcon.setOnClickListener { onBasket(session) }
            // Speakers and moderators show only on a selected row that has at least one of them.
            speakersContainer.isVisible = wrapper.selected && session.speakersWrap.isNotEmpty()
            moderatorsContainer.isVisible = wrapper.selected && session.moderatorsWrap.isNotEmpty()
            expandButton.isActivated = wrapper.selected
            expandContainer.setOnClickListener { onExpand(session) }
            root.setOnClickListener { onSession(session) }
        }
    }

    companion object {
        /**
         * HH:mm is a 24-hour clock, so a 2:05 pm start shows as 14:05.
         */
        private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
