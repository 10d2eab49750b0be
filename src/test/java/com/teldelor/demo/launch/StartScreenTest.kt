package com.teldelor.demo.launch

import android.view.View
import com.teldelor.demo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartScreenTest {
    @Test
    fun launchScreenShowsItsToolbarAndProgress() {
        StubServer.url
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertTrue(activity.findViewById<View>(R.id.toolbar)!!.isShown)
        assertTrue(activity.findViewById<View>(R.id.launchProgressBar)!!.isShown)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorText)!!.visibility)
    }
}
