/*
 * Holds the account columns of one meeting participant and turns them into a full AccountEntity
 * for Account.composeAccount. It parcels itself as a single JSON string. Its gson instance is also
 * used by AccountHelperListTypeConverter to read and write participant lists, so the serialized
 * names here define both the parcel form and the stored JSON array.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity

/**
 * The columns of a meeting participant's account that a meeting query reads.
 */
data class AccountHelper(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("company") val company: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("photo") val photo: String? = null,
    @SerializedName("exhibitor_id") val exhibitorId: Long? = null,
    @SerializedName("exhibitor_role") val roles: ExhibitorRole? = null,
    @SerializedName("signature") val signature: String = "0",
) : Parcelable {

    /**
     * Copies the nine read columns into an AccountEntity by name. Every other entity field takes
     * its constructor default, so the composed Account carries only what the query read.
     */
    fun toAccountEntity() = AccountEntity(
        id = id,
        firstName = firstName,
        lastName = lastName,
        company = company,
        position = position,
        photo = photo,
        exhibitorId = exhibitorId,
        roles = roles,
        signature = signature
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as JSON, the same form that createFromParcel reads.
        dest.writeString(gson.toJson(this))
    }

    companion object {
        /**
         * Internal so the list type converter shares this one instance and its settings.
         */
        internal val gson = Gson()

        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountHelper> {
            // Parses the string written by writeToParcel; missing keys keep the property defaults,
            // such as signature "0".
            override fun createFromParcel(source: Parcel): AccountHelper =
                gson.fromJson(source.readString(), AccountHelper::class.java)

            override fun newArray(size: Int): Array<AccountHelper?> = arrayOfNulls(size)
        }
    }
}
