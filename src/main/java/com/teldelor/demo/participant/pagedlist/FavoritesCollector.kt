/*
 * Forwards each emitted list of Long ids to the adapter's updateFavorites; RecommendationTask
 * feeds it from refreshStateList.
 */
package com.teldelor.demo.participant.pagedlist

internal class FavoritesCollector(
    private val adapter: PersonPagedListAdapter
) : suspend (List<Long>) -> Unit {
    override suspend fun invoke(favorites: List<Long>) {
        adapter.updateFavorites(favorites)
    }
}
