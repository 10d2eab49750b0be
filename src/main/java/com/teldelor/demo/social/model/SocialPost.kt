package com.teldelor.demo.social.model

/**
 * One post of a social feed; time is its publication time in epoch milliseconds, newest shown first.
 */
data class SocialPost(
    val type: Type,
    val id: String,
    val time: Long,
    val title: String?,
    val text: String?,
    val image: String?,
    val link: String?
) {
    enum class Type { Facebook, Youtube, Twitter, Pinterest }
}
