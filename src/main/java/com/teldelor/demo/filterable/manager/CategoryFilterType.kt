/*
 * The two category filter kinds, which Gson reads under the lowercase SerializedName strings.
 */
package com.teldelor.demo.filterable.manager

import com.google.gson.annotations.SerializedName

enum class CategoryFilterType {
    @SerializedName("business_area")
    BusinessArea,

    @SerializedName("activity")
    Activity,
}
