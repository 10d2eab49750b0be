/*
 * Builds the social feed view model for a set of networks and checks that their posts arrive
 * merged into one list, newest first, with their type, text and link.
 */
package com.teldelor.demo.social

import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.social.model.SocialPost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialFeedTest {
    @Test
    fun enabledNetworksPostsNewestFirst() {
        signIn()
        // Facebook, YouTube and Twitter enabled; the server's config names no Pinterest board.
        val model = SocialListViewModel(1 or 2 or 4 or 8)
        // The wait stops either when items are present and loading has ended, or when a non-empty
        // error appears, so a failure ends the wait instead of stalling.
        idleUntil { model.presentItems.value != null && !model.progress.value || !model.error.value?.value.isNullOrEmpty() }
        // ifEmpty maps an empty error to null, so only a real message fails here.
        assertEquals(null, model.error.value?.value?.ifEmpty { null })
        val posts = model.presentItems.value!!
        assertEquals(listOf("vid1", "fb-2", "77", "fb-1"), posts.map { it.id })
        assertEquals(SocialPost.Type.Youtube, posts[0].type)
        assertEquals("Doors are open #demoexpo", posts[2].text)
        assertEquals("https://facebook.com/demoexpo/posts/2", posts[1].link)
    }
}
