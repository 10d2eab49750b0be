package com.teldelor.demo.meeting.ratings.edit.model

import bc.c_2

/**
 * Annotated strings differ from constant names, so renaming a constant keeps its key.
 */
enum class FieldId {
    @c_2("email-i") Email,
    @c_2("name-i") FirstName,
    @c_2("surname-i") SecondName
}
