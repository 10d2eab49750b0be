package com.teldelor.demo.meeting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Kind of meeting the wizard requests: Regular meetings take a place, Table meetings a table in a
 * meeting zone.
 */
@Parcelize
enum class MeetingType : Parcelable {
    Regular,
    Table
}
