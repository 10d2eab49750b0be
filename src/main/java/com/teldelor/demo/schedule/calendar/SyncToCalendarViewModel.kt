/*
 * Exports the user's schedule to a Google or Outlook calendar through the event's server. The flow
 * starts with getAccessToken, for Google's server auth code, or with setOutlookCalendarAuthToken.
 * setCalendarToken then sends the token to the server, stores the provider and token only if the
 * server accepts it, and lists that account's calendars. exportEventsToCalendar depends on that
 * stored pair and is refused until it exists. Each step reports its progress as a one-shot Event
 * in the state LiveData.
 */
package com.teldelor.demo.schedule.calendar

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.ServerSettings
import com.teldelor.demo.core.event.Event
import com.teldelor.demo.core.viewmodel.BaseStateViewModel
import com.teldelor.demo.models.calendar.CalendarModel
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Export of my schedule to a Google or Outlook calendar: the signed-in account's token goes to
 * the event's server, the account's calendars are listed, and the server exports the schedule to
 * the chosen one. Without a token no export is made.
 */
class SyncToCalendarViewModel : BaseStateViewModel<SyncCalendarsStates>() {

    /**
     * Replaced in full each time a token is accepted.
     */
    private val _calendarList = MutableLiveData<List<CalendarModel>>()
    val calendarList: LiveData<List<CalendarModel>> = _calendarList

    /**
     * Stays NONE, and accessToken stays null, until the server accepts a token; together they gate
     * the export.
     */
    private var calendarType: CalendarType = CalendarType.NONE
    private var accessToken: String? = null

    /**
     * A getter, so every call uses whatever authorized repository is current.
     */
    private val api: ApiServiceRepository get() = ApiServiceRepository.apiAuthorizedRepository
    /**
     * Created on first use and shared by the token exchange and the calendar listing.
     */
    private val client by lazy { OkHttpClient() }

    /**
     * Wraps each state in an Event so an observer handles it once.
     */
    private fun post(state: SyncCalendarsStates) {
        _state.value = Event(state)
    }

    /**
     * Trades the Google sign-in's server auth code for an access token, then hands it on.
     */
    fun getAccessToken(serverClientId: String, authCode: String) {
        // Loading is posted before any network work starts.
        post(SyncCalendarsStates.LoadingState)
        viewModelScope.launch {
            // execute() blocks, so the exchange runs on the IO dispatcher.
            val token = withContext(Dispatchers.IO) {
                // Any network or JSON failure is logged and turns into a null token.
                runCatching {
                    val body = FormBody.Builder()
                        .add(CalendarConstants.CODE_KEY, authCode)
                        .add(CalendarConstants.CLIENT_ID, serverClientId)
                        .add(CalendarConstants.GRANT_TYPE_KEY, CalendarConstants.GRANT_TYPE)
                        .add(CalendarConstants.REDIRECT_URI_KEY, "")
                        .build()
                    // use closes the response even when parsing throws.
                    client.newCall(Request.Builder().url(ServerSettings.calendarApiUrl(CalendarConstants.GOOGLE_AUTH_URL)).post(body).build()).execute().use {
                        // optString returns an empty string for a missing key, and takeIf turns
                        // that into null, so a reply without a token counts as a failure.
                        JSONObject(it.body?.string().orEmpty()).optString(CalendarConstants.ACCESS_TOKEN_KEY).takeIf { t -> t.isNotEmpty() }
                    }
                }.onFailure { Log.e(TAG, CalendarConstants.GOOGLE_ERROR, it) }.getOrNull()
            }
            // Reports the Google error text; otherwise it continues to the server step.
            if (token == null) post(SyncCalendarsStates.ErrorState(CalendarConstants.GOOGLE_ERROR))
            else setCalendarToken(CalendarType.GOOGLE, token)
        }
    }

    /**
     * The Outlook token is used as given, without any exchange.
     */
    fun setOutlookCalendarAuthToken(token: String) {
        post(SyncCalendarsStates.LoadingState)
        viewModelScope.launch { setCalendarToken(CalendarType.OUTLOOK, token) }
    }

