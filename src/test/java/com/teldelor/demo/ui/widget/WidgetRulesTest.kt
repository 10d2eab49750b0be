/*
 * Checks two custom widgets inside a bare AppCompat activity: ExpandableTextView's collapse and
 * toggle, and how the star group shows the favourite mark and the progress spinner. layOut
 * measures a view at a fixed 480 px width with unbounded height, then lays it out, because line
 * counts and heights exist only after measure and layout. The expandable test registers its
 * checkExpandable callbacks before the first layOut, so the callbacks see that layout's result.
 */
package com.teldelor.demo.ui.widget

import android.view.View
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import com.teldelor.demo.databinding.StarContainerBinding
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.TestKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun View.layOut() {
        // An UNSPECIFIED height lets the view take as many lines as it chooses, so measuredHeight
        // shows whether it is collapsed or expanded.
        measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    @Test
    fun expandableTextCollapsesPastItsLineLimitUntilToggled() {
        val text = ExpandableTextView(activity)
        val shortOne = ExpandableTextView(activity)
        text.text = (1..10).joinToString("\n") { "line $it" }
        shortOne.text = "one line"
        var longWhole: Boolean? = null
        var shortWhole: Boolean? = null
        // The ten-line text goes past the limit, so its callback gets false. The one-line text
        // fits whole, so its callback gets true.
        text.checkExpandable { longWhole = it }
        shortOne.checkExpandable { shortWhole = it }
        text.layOut()
        shortOne.layOut()
        assertEquals(false, longWhole)
        assertEquals(true, shortWhole)
        val collapsedHeight = text.measuredHeight

        text.toggle()
        text.layOut()
        assertTrue(text.isExpanded)
        assertTrue(text.measuredHeight > collapsedHeight)
        text.toggle()
        text.layOut()
        // Toggling twice must return exactly to the first collapsed height.
        assertEquals(collapsedHeight, text.measuredHeight)
    }

    @Test
    fun starGroupShowsTheFavouriteMarkAndGivesWayToProgress() {
        StubServer.url // the views read AppDelegate, which takes its server at creation
        // Both the server url and the key store are in place before inflation, so the star views
        // find them when they are created.
        TestKeyStore.install()
        val star = StarContainerBinding.inflate(activity.layoutInflater)
        star.starButtonGroup.changeState(isFavorite = true, progressUpdate = true)
        assertTrue(star.starButton.isActivated)
        assertEquals(View.INVISIBLE, star.starButton.visibility)
        assertEquals(View.VISIBLE, star.starProgress.visibility)

        // a null part stays as it is
        star.starButtonGroup.changeState(isFavorite = null, progressUpdate = false)
        assertTrue(star.starButton.isActivated)
        assertEquals(View.VISIBLE, star.starButton.visibility)
        assertEquals(View.GONE, star.starProgress.visibility)
        // A null progressUpdate leaves the progress GONE, as the previous call set it, while
        // isFavorite false clears the mark.
        star.starButtonGroup.changeState(isFavorite = false, progressUpdate = null)
        assertFalse(star.starButton.isActivated)
        assertEquals(View.GONE, star.starProgress.visibility)
    }
}
