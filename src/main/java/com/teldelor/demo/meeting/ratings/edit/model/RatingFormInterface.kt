/*
 * Sealed contract for rating form elements that load their value from stored field entities and
 * export it as name-value pairs. validate and clearError return an element rather than a Boolean.
 */
package com.teldelor.demo.meeting.ratings.edit.model

import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity

sealed interface RatingFormInterface {
    fun valueFrom(data: List<UserMeetingRatingFieldEntity>)
    fun returnData(): List<DataPair>
    val name: String?
    val label: String?
    val value: Any?
    val hasValidateError: Boolean
    val required: Boolean
    fun validate(): RatingFormInterface
    fun clearError(): RatingFormInterface
}
