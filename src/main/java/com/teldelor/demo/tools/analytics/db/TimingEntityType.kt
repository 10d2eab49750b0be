package com.teldelor.demo.tools.analytics.db

/**
 * A timing record is either time spent between two screens or an opened notification.
 */
enum class TimingEntityType {
    Ordinal,
    Notification,
}
