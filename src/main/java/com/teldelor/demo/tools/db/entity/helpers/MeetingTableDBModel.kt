package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * A meeting table of a meeting zone: table holds its local id, serverId the id the server's
 * availability answers name it by.
 */
data class MeetingTableDBModel(
    @Embedded(prefix = "table_") val table: Table,
    @ColumnInfo(name = "table_server_id") val serverId: Long,
    @ColumnInfo(name = "table_name") val name: String?,
    @ColumnInfo(name = "table_zone_id") val zoneId: Long?,
) : Parcelable {

    data class Table(@ColumnInfo(name = "id") val id: Long)

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads the fields back in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(table.id)
        out.writeLong(serverId)
        out.writeString(name)
        out.writeValue(zoneId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MeetingTableDBModel> {
            override fun createFromParcel(parcel: Parcel) = MeetingTableDBModel(
                Table(parcel.readLong()),
                parcel.readLong(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as Long?,
            )

            override fun newArray(size: Int): Array<MeetingTableDBModel?> = arrayOfNulls(size)
        }
    }
}
