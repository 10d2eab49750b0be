/*
 * Holds shared string constants for calendar sync: OAuth scopes and endpoints for Google and
 * Microsoft Graph calendar lists, form field names for an authorization-code token exchange,
 * status message texts and plain keys.
 */
package com.teldelor.demo.schedule.calendar

object CalendarConstants {
    const val SCOPE_CALENDAR_READ_ONLY = "https://www.googleapis.com/auth/calendar.readonly"
    const val SCOPE_CALENDAR_EVENTS = "https://www.googleapis.com/auth/calendar.events"
    const val GOOGLE_AUTH_URL = "https://oauth2.googleapis.com/token"
    const val GOOGLE_CALENDAR_LIST_URL = "https://www.googleapis.com/calendar/v3/users/me/calendarList"
    const val OUTLOOK_CALENDAR_LIST_URL = "https://graph.microsoft.com/v1.0/me/calendars"
    /**
     * These field names and the grant type value follow the OAuth 2.0 authorization-code exchange,
     * where the code is posted with the client id, secret, grant type and redirect URI.
     */
    const val CODE_KEY = "code"
    const val CLIENT_ID = "client_id"
    const val CLIENT_SECRET_KEY = "client_secret"
    const val GRANT_TYPE_KEY = "grant_type"
    const val GRANT_TYPE = "authorization_code"
    const val REDIRECT_URI_KEY = "redirect_uri"
    const val ACCESS_TOKEN_KEY = "access_token"
    const val OUTLOOK_CANCELED = "User cancelled login"
    const val OUTLOOK_SCOPE = "Calendars.ReadWrite"
    const val OUTLOOK_URL = "https://outlook.live.com/calendar"
    const val OUTLOOK_SUCCESS_AUTH = "Successfully authenticated"
    const val OUTLOOK_ERROR_AUTH = "Authentication failed:"
    const val OUTLOOK_ERROR = "Outlook error"
    /**
     * The Google texts end in "=", so a code or value can be appended after them.
     */
    const val GOOGLE_SUCCESS_AUTH = "SignInResult:success serverAuthCode ="
    const val GOOGLE_ERROR = "SignInResult:failed code="
    const val TOKEN = "token"
    const val TYPE = "type"
    const val SCHEDULE = "schedule"
    const val TIME = "time"
    const val CALENDAR_ID = "calendarId"
    const val CALENDAR_ID_NAME = "calendarIdName"
}
