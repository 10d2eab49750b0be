/*
 * Checks that compiled resources resolve under Robolectric. The launch layout inflates through the
 * generated R with the data-binding tag on its root and its progress bar present, the app name
 * reads back, and the splash video is still reachable by its fixed numeric id.
 */
package com.teldelor.demo

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.ProgressBar
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {
    @Test
    fun launchLayoutInflatesThroughGeneratedR() {
        val app = RuntimeEnvironment.getApplication()
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.activity_launch, null)
        assertEquals("layout/activity_launch_0", root.tag)
        assertNotNull(root.findViewById<ProgressBar>(R.id.launchProgressBar))
        assertEquals("Events", app.getString(R.string.app_name))
    }

    @Test
    fun pinnedSplashVideoIdResolves() {
        val app = RuntimeEnvironment.getApplication()
        // SplashVideoFragment plays the video by this number (build/stable-ids.txt pins it)
        assertEquals("com.teldelor.demo:raw/splash_video", app.resources.getResourceName(2131886086))
        // read() returns -1 only at end of stream, so a non-negative first byte shows the raw
        // resource is not empty.
        app.resources.openRawResource(2131886086).use { assertEquals(true, it.read() >= 0) }
    }
}
