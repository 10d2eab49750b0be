package com.teldelor.demo.meeting.ratings.edit.model

import com.google.gson.annotations.SerializedName

/**
 * Field types of the rating form as the form definition names them.
 */
enum class RoleFormType {
    @SerializedName("text") Text,
    @SerializedName("editor") Editor,
    @SerializedName("select") Select,
    @SerializedName("textarea") TextArea,
    @SerializedName("radio-group") RadioGroup,
    @SerializedName("checkbox-group") CheckBoxGroup,
    @SerializedName("checkbox") CheckBox,
    @SerializedName("date") Date,
    @SerializedName("file") File
}
