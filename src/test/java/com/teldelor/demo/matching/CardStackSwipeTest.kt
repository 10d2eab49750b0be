/*
 * Binds ProposedCardsAdapter to the swipe layout's list inside a bare AppCompatActivity, without
 * its fragment, and checks which cards the stack lays out as the top position advances. With three
 * people loaded, position 0 lays out the first two cards with the top one drawn last. Each smooth
 * scroll to the next position drops the passed card, so the last position leaves one card.
 */
package com.teldelor.demo.matching

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FragmentTinderSwipeBinding
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.TestKeyStore
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.db.entity.user.UserBMEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CardStackSwipeTest {
    /**
     * Builds a BMAccount whose account carries the id and first name; the card shows that name as
     * its title.
     */
    private fun person(id: Long, name: String) =
        BMAccount(UserBMEntity(id, 90f), Account(AccountEntity(id = id, firstName = name)))

    /** The cards the matching screen stacks, top card last drawn. */
    private fun RecyclerView.cardTitles() = (0 until childCount).map {
        (getChildViewHolder(getChildAt(it)) as ProposedCardsAdapter.Holder).binding.proposedPersonTitle.text.toString()
    }

    @Test
    fun swipedTopCardLeavesTheStackAndTheNextComesUp() {
        StubServer.url // the views read AppDelegate, which takes its server at creation
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = FragmentTinderSwipeBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val stack = binding.tinderSwipeView
        // as TinderSwipeFragment joins them: its cards adapter, the list, the top index
        val cards = ProposedCardsAdapter(false)
        stack.adapter = cards
        cards.update(listOf(person(1, "Anna"), person(2, "Omar"), person(3, "Lena")))
        stack.scrollToPosition(0)
        // Idling the main looper lets the RecyclerView lay out its children before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // At position 0 the second person is laid out first and the first person, the top card,
        // last.
        assertEquals(listOf("Omar", "Anna"), stack.cardTitles())

        stack.smoothScrollToPosition(1)
        // A second of looper time lets the smooth scroll finish before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("Lena", "Omar"), stack.cardTitles())
        stack.smoothScrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("Lena"), stack.cardTitles())
    }
}
