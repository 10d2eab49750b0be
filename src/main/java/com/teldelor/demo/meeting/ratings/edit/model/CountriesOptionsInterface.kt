/*
 * Contract for a form element that reports a country flag and accepts select options.
 */
package com.teldelor.demo.meeting.ratings.edit.model

interface CountriesOptionsInterface {
    val isCountryType: Boolean

    fun updateCountriesList(options: List<RatingSelectOption>)
}
