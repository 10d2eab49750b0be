/*
 * Gson target whose customForm list holds form element descriptions, or null when that key is
 * absent.
 */
package com.teldelor.demo.meeting.ratings.edit.model

import com.google.gson.annotations.SerializedName

data class RatingFormsResponse constructor(
    @field:SerializedName("customForm") val customForm: List<RatingFormHelper>? = null
)
