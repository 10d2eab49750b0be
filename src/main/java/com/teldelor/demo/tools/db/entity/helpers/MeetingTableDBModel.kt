/*
 * Pairs a meeting table with its zone and writes itself to a parcel by hand, the table first and
 * then the zone; CREATOR reads them back in that same order.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcel
import android.os.Parcelable
import com.teldelor.demo.tools.db.entity.common.MeetingTableEntity
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity

/**
 * A meeting table with the zone it stands in.
 */
data class MeetingTableDBModel(
    val table: MeetingTableEntity,
    val zone: MeetingZoneEntity? = null,
) : Parcelable {
    val name: String? get() = table.title
    val serverId: Long get() = table.serverId
    /**
     * Read from the table row, so it is present even when zone is null.
     */
    val zoneId: Long get() = table.zone

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(table, flags)
        out.writeParcelable(zone, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MeetingTableDBModel> {
            // The table was written non-null, so reading it asserts non-null; the zone may come
            // back null, just as it was written.
            override fun createFromParcel(parcel: Parcel) = MeetingTableDBModel(
                parcel.readParcelable(MeetingTableEntity::class.java.classLoader)!!,
                parcel.readParcelable(MeetingZoneEntity::class.java.classLoader),
            )

            override fun newArray(size: Int): Array<MeetingTableDBModel?> = arrayOfNulls(size)
        }
    }
}
