/*
 * Merges overlapping meeting time windows, compared as epoch seconds, into single windows spanning
 * both, restarting the scan after every merge until no pair overlaps. A copy is returned; the
 * input list is not modified.
 */
package com.teldelor.demo.tools.utils

import com.teldelor.demo.models.config.MeetingEnableTime
import kotlin.math.max
import kotlin.math.min

object TimeMeetingUtils {

    fun clearOverlapTimes(list: List<MeetingEnableTime>): List<MeetingEnableTime> {
        val mutableList = list.toMutableList()

        var i = 0
        while (i < mutableList.size) {
            var j = i + 1
            while (j < mutableList.size) {

                val time1 = mutableList[i]
                val fromTime1 = time1.fromTime.toInstant().epochSecond
                val toTime1 = time1.toTime.toInstant().epochSecond

                val time2 = mutableList[j]
                val fromTime2 = time2.fromTime.toInstant().epochSecond
                val toTime2 = time2.toTime.toInstant().epochSecond

                // Bounds are inclusive, so windows that only touch also merge: [10,20] and [20,30]
                // become [10,30].
                if(fromTime1 <= toTime2 && toTime1 >= fromTime2) {
                    val timeNew = MeetingEnableTime(
                        min(fromTime1, fromTime2),
                        max(toTime1, toTime2)
                    )
                    // j is not advanced because the scan starts over after a merge.
                    mutableList.removeAt(j)
                    mutableList[i] = timeNew
                    // the merged entry may overlap any other entry, so all pairs are checked again
                    i = -1
                    break
                }
                j++
            }
            i++
        }

        // Order follows the input, except that each merged window takes the earlier entry's slot.
        return mutableList

    }

}
