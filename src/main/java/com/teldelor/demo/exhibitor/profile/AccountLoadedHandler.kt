/*
 * Suspend callback that hands a loaded account to the profile activity to fill its exhibitor
 * views.
 */
package com.teldelor.demo.exhibitor.profile

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.Account

class AccountLoadedHandler(
    private val activity: ExhibitorProfileActivity
) : suspend (Account) -> Unit {

    override suspend fun invoke(account : Account) {
        // With no config loaded, image placeholders default to shown.
        activity.fillExhibitorViews(account,
            AppDelegate.instance.config?.showImagePlaceholders ?: true
        )
    }
}
