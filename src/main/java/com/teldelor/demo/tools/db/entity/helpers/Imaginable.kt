package com.teldelor.demo.tools.db.entity.helpers

/**
 * An item shown with an image: imageSourceType and idForImage name the picture on the server,
 * initials stand in when there is none, and a changed signature means a changed picture. A person's
 * picture is round, and a speaker's carries a microphone.
 */
interface Imaginable {
    val imageUrl: String?
    val imageSourceType: String
    val idForImage: Long
    val initials: String?
    val signature: String?
    val isPerson: Boolean
    val isSpeaker: Boolean
}
