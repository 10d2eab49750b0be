package com.teldelor.demo.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.tapMenu
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerScreensTest {
    /** Each screen of event 1's drawer (stubs/server/data/events.json, but Log out), rendered: no shown text over another, lists' first rows seen, no seen button without text. */
    @Test
    fun drawerScreensShowTheirContent() {
        val main = mainScreen()
        val titles = listOf("Sessions", "My schedule", "Basket", "Exhibitors", "Products", "Brands", "My products", "Scan badge",
            "Documents", "My documents", "Venue page", "Tickets", "Participants", "Matchmaking", "Connections", "Recommendations",
            "Buyers", "My badge", "My profile", "Messages", "Indoor map")
        val faults = titles.flatMap { title ->
            // Tickets opens in the browser, over the screen shown
            if (title == "Tickets") tapMenu(main, title) else openMenu<Fragment>(main, title)
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50) }
            Screens.save(main, "drawer-" + title.replace(' ', '-'))
            Screens.faults(main.window.decorView).map { "$title: $it" }
        }
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }
}
