/*
 * Holds one speaker-to-session link, read by Gson (the event_id key fills session) and passable
 * between Android components in a Parcel.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RelationSpeakerSessionEntity(
        @SerializedName("id") val id: Long = 0,

        @SerializedName("speaker_id")
        val speaker: Long = 0,

        @SerializedName("event_id")
        val session: Long = 0
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes id, speaker, session in the order the Creator reads them back by position; reordering
     * either side mixes up the ids.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(speaker)
        out.writeLong(session)
    }

    class Creator : Parcelable.Creator<RelationSpeakerSessionEntity> {
        override fun createFromParcel(parcel: Parcel) = RelationSpeakerSessionEntity(parcel.readLong(), parcel.readLong(), parcel.readLong())
        override fun newArray(size: Int) = arrayOfNulls<RelationSpeakerSessionEntity?>(size)
    }

    companion object {
        const val TableName = "relation_speaker_session"

        @JvmField
        val CREATOR: Parcelable.Creator<RelationSpeakerSessionEntity> = Creator()
    }
}
