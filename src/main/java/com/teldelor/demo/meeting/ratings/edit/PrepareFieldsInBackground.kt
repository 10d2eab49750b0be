/*
 * Fills the given fields with stored values and country options on the default dispatcher, then
 * hands the same list back.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.meeting.ratings.edit.model.RatingFormInterface
import com.teldelor.demo.meeting.ratings.edit.model.RatingSelectOption
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun prepareFieldsInBackground(
    fields: List<RatingFormInterface>?,
    values: List<UserMeetingRatingFieldEntity>,
    countries: List<RatingSelectOption>,
): List<RatingFormInterface>? {
    withContext(Dispatchers.Default) {
        updateFieldValues(fields, values, countries)
    }
    // The fields were updated in place, so this is the input list itself, not a new one, and a
    // null input gives null.
    return fields
}
