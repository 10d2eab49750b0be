/*
 * Robolectric test of the product favourite round trip. A product is opened from the list and
 * starred on its profile. The favourite is then checked in the local database and on the stub
 * server, and the product must be the single entry of My products. titles reads the viewModel's
 * presented list, so the checks wait on data rather than on drawn rows.
 */
package com.teldelor.demo.products

import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ProductsTest {
    /**
     * Null while nothing is presented yet, which keeps polls waiting.
     */
    private fun ProductsListFragment.titles() = viewModel.presentedItems.value?.list?.map { it.item.product.title }

    @Test
    fun productOpenedFromListMarkedFavouriteAndListedInMyProducts() {
        val main = mainScreen()
        val list = openMenu<ProductsListFragment>(main, "Products", bottomBar = true)
        // Waits for both the data and a drawn row, because tapRow needs a view that carries the
        // text.
        idleUntil { list.titles() == listOf("Harbor Dashboard", "Lumen Scanner") && withText(list.requireView(), "Lumen Scanner") != null }
        tapRow(list.requireView(), "Lumen Scanner")
        // Read without polling: the tap must start the profile at once.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ProductProfileActivity::class.java.name, intent.component!!.className)

        val profile = Robolectric.buildActivity(ProductProfileActivity::class.java, intent).setup().get()
        idleUntil { withText(profile.window.decorView, "Lumen Scanner") != null }
        profile.findViewById<View>(R.id.star_button)!!.performClick()
        // Product 801 must be stored as a favourite. The read runs on the IO dispatcher.
        idleUntil { runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.productById(801) }?.isFavorite == true }
        val user = AppDelegate.instance.user!!
        val answer = URL("${StubServer.url}/api/appuserdata?id=${user.accountId}&token=${user.token}&event_id=1").readText()
        assertTrue(answer, Regex("\"favorite_products\":\\[[^]]*801").containsMatchIn(answer))

        val favourites = openMenu<ProductsListFragment>(main, "My products")
        // Only the starred product is listed, so Harbor Dashboard, which was never starred, must
        // be missing.
        idleUntil { favourites.titles() == listOf("Lumen Scanner") }
    }
}
