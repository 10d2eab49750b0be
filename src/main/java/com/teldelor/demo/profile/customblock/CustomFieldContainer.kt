package com.teldelor.demo.profile.customblock

/**
 * One custom field of a profile as shown: its title and its values joined; link is set for a
 * field whose value opens a web address.
 */
data class CustomFieldContainer(
    val title: String,
    val value: String,
    val link: String? = null,
)
