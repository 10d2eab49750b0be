/*
 * Lists chat account roles, each with a title string resource id, which Gson reads and writes by
 * the lowercase serialized names. The id is marked transient so it stays out of serialized fields.
 * Parcelling writes only the constant name, and the creator restores it with valueOf.
 */
package com.teldelor.demo.tools.db

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.teldelor.demo.R

enum class ChatAccountRole(@Transient val titleResId: Int) : Parcelable {
    @SerializedName("admin") Admin(R.string.chat_admin),
    @SerializedName("moderator") Moderator(R.string.chat_moderators),
    @SerializedName("user") User(R.string.chat_participants),
    @SerializedName("readOnly") ReadOnly(R.string.chat_action_readonly),
    @SerializedName("kick") Kick(R.string.chat_action_kick);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatAccountRole> =
            object : Parcelable.Creator<ChatAccountRole> {
                override fun createFromParcel(source: Parcel): ChatAccountRole? {
                    // The non-null assertion and valueOf both throw if the parcel holds no string
                    // or an unknown name, so reading must mirror writeToParcel exactly.
                    return ChatAccountRole.valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<ChatAccountRole?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
