/*
 * Combines the star, room and demo-room click callbacks with basket and rate clicks into one
 * handler for session profile views.
 */
package com.teldelor.demo.session.interfaces

import android.view.View
import com.teldelor.demo.filterable.OnStarClickInterface

interface SessionProfileClickHandler :
    OnStarClickInterface,
    OnlineSessionInteraction,
    OnlineSessionDemoInteraction {

    fun onBasket(view: View)
    fun onRate(view: View)
}
