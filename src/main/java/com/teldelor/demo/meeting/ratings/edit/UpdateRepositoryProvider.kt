/*
 * Gives callers the application's current update repository through a function object, which may
 * return null.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.repository.RepositoryUpdate

object UpdateRepositoryProvider: () -> RepositoryUpdate? {
    override fun invoke(): RepositoryUpdate? {
        return AppDelegate.instance.updateRepository
    }
}
