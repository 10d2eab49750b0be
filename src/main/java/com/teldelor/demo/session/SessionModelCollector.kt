/*
 * Forwards each collected session model to the activity's fillViews so the profile views show it.
 */
package com.teldelor.demo.session

import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel

internal class SessionModelCollector(private val activity: SessionProfileActivity) : suspend (SessionDbModel) -> Unit {
    override suspend fun invoke(model: SessionDbModel) {
        activity.fillViews(model)
    }
}
