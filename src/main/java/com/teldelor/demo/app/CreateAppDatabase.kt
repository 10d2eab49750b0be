/*
 * Builds the app database for one event and place, passing the user's account id and token when a
 * user is given. It forces the database open and refreshes its times. It returns the instance even
 * if either step fails.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.User
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.extension.extendedLog
import java.io.File
import kotlinx.coroutines.CoroutineScope

private class CreateAppDatabase(
    private val event: Long,
    private val place: Long,
    private val user: User?,
    private val appDelegate: AppDelegate,
    private val file: File
) : suspend (CoroutineScope) -> AppDatabase {
    override suspend operator fun invoke(scope: CoroutineScope): AppDatabase {
        val database = AppDatabase(
            EPApplication.epApp,
            event,
            place,
            user?.accountId,
            user?.token,
            false,
            appDelegate.sharedPreferences,
            file
        )
        try {
            // Reading writableDatabase opens or creates the database now rather than on first
            // query, so open errors show up here.
            database.openHelper.writableDatabase
            database.updateTimes()
        } catch (e: Exception) {
            // Failures are only logged, so callers can get back a database that was never opened.
            e.extendedLog("AppDelegate", "init app database")
        }
        return database
    }
}
