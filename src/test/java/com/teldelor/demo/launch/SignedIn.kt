package com.teldelor.demo.launch

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.app.await
import com.teldelor.demo.models.User
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Leaves the app where its start flow leaves it (StartFlowTest walks that flow on screen): the event chosen,
 * the user signed in on the stubs/ backend and the event's data downloaded. Then MainActivity can be built.
 */
fun signIn(login: String = "anna@example.org", password: String = "expo-101", eventId: Long = 1L): AppDelegate {
    startHost()
    return await {
        val app = EPApplication.epApp.prepareAppDelegate()
        val events = withContext(Dispatchers.IO) { ApiRequest.apiService.eventsList(app.commonSettings.appId, "en") }
        app.setEventsList(events.exhibitions)
        app.setNewEvent(events.exhibitions!!.single { it.id == eventId }, null)
        val userJson = withContext(Dispatchers.IO) { ApiRequest.apiService.login(login, password, eventId) }
        app.userLogged(User(userJson, app.cryptAEAD, eventId))
        app.dbRoom.updateUser(userJson.accountId, userJson.token)
        check(SynchroManager.getInstance().startFirstSynchro(EPApplication.epApp))
        app.updateUserAccount()
        app
    }
}
