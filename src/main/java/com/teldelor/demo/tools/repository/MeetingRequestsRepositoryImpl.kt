/*
 * Fetches the free time ranges for a planned meeting and stores each successful answer through the
 * meeting-available DAO. The key is a hash of the event, the user and the request. When the
 * request fails, it returns the stored answer for the same key.
 */
package com.teldelor.demo.tools.repository

import android.util.Log

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.helpers.AvailableTime
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler

import kotlinx.coroutines.flow.first

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Asks the server (meeting/available, as the signed-in user) and keeps each answer in
 * meeting_available under the hash of its request, so the last answer serves when offline.
 */
class MeetingRequestsRepositoryImpl(private val db: AppDatabase) : MeetingRequestsRepository {

    interface Api {
        /**
         * Ids comma-joined; duration in minutes, as for meeting/create.
         */
        @GET("meeting/available")
        suspend fun availableTimes(
            @Query("hosts") hosts: String,
            @Query("guests") guests: String,
            @Query("duration") duration: Int,
            @Query("online") online: Int,
        ): List<AvailableTime>
    }

    private val api: Api by lazy { ApiRequest.retrofitAuthorized.create(Api::class.java) }
    private val responseHandler = ResponseHandler()

    override suspend fun availableTimes(hosts: List<Long>, guests: List<Long>, duration: Int, online: Boolean): List<AvailableTime>? {
        // Sorting makes the key ignore id order, so hosts [3, 1] and [1, 3] share one stored
        // answer. The request below still sends the ids in the order given.
        val keyHash = listOf(db.event, db.getUser(), hosts.sorted(), guests.sorted(), duration, online).hashCode()
        val dao = db.meetingAvailableTimeDao()
        val result = responseHandler.handleRequest {
            api.availableTimes(hosts.joinToString(","), guests.joinToString(","), duration, if (online) 1 else 0)
        }
        return when (val status = result.status) {
            // A success without a body counts as an empty list and is stored as well.
            Resource.Status.Success -> result.data.orEmpty().also { times ->
                dao.update(keyHash, times)
                dao.deleteOldValues(CACHE_ROWS, CACHE_REQUESTS)
            }
            is Resource.Status.Error -> {
                Log.e(TAG, "availableTimes# ${result.error}", status.error.exception)
                // Only the first emission of the stored flow is read. An empty stored list gives
                // null, the same as having no answer at all.
                dao.getFor(keyHash).first().takeIf { it.isNotEmpty() }
            }
            Resource.Status.Loading -> null
        }
    }

    companion object {
        private const val TAG = "MeetingRequestsRepository"
        /**
         * Passed to deleteOldValues after every store, to bound what the DAO keeps.
         */
        private const val CACHE_ROWS = 1000
        private const val CACHE_REQUESTS = 20
    }
}
