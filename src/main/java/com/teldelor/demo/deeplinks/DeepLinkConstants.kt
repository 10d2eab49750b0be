/*
 * String constants for deep-link handling: query parameter names, activation kind keys and further
 * value keys, grouped by blank lines.
 */
package com.teldelor.demo.deeplinks

object DeepLinkConstants {
    /**
     * Names of query parameters.
     */
    const val QUERY_PARAMETER_EN_KEY = "en"
    const val QUERY_PARAMETER_ACTION_KEY = "action"
    const val QUERY_PARAMETER_EID_KEY = "eid"
    const val QUERY_PARAMETER_ACCOUNT_ID_KEY = "account_id"
    const val QUERY_PARAMETER_CLIENT_ID_KEY = "client_id"
    const val QUERY_PARAMETER_GO_KEY = "go"

    /**
     * These are the same strings as ActivationType's typeName values, so change both together.
     */
    const val ACTIVATE_KEY = "activate"
    const val RESET_KEY = "reset"
    const val MEETING_KEY = "meeting"

    const val INCOMING_KEY = "incoming"

    const val PENDING_KEY = "pending"
    const val RESCHEDULED_KEY = "rescheduled"
    const val APPROVED_KEY = "approved"
    const val CANCELED_KEY = "canceled"
    const val CONFIRMED_KEY = "confirmed"
    /**
     * Unlike most constants here, these two names lack the _KEY suffix.
     */
    const val SEND_EXHIBITOR_PROFILE = "send_exhibitor_profile"
    const val SEND_PARTICIPANT_PROFILE = "send_participant_profile"
    const val MESSAGE_KEY = "message"

    const val MEETING_APPROVED_INITIATOR = "approved_initiator"
    const val MEETING_CANCELED_BY_ORGANIZER = "meeting_canceled_by_organizer"
    const val MEETING_RESCHEDULED_BY_ORGANIZER = "meeting_rescheduled_by_organizer"
    const val MEETING_APPOINTED_BY_ORGANIZER = "meeting_appointed_by_organizer"
    const val MEETING_CONFIRMED_BY_ORGANIZER = "meeting_confirmed_by_organizer"
}
