/*
 * Fills a launch intent for the session profile screen with the session, the originating speaker
 * id and an optional hybrid deep link.
 */
package com.teldelor.demo.session

import android.content.Intent
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel

internal class SessionProfileIntentInitializer(private val session: SessionDbModel, private val fromSpeaker: Long?, private val hybridDeeplink: DeepLinkHybrid?): (Intent) -> Unit {
    override fun invoke(launchActivity: Intent) = launchActivity.run {
        putExtra("is_hierarchy", true)
        putExtra(SessionProfileActivity.KEY_SESSION, session)
        putExtra(SessionProfileActivity.KEY_SPEAKER, fromSpeaker)
        putExtra(SessionProfileActivity.KEY_SHOW_HYBRID, hybridDeeplink)
        // Assigning flags replaces any flags already on the intent; NEW_TASK allows starting from
        // a non-activity context.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
}
