package com.teldelor.demo.tools.db

import android.os.Parcel
import android.os.Parcelable

import annotations.FieldAlias

import com.teldelor.demo.R

enum class ChatAccountRole(@Transient val titleResId: Int) : Parcelable {
    @FieldAlias("admin") Admin(R.string.chat_admin),
    @FieldAlias("moderator") Moderator(R.string.chat_moderators),
    @FieldAlias("user") User(R.string.chat_participants),
    @FieldAlias("readOnly") ReadOnly(R.string.chat_action_readonly),
    @FieldAlias("kick") Kick(R.string.chat_action_kick);

    override fun describeContents(): Int = 0

    /**
     * Only the constant name is parcelled, and createFromParcel restores it by that name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatAccountRole> =
            object : Parcelable.Creator<ChatAccountRole> {
                override fun createFromParcel(source: Parcel): ChatAccountRole? {
                    // valueOf throws on a missing or unknown name, so this read must mirror
                    // writeToParcel exactly.
                    return ChatAccountRole.valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<ChatAccountRole?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