    /**
     * A server refusal posts its error and leaves any earlier provider and token in place.
     */
    private suspend fun setCalendarToken(type: CalendarType, token: String) {
        val body = JsonObject().apply { addProperty(CalendarConstants.TOKEN, token) }
        val result = if (type == CalendarType.GOOGLE) api.setGoogleCalendarAuthToken(body)
        else api.setOutlookCalendarAuthToken(body)
        if (result.status != Resource.Status.Success) {
            post(SyncCalendarsStates.ErrorState(result.error))
            return
        }
        // The provider and token are stored before the listing, so an export can go ahead even if
        // no calendar was listed.
        calendarType = type
        accessToken = token
        // The listing returns an empty list on failure, and success is still posted after it.
        _calendarList.value = withContext(Dispatchers.IO) { requestCalendars(type, token) }
        post(SyncCalendarsStates.SuccessSetCalendarToken)
    }

    /** The calendars of the signed-in account, as its provider lists them; none on a failure. */
    private fun requestCalendars(type: CalendarType, token: String): List<CalendarModel> = runCatching {
        // Each provider has its own list address, resolved through ServerSettings.
        val url = if (type == CalendarType.GOOGLE) CalendarConstants.GOOGLE_CALENDAR_LIST_URL else CalendarConstants.OUTLOOK_CALENDAR_LIST_URL
        // The token is sent as an OAuth bearer header.
        val request = Request.Builder().url(ServerSettings.calendarApiUrl(url)).header("Authorization", "Bearer $token").build()
        client.newCall(request).execute().use { response ->
            val json = JSONObject(response.body?.string().orEmpty())
            // Google lists calendars under "items" and Outlook under "value". A missing array
            // gives an empty list.
            val items = json.optJSONArray(if (type == CalendarType.GOOGLE) "items" else "value") ?: return@use emptyList()
            (0 until items.length()).map { i ->
                val item = items.getJSONObject(i)
                // The name comes from "summary" for Google and from "name" for Outlook; optString
                // gives an empty string when a field is missing.
                CalendarModel(
                    item.optString("id"),
                    item.optString(if (type == CalendarType.GOOGLE) "summary" else "name"),
                    type,
                    0L,
                )
            }
        }
    }.onFailure { Log.e(TAG, "calendars", it) }.getOrDefault(emptyList())

    /**
     * Exports my schedule to calendar. Refused, with no request, while no account has given a
     * token.
     */
    fun exportEventsToCalendar(calendar: CalendarModel) {
        // Takes a snapshot of the provider, so the coroutine uses the type that was checked here
        // even if it changes later.
        val type = calendarType
        // Refused before any request while no account has given a token.
        if (accessToken == null || type == CalendarType.NONE) {
            post(SyncCalendarsStates.NoSuccessGoogleSynchronizationEvents)
            return
        }
        // Posted before the request starts, for either provider.
        post(SyncCalendarsStates.SynchronizationEventsToGoogleCalendarState)
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty(CalendarConstants.CALENDAR_ID, calendar.calendarId)
                addProperty(CalendarConstants.CALENDAR_ID_NAME, calendar.calendarName)
            }
            // The server performs the export to the chosen calendar id and name.
            val result = if (type == CalendarType.GOOGLE) api.exportEventsToGoogleCalendar(body)
            else api.exportEventsToOutlookCalendar(body)
            if (result.status == Resource.Status.Success) {
                // Only a successful export records its time, and only for that provider.
                val time = System.currentTimeMillis()
                if (type == CalendarType.GOOGLE) AppDelegate.instance.lastGoogleCalendarTimeSync = time
                else AppDelegate.instance.lastOutlookCalendarTimeSync = time
                post(SyncCalendarsStates.SuccessSynchronizationEvents(calendar))
            } else {
                // A failed export posts the same state as a refused one.
                post(SyncCalendarsStates.NoSuccessGoogleSynchronizationEvents)
            }
        }
    }

    companion object {
        /**
         * The simple class name, used as the log tag.
         */
        private val TAG = SyncToCalendarViewModel::class.java.simpleName
    }
}
