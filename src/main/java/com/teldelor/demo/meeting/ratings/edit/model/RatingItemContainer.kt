/*
 * Bundles one form element with two Long time values.
 */
package com.teldelor.demo.meeting.ratings.edit.model

data class RatingItemContainer constructor(
    val item: RatingFormInterface,
    val colorTime: Long,
    val fileStateTime: Long
)
