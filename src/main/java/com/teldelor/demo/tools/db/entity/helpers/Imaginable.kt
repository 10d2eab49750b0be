package com.teldelor.demo.tools.db.entity.helpers

/**
 * An item shown with an image: imageSourceType and idForImage name the picture on the server,
 * initials stand in when there is none, and a changed signature means a changed picture.
 */
interface Imaginable {
    val imageUrl: String?
    val imageSourceType: String
    val idForImage: Long
    val initials: String?
    val signature: String?
}
