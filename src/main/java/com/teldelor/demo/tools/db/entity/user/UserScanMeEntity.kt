/*
 * Room entity for one scan record with an id, an account and a time, built from a JSON model or
 * rebuilt from a Parcel. writeToParcel and Creator must handle the fields in the same order: id,
 * account, then time.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.json.model.JsonScanMe
import java.time.ZonedDateTime

@Entity(tableName = UserScanMeEntity.Table)
data class UserScanMeEntity(
    @PrimaryKey val id: Long,
    val account: Long,
    val time: ZonedDateTime
): Parcelable {

    /**
     * A missing time in the JSON falls back to the current moment, so time is never null.
     */
    constructor(pojo: JsonScanMe) : this(
        id = pojo.id,
        account = pojo.account,
        time = pojo.time ?: ZonedDateTime.now()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(account)
        // ZonedDateTime is written as a Serializable, and createFromParcel casts it back.
        out.writeSerializable(time)
    }

    class Creator : Parcelable.Creator<UserScanMeEntity> {
        override fun createFromParcel(parcel: Parcel): UserScanMeEntity {
            return UserScanMeEntity(
                id = parcel.readLong(),
                account = parcel.readLong(),
                time = parcel.readSerializable() as ZonedDateTime
            )
        }

        override fun newArray(size: Int): Array<UserScanMeEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val Table = "user_scanned_me"

        @JvmField
        val CREATOR: Parcelable.Creator<UserScanMeEntity> = Creator()
    }
}
