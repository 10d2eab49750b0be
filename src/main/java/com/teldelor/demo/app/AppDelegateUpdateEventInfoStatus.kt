/*
 * Runs the event info status update with the current locale's language code.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.config.UpdateEventInfoStatus

internal suspend fun AppDelegate.infoStatus(): UpdateEventInfoStatus = updateEventInfoStatus(locale.language)
