/*
 * Fetches the server's recommendations and flattens them into one list of kind and id pairs. It
 * publishes that list through a state flow and rewrites the recommendation table with it in one
 * transaction. Each requestUpdateData call cancels the request job before it, so only the latest
 * request goes on to write. recommendVisitors reads the published list, not the table, so it sees
 * ids only after a request has succeeded in this instance. After cancel the scope is ended and no
 * further request runs.
 */
package com.teldelor.demo.tools.request

import android.util.Log
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.wrapRecommendations
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.dao.DaoSupport
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.repository.DbRepositoryRoom
import com.teldelor.demo.tools.db.entity.user.RecommendEntity
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the user's recommendations of the event in db's database. The server answers an object
 * keyed by kind name ("exhibitor", "speaker" ...) with lists of ids.
 */
class RecommendationManager(
    private val db: AppDatabase,
    private val repository: ApiServiceRepository,
) {
    /**
     * SupervisorJob keeps one failed request from cancelling the scope for later ones; IO because
     * both the network call and the database writes run here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Kept only so that the next requestUpdateData can cancel this request.
     */
    private var requestJob: Job? = null

    private val _recommendations = MutableStateFlow<List<RecommendEntity>>(emptyList())
    val recommendations = _recommendations.asStateFlow()

    fun requestUpdateData() {
        requestJob?.cancel()
        requestJob = scope.launch {
            val response = repository.recommendations()
            when (val status = response.status) {
                Resource.Status.Success -> {
                    // A success without a body leaves both the published list and the table as
                    // they were.
                    val data = response.data ?: return@launch
                    // For each kind, the array under its lowercased name becomes entities, and a
                    // kind missing from the answer adds nothing; e.g. {"visitor":[4,9]} gives
                    // (Visitor, 4) and (Visitor, 9).
                    _recommendations.value = RecommendEntity.RecommendationKind.values().flatMap { kind ->
                        data.getAsJsonArray(kind.name.lowercase())?.map { RecommendEntity(kind, it.asLong) }.orEmpty()
                    }
                    // The lists of the screens read them from the database.
                    db.runInTransaction {
                        // Clearing first makes ids the server no longer sends disappear; inside
                        // the transaction, readers never see the table empty between the delete
                        // and the inserts.
                        DaoSupport.execute(db, "DELETE FROM ${RecommendEntity.Table}")
                        recommendations.value.forEach {
                            DaoSupport.execute(db, "INSERT OR REPLACE INTO ${RecommendEntity.Table} (kind, kindId) VALUES (?, ?)", it.kind.name, it.kindId)
                        }
                    }
                }
                is Resource.Status.Error -> Log.e(TAG, "requestUpdateData: ${status.error.message}")
                else -> {}
            }
        }
    }

    /**
     * The visitors the server recommends, as the user may see them; ids in excluded are the
     * user's scanned contacts.
     */
    suspend fun recommendVisitors(config: Config?, excluded: List<Long>): List<FilterItemWrapper<Account>>? {
        // Only Visitor ids from the in-memory list are used; before any successful request this
        // list is empty.
        val ids = recommendations.value.filter { it.kind == RecommendEntity.RecommendationKind.Visitor }.map { it.kindId }
        return withContext(Dispatchers.IO) {
            // first() takes one answer from the flow and does not follow later changes.
            DbRepositoryRoom(db).accountsFromListFlow(config, ids, excluded).first()
        }.wrapRecommendations(config, excluded)
    }

    fun cancel() {
        scope.cancel()
    }

    private companion object {
        const val TAG = "RecommendationManager"
    }
}
