package com.teldelor.demo.tools.db.entity

/**
 * A setting of the local database (table app_system): which event, place and user its data
 * belongs to. The synchronization timestamps are kept in the app preferences under the names of
 * the same parameters.
 */
data class AppSystemEntity(
    val param: AppSystemParam,
    val value: String?,
) {
    enum class AppSystemParam {
        Event,
        Place,
        User,
        Token,
        Lead,
        CommonTimeStamp,
        VisitorTimeStamp,
        UserTimeStamp,
    }

    companion object {
        const val TableName = "app_system"
    }
}
