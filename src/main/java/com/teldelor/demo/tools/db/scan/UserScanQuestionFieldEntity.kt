/*
 * Holds one named field of a user scan question, keeps its raw JSON text in _value, and parses it
 * on the first read of value. It is passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must use the same order: parentId, a presence flag, then scanId only
 * when the flag is 1, then name, _value and id.
 */
package com.teldelor.demo.tools.db.scan

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class UserScanQuestionFieldEntity(
    val parentId: Long,

    val scanId: Long? = null,

    val name: String,
    val _value: String,

    val id: Long = 0
) : Parcelable {
    /**
     * Gson parses the text into an untyped value, and the result is cached after the first read.
     * Any parse exception or out-of-memory error gives null instead of being thrown.
     */
    val value: Any? by lazy {
        val type = object : TypeToken<Any?>() {}.type
        val gson = Gson()
        try {
            gson.fromJson(_value, type)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(parentId)

        if (scanId != null) {
            parcel.writeInt(1)
            parcel.writeLong(scanId)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(name)
        parcel.writeString(_value)
        parcel.writeLong(id)
    }

    companion object {
        const val Table = "user_scan_question_field"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserScanQuestionFieldEntity> {
            override fun createFromParcel(parcel: Parcel) = UserScanQuestionFieldEntity(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<UserScanQuestionFieldEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
