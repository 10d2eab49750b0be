/*
 * Builds its own ApiService on the common API URL, with an auth interceptor made from the server
 * credentials, instead of using the shared ApiRequest service. Each call is wrapped in
 * ResponseHandler and returns a Resource.
 */
package com.teldelor.demo.tools.request.networking

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.Event
import com.teldelor.demo.social.model.SocialConfig
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler

/**
 * Requests that need no event or user: the events list of the application and the social config.
 */
class ApiSimpleRepository(
    private val api: ApiRequest.ApiService = ApiRequest.buildRetrofit(
        AppDelegate.instance.commonSettings.apiUrl,
        AuthInterceptor(AppDelegate.instance.commonSettings.serverCredentials?.base64Credentials),
    ).create(ApiRequest.ApiService::class.java),
    private val responseHandler: ResponseHandler = ResponseHandler(),
) {
    suspend fun eventsList(appId: Int, language: String?): Resource<Event.EventWrap> =
        responseHandler.handleRequest { api.eventsList(appId, language) }

    /**
     * Awaits eventsList in the same coroutine and then hands its Resource to the callback, so the
     * callback runs once the request has finished, whatever its status.
     */
    suspend fun requestEventsList(appId: Int, language: String?, callback: suspend (Resource<Event.EventWrap>) -> Unit) {
        callback(eventsList(appId, language))
    }

    /**
     * The result type is inferred from the Resource that handleRequest builds around
     * api.requiredVersion's answer.
     */
    suspend fun requiredVersion(appId: Int) = responseHandler.handleRequest { api.requiredVersion(appId) }

    suspend fun socialConfig(): Resource<SocialConfig> = responseHandler.handleRequest { api.socialConfig() }
}
