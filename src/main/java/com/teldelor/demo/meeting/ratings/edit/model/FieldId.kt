/*
 * Gson maps each listed JSON string onto its enum constant when deserializing field ids.
 */
package com.teldelor.demo.meeting.ratings.edit.model

import com.google.gson.annotations.SerializedName

enum class FieldId {
    @SerializedName("email-i") Email,
    @SerializedName("name-i") FirstName,
    @SerializedName("surname-i") SecondName
}
