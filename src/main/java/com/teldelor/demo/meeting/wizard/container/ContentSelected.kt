package com.teldelor.demo.meeting.wizard.container

/**
 * Content chosen for the meeting: an image (imageId) or a video (mediaId).
 */
data class ContentSelected(val imageId: Long? = null, val mediaId: Long? = null)
