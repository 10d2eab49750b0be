/*
 * Gson-mapped switch with an optional list of category ids; by default it is inactive and has no
 * list.
 */
package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

data class CustomCategoriesToShow(
    @SerializedName("active") val isActive: Boolean = false,
    @SerializedName("categories") val categories: List<Long>? = null,
)
