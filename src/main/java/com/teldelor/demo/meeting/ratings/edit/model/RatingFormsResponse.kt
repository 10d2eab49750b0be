package com.teldelor.demo.meeting.ratings.edit.model

import bc.c_2

/**
 * customForm defaults to null, so callers must handle both null and empty lists.
 */
data class RatingFormsResponse constructor(
    @field:c_2("customForm") val customForm: List<RatingFormHelper>? = null
)
