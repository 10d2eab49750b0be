/*
 * Stores a meeting zone as a row of the meeting_zone Room table and lets it be passed through a
 * Parcel. Instances come from Room, from a MeetingZone pojo through the secondary constructor, or
 * from CREATOR, which reads the fields back in the same order that writeToParcel wrote them.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.MeetingZone

@Entity(tableName = MeetingZoneEntity.TableName)
data class MeetingZoneEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "title")
    val title: String?,

    @ColumnInfo(name = "location")
    val location: String?,

    @ColumnInfo(name = "capacity")
    val capacity: Int,

    @ColumnInfo(name = "color")
    val color: String?
) : Parcelable {

    companion object {
        const val TableName = "meeting_zone"
        @JvmField
        val CREATOR = object : Parcelable.Creator<MeetingZoneEntity> {
            override fun createFromParcel(parcel: Parcel): MeetingZoneEntity {
                // The reads follow writeToParcel exactly: id, title, location, capacity, color.
                // Reordering either side would put values into the wrong fields.
                return MeetingZoneEntity(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<MeetingZoneEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Copies each pojo field one to one, with no defaults or conversion.
     */
    constructor(pojo: MeetingZone) : this(
        id = pojo.id,
        title = pojo.title,
        location = pojo.location,
        capacity = pojo.capacity,
        color = pojo.color
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(location)
        out.writeInt(capacity)
        out.writeString(color)
    }
}
