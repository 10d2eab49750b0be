/*
 * Robolectric test of the schedule view's layout. It measures and lays out three sessions at a
 * width of 600 px and checks their positions. The two overlapping sessions share the width in
 * halves, side by side, and the later session spans the full width below them.
 */
package com.teldelor.demo.schedule.scheduleview

import android.view.ContextThemeWrapper
import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.launch.TestKeyStore
import org.robolectric.RuntimeEnvironment
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleViewTest {
    @Test
    fun overlappingItemsSideBySideOthersFullWidth() {
        TestKeyStore.install()
        val day = ZonedDateTime.parse("2030-05-14T00:00Z")
        // Times are minutes after the start of the day, so 540 is 9:00 and 720 is 12:00.
        fun session(id: Long, from: Long, to: Long) =
            SessionDbModel(SessionEntity(id = id, start = day.plusMinutes(from), end = day.plusMinutes(to), title = "s$id"))
        val view = ScheduleView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // 9:00-10:00 and 9:30-10:30 overlap; 11:00-12:00 overlaps neither.
        view.setItems(listOf(session(3, 660, 720), session(2, 570, 630), session(1, 540, 600))) {}
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 600, view.measuredHeight)
        // Children come out in start order even though the items were passed latest first.
        val (first, second, third) = (0 until view.childCount).map { view.getChildAt(it) }
        // Each of the two overlapping items gets half of 600, which is 300 px, and they do not
        // overlap horizontally.
        assertTrue(first.right <= second.left && first.width == 300 && second.width == 300)
        assertTrue(second.top > first.top && second.top < first.bottom)
        assertEquals(listOf(0, 600), listOf(third.left, third.width))
        // The 11:00 session starts at or below the bottom of the 9:30-10:30 one.
        assertTrue(third.top >= second.bottom)
        // The measured height ends at the last item's bottom edge.
        assertEquals(third.bottom, view.measuredHeight)
    }
}
