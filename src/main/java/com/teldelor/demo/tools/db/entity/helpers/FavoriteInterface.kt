package com.teldelor.demo.tools.db.entity.helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperable
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource

/**
 * An item of a list that the user can mark as favorite; the mark is changed on the server first
 * (favoriteChangeRequest) and then stored (updateDBFavouriteState).
 */
interface FavoriteInterface : ExhibitorIdInterface, AnalyticOperable {
    val id: Long
    val isFavorite: Boolean
    val progressUpdate: Boolean

    val analyticObjectType: AnalyticObjectType
    val analyticElementObjectTypes: ObjectTypes?
    val analyticsAdditionalId: Long?
    val analyticsAdditionalObjectTypes: ObjectTypes?

    override val analyticDescriptionData: AnalyticOperableData
        get() = AnalyticOperableData(
            analyticObjectType,
            id.toString(),
            analyticElementObjectTypes,
            analyticsAdditionalId?.toString(),
            analyticsAdditionalObjectTypes
        )

    /**
     * True when other shows the same data, so a list row need not be redrawn.
     */
    fun equalData(other: FavoriteInterface): Boolean

    suspend fun favoriteChangeRequest(): Resource<Unit>?

    fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean)

    /**
     * Asks the server to set the mark to state, showing progress meanwhile, and stores the answer.
     * onChanged gets whether the server took it and the mark the item has now.
     */
    fun changeFavorite(state: Boolean, repository: RepositoryUpdate?, onChanged: (Boolean, Boolean) -> Unit) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            updateDBFavouriteState(repository, null, true)
            val success = favoriteChangeRequest()?.status == Resource.Status.Success
            val favorite = if (success) state else isFavorite
            updateDBFavouriteState(repository, favorite, false)
            withContext(Dispatchers.Main) { onChanged(success, favorite) }
        }
    }
}
