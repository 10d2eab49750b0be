/*
 * Flips a session's favorite state through the app-wide update repository, unless the session has
 * an access restriction message, which is posted as a single-use error instead.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel

internal class ChangeFavoriteRunner(
    private val session: SessionDbModel,
    private val viewModel: SessionsListViewModel
) {
    fun run() {
        session.accessRestrictionMessage?.let {
            viewModel._errorMessageStringRes.value = SingleEventInfo(it)
            return
        }
        session.changeFavorite(
            !session.isFavorite,
            AppDelegate.instance.updateRepository
        ) { _, _ ->

        }
    }
}
