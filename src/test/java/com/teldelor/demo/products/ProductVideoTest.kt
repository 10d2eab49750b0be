/*
 * Robolectric test that opens a product profile from the products list in the bottom bar and
 * checks the iframe embed its video fragment loads. The profile activity is built by hand from the
 * intent the tap started. The page is read from the WebView's shadow, which records the last
 * loadDataWithBaseURL call.
 */
package com.teldelor.demo.products

import android.webkit.WebView
import com.teldelor.demo.R
import com.teldelor.demo.fragments.video.VideoEmbedFragment
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductVideoTest {
    @Test
    fun productEmbedPlaysInItsProfile() {
        val main = mainScreen()
        // The products entry is looked up in the bottom bar, so bottomBar is set.
        val list = openMenu<ProductsListFragment>(main, "Products", bottomBar = true)
        idleUntil { withText(list.requireView(), "Harbor Dashboard") != null }
        tapRow(list.requireView(), "Harbor Dashboard")
        // first throws if no started intent targets the product profile. The tap must start it at
        // once, because there is no polling here.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == ProductProfileActivity::class.java.name }

        val profile = Robolectric.buildActivity(ProductProfileActivity::class.java, intent).setup().get()
        val video = profile.supportFragmentManager.findFragmentById(R.id.video_fragment_container) as VideoEmbedFragment
        // The WebView is the first child of the video wrap.
        val web = (video.requireView() as android.view.ViewGroup).findViewById<android.view.ViewGroup>(R.id.video_wrap)!!.getChildAt(0) as WebView
        val page = shadowOf(web).lastLoadDataWithBaseURL.data
        // The embed must be 640 by 360 and point at the stub server's video 802 path.
        assertTrue(page, page.contains("<iframe width=\"640\" height=\"360\" src=\"${StubServer.url}/front/1/video/802\"></iframe>"))
    }
}
