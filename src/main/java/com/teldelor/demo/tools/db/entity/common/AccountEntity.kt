/*
 * Holds one account as Gson reads it from JSON; each SerializedName gives the JSON key. The
 * Parcelable form is that same JSON: writeToParcel writes the whole object as one Gson string, and
 * CREATOR parses it back, so any field Gson serializes survives a parcel round trip, including
 * error. The computed properties have no backing fields, so they are derived again after reading.
 * Because error is declared in the body, the generated equals and hashCode ignore it.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.models.SocialLinks
import com.teldelor.demo.tools.db.ExhibitorRole
import java.lang.reflect.Field

/**
 * An account of the event (visitor, exhibitor staff or owner), table visitor.
 */
data class AccountEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("company") val company: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("country_id") val countryId: Long? = null,
    @SerializedName("country") val countryName: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("photo") val photo: String? = null,
    @SerializedName("bar_code") val barCode: String? = null,
    @SerializedName("ext_barcode") val extBarcode: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("website") val website: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("category_id") val category: Long? = null,
    @SerializedName("exhibitor_id") val exhibitorId: Long? = null,
    @SerializedName("exhibitor_role") val roles: ExhibitorRole? = null,
    @SerializedName("roles") val rolesList: List<Long>? = null,
    @SerializedName("speaker") val isSpeaker: Boolean = false,
    @SerializedName("moderator") val isModerator: Boolean = false,
    @SerializedName("buyer") val isBuyer: Boolean = false,
    @SerializedName("message_enable") val messageEnable: Boolean = true,
    @SerializedName("meeting_enable") val meetingEnable: Boolean = true,
    @SerializedName("social_links") val socialLinks: SocialLinks? = null,
    @SerializedName("signature") val signature: String = "0",
) : Parcelable {

    /**
     * Set when the server answers an account request with an error instead of the account; not
     * stored.
     */
    @SerializedName("error")
    var error: String? = null

    // Another name for roles.
    val exhibitorRole: ExhibitorRole? get() = roles

    /**
     * The id of the exhibitor the account belongs to.
     */
    val exhibitor: Long? get() = exhibitorId

    // Empty when the country name is null.
    val country: String get() = countryName ?: ""

    /**
     * First and last name; the company stands in for an account without a name.
     */
    val title: String
        get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
            .ifEmpty { company ?: "" }

    // The first letter of each trimmed name part, in upper case. For example, " anna" and "lee"
    // give "AL". A blank part adds nothing.
    val initials: String
        get() = listOfNotNull(firstName, lastName).mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
            .joinToString("")

    // Returns the field's value on this object as text through reflection. A null value, or any
    // exception such as a field of another class, gives null.
    fun getFieldValue(field: Field): String? = try {
        field.isAccessible = true
        field.get(this)?.toString()
    } catch (e: Exception) {
        null
    }

    override fun describeContents() = 0

    // flags are ignored, because the JSON string is the whole parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gson.toJson(this))
    }

    companion object {
        const val TableName = "visitor"
        /**
         * One Gson instance is shared by every read and write of a parcel.
         */
        private val gson = Gson()

        /**
         * JvmField makes CREATOR a static Java field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountEntity> {
            // Every constructor parameter has a default, so Kotlin generates a no-argument
            // constructor that Gson can use. As a result, keys missing from the JSON keep their
            // defaults.
            override fun createFromParcel(source: Parcel): AccountEntity =
                gson.fromJson(source.readString(), AccountEntity::class.java)

            override fun newArray(size: Int): Array<AccountEntity?> = arrayOfNulls(size)
        }
    }
}
