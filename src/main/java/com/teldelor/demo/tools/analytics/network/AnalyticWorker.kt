/*
 * Sends the rows that AnalyticManager hands out for sending. Each row becomes a JSON object of
 * account, token, event, account types and action. All rows go in one request under the app id
 * from the work input. Afterwards, exactly those ids are passed to remove when the upload
 * succeeds, or to release when it fails.
 */
package com.teldelor.demo.tools.analytics.network

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Periodic upload of the stored analytics records. Uploaded rows are removed; a failed upload is
 * retried with the request's backoff.
 */
class AnalyticWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Without a manager instance the run ends as done, not retried.
        val manager = AnalyticManager.instance ?: return Result.success()
        val info = manager.infoForSend()
        if (info.isEmpty()) return Result.success()
        val records = JsonArray().apply {
            info.forEach { entity ->
                add(JsonObject().apply {
                    addProperty("account", entity.account)
                    addProperty("token", entity.token?.value)
                    addProperty("event", entity.event)
                    // The stored JSON text is parsed again so that account_types and action go out
                    // as nested JSON; a null account types becomes JSON null.
                    add("account_types", entity.accountTypes?.let { JsonParser.parseString(it) })
                    add("action", JsonParser.parseString(entity.action))
                })
            }
        }
        val response = ResponseHandler().handleRequest {
            manager.apiService.send(inputData.getInt("app.id", 0), records)
        }
        return if (response.status == Resource.Status.Success) {
            manager.remove(info.map { it.id })
            Result.success()
        } else {
            manager.release(info.map { it.id })
            Result.retry()
        }
    }
}
