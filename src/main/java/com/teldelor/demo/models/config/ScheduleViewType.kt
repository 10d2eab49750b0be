package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

/**
 * How the schedule opens: as a list or as a grid of rooms and hours.
 */
enum class ScheduleViewType {
    @SerializedName("list") List,
    @SerializedName("grid") Grid,
}
