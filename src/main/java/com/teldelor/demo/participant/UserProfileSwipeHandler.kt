package com.teldelor.demo.participant

/**
 * Buttons of my profile screen, bound by its layout.
 */
interface UserProfileSwipeHandler {
    fun openFavorites()
    fun openSchedule()
    fun editProfile()
}
