package com.teldelor.demo.models.config

/**
 * What a refreshed events list asks of the local database.
 */
enum class UpdateEventInfoStatus {
    NoAction,
    ClearDb,
    FullResetDb,
}
