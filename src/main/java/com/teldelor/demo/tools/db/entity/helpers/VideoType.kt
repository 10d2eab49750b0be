package com.teldelor.demo.tools.db.entity.helpers

import com.google.gson.annotations.SerializedName

/**
 * Source of a product video; id is the stored and served number.
 */
enum class VideoType(val id: Int) {
    @SerializedName("0") None(0),
    @SerializedName("1") Youtube(1),
    @SerializedName("2") Vimeo(2),
    @SerializedName("3") File(3)
}
