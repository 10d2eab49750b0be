/*
 * Pairs a field name with a value of any non-null type.
 */
package com.teldelor.demo.meeting.ratings.edit.model

data class DataPair(
    val name: String,
    val value: Any
)
