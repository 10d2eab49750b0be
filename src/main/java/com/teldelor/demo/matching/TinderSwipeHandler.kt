package com.teldelor.demo.matching

/**
 * Buttons of the matchmaking swipe screen.
 */
interface TinderSwipeHandler {
    fun tinderMessage()
    fun tinderReject()
    fun tinderConfirm()
    fun tinderMeeting()
    fun showMyMatchers()
    fun onErrorClick()
}
