package com.teldelor.demo.models

import com.google.gson.annotations.SerializedName

/**
 * Kind of a meeting tag (meeting_tag.type); code is the stored number.
 */
enum class MeetingTagType(val code: Int) {
    @SerializedName("0") Subject(0),
    @SerializedName("1") Location(1);

    companion object {
        fun fromCode(code: Int?): MeetingTagType? = values().firstOrNull { it.code == code }
    }
}
