/*
 * Holds the data of an activation deep link and converts it to and from JSON and a Parcel. JSON
 * goes through the nested Pojo, so only the five constructor values are serialized and inProgress
 * is left out. fromJson turns any exception, out-of-memory error or null parse result into null
 * rather than throwing. writeToParcel and CREATOR must stay in step: they handle fields in the
 * same order, with an int flag of 1 or 0 before each nullable non-string value.
 */
package com.teldelor.demo.deeplinks

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class DeepLinkActivation(
    override var eventId: Long,
    override var token: String?,
    val userId: Long?,
    override var activationInfo: DeepLinkActivationInfo?,
    val userLogin: String?,
) : DeepLinkParent(), ActivationLink {

    /**
     * Declared in the body, so JSON, Parcel, equals and copy all ignore it, and it is false again
     * after either restore.
     */
    override var inProgress: Boolean = false
    override val typeActivation: ActivationType = ActivationType.Activate

    fun toJson(gson: Gson): String = gson.toJson(Pojo(eventId, token, userId, activationInfo, userLogin))

    data class Pojo(
        val eventId: Long,
        val token: String? = null,
        val userId: Long? = null,
        val activationInfo: DeepLinkActivationInfo? = null,
        val userLogin: String? = null,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(eventId)
            writeString(token)
            // Writes flag 1 and then the value, or only 0 when the value is null. CREATOR reads
            // the flag before deciding whether to read the value.
            userId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            activationInfo?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            writeString(userLogin)
        }
    }

    companion object {

        fun fromJson(gson: Gson, json: String): DeepLinkActivation? {
            return try {
                gson.fromJson<Pojo>(json, object : TypeToken<Pojo>() {}.type).toDeepLinkActivation()
            } catch (e: Exception) {
                null
            } catch (e: OutOfMemoryError) {
                null
            }
        }

        private fun Pojo?.toDeepLinkActivation(): DeepLinkActivation? = this?.run {
            DeepLinkActivation(
                eventId,
                token,
                userId,
                activationInfo,
                userLogin
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeepLinkActivation> {
            // Reads in exactly the order writeToParcel writes. Each `if` consumes a 0/1 flag
            // before the optional value, so a mismatch would shift every later read.
            override fun createFromParcel(parcel: Parcel): DeepLinkActivation {
                return DeepLinkActivation(
                    parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcelableCreator<DeepLinkActivationInfo>().createFromParcel(parcel) else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DeepLinkActivation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
