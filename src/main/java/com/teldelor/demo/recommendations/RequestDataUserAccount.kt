/*
 * Copies the inner account onto the view model and refreshes colors only when it changed; a null
 * input clears it.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.tools.db.entity.helpers.UserAccount

internal class RequestDataUserAccount(
    private val model: RecommendationsViewModel,
) {
    operator fun invoke(account: UserAccount?) {
        if (model.userAccount != account?.account) {
            model.userAccount = account?.account
            model.updateColors()
        }
    }
}
