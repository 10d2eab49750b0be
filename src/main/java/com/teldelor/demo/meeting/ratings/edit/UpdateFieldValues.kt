/*
 * Writes stored user values into each rating field. Before that, any field of country type gets
 * the given country list as its options.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.meeting.ratings.edit.model.CountriesOptionsInterface
import com.teldelor.demo.meeting.ratings.edit.model.RatingFormInterface
import com.teldelor.demo.meeting.ratings.edit.model.RatingSelectOption
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity

fun updateFieldValues(
    fields: List<RatingFormInterface>?,
    values: List<UserMeetingRatingFieldEntity>,
    countries: List<RatingSelectOption>,
) {
    fields?.forEach { input ->
        (input as? CountriesOptionsInterface)?.let {
            if (it.isCountryType) it.updateCountriesList(countries)
        }
        values.firstOrNull { input.name == it.apiName }?.value
        // valueFrom receives all stored values, not one matched entry.
        input.valueFrom(values)
    }
}
