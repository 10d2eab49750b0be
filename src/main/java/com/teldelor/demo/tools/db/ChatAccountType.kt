/*
 * Lists chat account types, each holding in value the same text as its Gson serialized name,
 * including the spaced "Team member". Parcelling writes the constant name, for example TeamMember
 * rather than value. createFromParcel turns that name back through valueOf, which throws on a
 * missing or unknown name.
 */
package com.teldelor.demo.tools.db

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class ChatAccountType(@Transient val value: String) : Parcelable {
    @SerializedName("Exhibitor") Exhibitor("Exhibitor"),
    @SerializedName("Visitor") Visitor("Visitor"),
    @SerializedName("Team member") TeamMember("Team member");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatAccountType> =
            object : Parcelable.Creator<ChatAccountType> {
                override fun createFromParcel(source: Parcel): ChatAccountType? {
                    return valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<ChatAccountType?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
