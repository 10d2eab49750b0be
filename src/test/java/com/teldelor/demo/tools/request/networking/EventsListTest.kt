/*
 * Fetches the event list for app 1 in English from StubServer and checks the ids and the main
 * fields parsed from the first event.
 */
package com.teldelor.demo.tools.request.networking

import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.TestKeyStore
import com.teldelor.demo.app.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventsListTest {
    @Test
    fun eventsOfTheAppParsedIntoEvents() {
        val server = StubServer.url
        TestKeyStore.install()
        val events = await { ApiSimpleRepository().eventsList(1, "en") }.data!!.exhibitions!!
        assertEquals(listOf(1L, 2L), events.map { it.id })
        val expo = events[0]
        // The expected web URL is built on StubServer's own URL, read into server above.
        assertEquals(listOf("Demo Expo", 10L, "$server/front/1/", 1904634000L, 1L, listOf(2L)),
            listOf(expo.title, expo.placeId, expo.webUrl, expo.startSeconds, expo.config!!.lastServerVersionTS, expo.relatedEvents))
    }
}
