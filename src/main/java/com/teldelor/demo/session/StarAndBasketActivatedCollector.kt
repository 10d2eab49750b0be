/*
 * Mirrors one activated flag onto both the star and basket buttons, whichever is currently shown.
 */
package com.teldelor.demo.session

internal class StarAndBasketActivatedCollector(private val activity: SessionProfileActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(activated: Boolean) {
        activity.binding.starButton.isActivated = activated
        activity.binding.basketButton.isActivated = activated
    }
}
