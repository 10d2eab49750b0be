package com.teldelor.demo.tools.db.entity.helpers

import android.util.Size

/**
 * An item with a video: an embed code or a link, and the size the embed code gives.
 */
interface VideoFieldsInterface {
    val videoType: VideoType?
    val videoEmbed: String?
    val videoLink: String?
    val embedVideoDimension: Size?
}
