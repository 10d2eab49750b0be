/*
 * Publishes a finish-activities state through the delegate's state holder, logging the user out
 * first when access is unauthorized.
 */
package com.teldelor.demo.app

import kotlinx.coroutines.CoroutineScope

private class FinishActivities(
    private val doFinish: FinishActivitiesState, private val appDelegate: AppDelegate
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (doFinish == FinishActivitiesState.UnAuthorizedAccess) {
            appDelegate.userLogOut()
        }
        appDelegate._finishActivitiesState.value = doFinish
    }
}
