package com.teldelor.demo.meeting.wizard.container

/**
 * A spinner entry: the text shown and the value it stands for (a duration in minutes).
 */
data class SpinnerPairData(val title: String, val value: Int) {
    override fun toString() = title
}
