/*
 * On each Boolean emission, which RecommendationTask takes from isSupplementEnable, reads the
 * current presentedRecommendationItems and tells the fragment whether that list is null or empty.
 */
package com.teldelor.demo.participant.pagedlist

internal class RecommendationEmptyCollector(
    val fragment: PersonPagedListFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(supplementEnable: Boolean) {
        val items = fragment.viewModel.presentedRecommendationItems.value
        fragment.checkSupplementActionbarVisible(
            items.isNullOrEmpty()
        )
    }
}
