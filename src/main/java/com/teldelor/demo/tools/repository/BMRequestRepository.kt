package com.teldelor.demo.tools.repository

import com.teldelor.demo.tools.db.entity.helpers.BMAccount

/**
 * The matchmaking suggestions of the signed-in user: people and exhibitors with their rank.
 */
interface BMRequestRepository {
    /**
     * Loads the suggestions from the server and keeps them for bmAccountList.
     */
    suspend fun fetchData(): Boolean

    /**
     * The kept suggestions with their accounts from the database, loading them first when none are
     * kept. success is false when they could not be loaded.
     */
    suspend fun bmAccountList(callback: (success: Boolean, list: List<BMAccount>) -> Unit)
}
