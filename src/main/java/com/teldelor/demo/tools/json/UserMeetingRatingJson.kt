package com.teldelor.demo.tools.json

import bc.FieldAlias

/**
 * FieldAlias gives wire names; rate defaults to 1, like to 0, others null.
 */
data class UserMeetingRatingJson(
    @field:FieldAlias("id")
    val contactId: Long = 0,
    @field:FieldAlias("rate")
    var rate: Int = 1,
    @field:FieldAlias("rate_bt")
    var like: Int = 0,
    @field:FieldAlias("rate_note")
    var note: String? = null,
    @field:FieldAlias("form_data")
    var formData: Map<String, Any>? = null,
    @field:FieldAlias("place")
    val notTakePlace: Boolean? = null,
)
