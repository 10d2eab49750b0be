/*
 * Holds a purchase row for a session with optional price, tax, discount and payment fields, mapped
 * from JSON keys by Gson. Each nullable field crosses a Parcel as an int flag, followed by its
 * value only when the value is present. writeToParcel and Creator must therefore stay in step
 * field by field.
 */
package com.teldelor.demo.tools.db.entity.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserSessionBoughtEntity(

    @field:SerializedName("id")
    val id: Long = 0,

    @field:SerializedName("offline_event_id")
    val session: Long = 0,

    @field:SerializedName("price")
    val price: Double? = null,

    @field:SerializedName("tax")
    val tax: Double? = null,

    @field:SerializedName("discount_value")
    val discountValue: Double? = null,

    @field:SerializedName("discount_id")
    val discount: Int? = null,

    @field:SerializedName("payment_status")
    val status: Int? = null,

    @field:SerializedName("payment_method")
    val method: Int? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(session)
        // Writes 1 and then the value, or a lone 0 when the field is null; for example, a price of
        // 9.5 gives 1 then 9.5, and a null price gives just 0.
        price?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        tax?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        discountValue?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        // The Int fields use the same flag scheme but write their values with writeInt.
        discount?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        status?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        method?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<UserSessionBoughtEntity> {
        override fun createFromParcel(parcel: Parcel): UserSessionBoughtEntity {
            return UserSessionBoughtEntity(
                id = parcel.readLong(),
                session = parcel.readLong(),
                price = if(parcel.readInt() == 0) null else parcel.readDouble(),
                tax = if(parcel.readInt() == 0) null else parcel.readDouble(),
                discountValue = if(parcel.readInt() == 0) null else parcel.readDouble(),
                discount = if(parcel.readInt() == 0) null else parcel.readInt(),
                status = if(parcel.readInt() == 0) null else parcel.readInt(),
                method = if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserSessionBoughtEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TableName = "user_session_bought"

        @JvmField
        val CREATOR: Parcelable.Creator<UserSessionBoughtEntity> = Creator()
    }
}
