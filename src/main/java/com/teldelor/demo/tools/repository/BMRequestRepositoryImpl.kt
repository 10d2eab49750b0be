/*
 * Loads the signed-in user's matchmaking list from the server, parses it with Gson and keeps it in
 * one process-wide cache tagged with the database's event and user. bmAccountList uses that cache
 * while its tags match the database and otherwise calls fetchData first. It then pairs each entry
 * with an account read through DbRepositoryRoom.
 */
package com.teldelor.demo.tools.repository

import android.util.Log

import com.teldelor.demo.matching.model.BMObjectType
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.db.entity.user.UserBMEntity
import com.teldelor.demo.tools.db.repository.DbRepositoryRoom
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads account/bm for the signed-in user (the authorized client carries the user). The list is
 * kept for the event and user of the database it was loaded for.
 */
class BMRequestRepositoryImpl(private val db: AppDatabase) : BMRequestRepository {

    override suspend fun fetchData(): Boolean = withContext(Dispatchers.IO) {
        val result = ApiServiceRepository.apiAuthorizedRepository.bmListEntity()
        when (val status = result.status) {
            Resource.Status.Success -> {
                val list = try {
                    // The raw body is parsed here. A malformed body is logged and treated like a
                    // failed request, and a missing body also gives null.
                    result.data?.charStream()?.use { Gson().fromJson<List<UserBMEntity>>(it, BMListToken().type) }
                } catch (e: Exception) {
                    Log.e(TAG, "fetchData# parse", e)
                    null
                }
                // Only a parsed list replaces the cache, so a failure keeps whatever was kept
                // before.
                list?.let { cache = Cached(db.event, db.getUser(), it) }
                list != null
            }
            is Resource.Status.Error -> {
                Log.e(TAG, "fetchData# ${result.error}", status.error.exception)
                false
            }
            Resource.Status.Loading -> false
        }
    }

    override suspend fun bmAccountList(callback: (success: Boolean, list: List<BMAccount>) -> Unit) {
        // This short-circuits: the server is asked only when no matching list is kept.
        val success = cached() != null || fetchData()
        val list = withContext(Dispatchers.IO) {
            val repository = DbRepositoryRoom(db)
            // The cache is read again so that a failed fetch gives an empty list. Entries whose
            // account is not in the database are dropped.
            cached().orEmpty().mapNotNull { bm ->
                when (bm.type) {
                    BMObjectType.Exhibitor -> repository.exhibitorAccountById(bm.id)
                    else -> repository.account(bm.id)
                }?.let { BMAccount(bm, it) }
            }
        }
        callback(success, list)
    }

    /**
     * A list kept for another event or user counts as absent.
     */
    private fun cached(): List<UserBMEntity>? =
        cache?.takeIf { it.event == db.event && it.user == db.getUser() }?.list

    private class Cached(val event: Long?, val user: Long?, val list: List<UserBMEntity>)

    private class BMListToken : TypeToken<List<UserBMEntity>>()

    companion object {
        private const val TAG = "BMRequestRepository"

        /**
         * The cache lives in the companion, so all instances share one list across databases.
         */
        @Volatile
        private var cache: Cached? = null
    }
}
