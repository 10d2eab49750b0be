/*
 * Turns incoming deep-link URIs into typed DeepLinkParent values by reading their query parameters
 * and path segments, then maps a parsed value to a MenuActionContainer whose navigation bundle
 * carries the target screen's arguments. Entry points such as activate and goto choose a parser
 * from the "action" parameter, while indexQR, sessionHybrid and sessionInvite parse their own link
 * shapes directly. A parser returns null when a required parameter is absent or not numeric, and
 * most of them then log the URI and record an IllegalArgumentException with Crashlytics.
 * menuFromDeepLink is the second step: it takes a parsed link with the current user and config,
 * and returns null when the config lacks the matching menu item.
 */
package com.teldelor.demo.deeplinks

import android.net.Uri

import androidx.core.os.bundleOf

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment
import com.teldelor.demo.main.MenuActionContainer
import com.teldelor.demo.messages.ws_chatlist.WsChatListFragment
import com.teldelor.demo.models.User
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.participant.pagedlist.PersonPagedListFragment
import com.teldelor.demo.products.ProductsListFragment
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.session.SessionPagerFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

object DeepLinkHelper {

    /**
     * Simple class name, used as a prefix on most Crashlytics breadcrumbs; the goto, activate and
     * fallback logs carry no prefix.
     */
    private val TAG = DeepLinkHelper::class.java.simpleName

    // Fallback for "goto" links without a known action: dispatch on the "en" parameter
    private fun dispatchEnLink(uri: Uri, actionName: String?): DeepLinkParent? {
        // Repeats the breadcrumb that goto already wrote, so a fallback dispatch shows two goto
        // entries in the crash log.
        FirebaseCrashlytics.getInstance().log("goto($uri)")
        // Only six meeting values and two profile values are recognised here, a narrower set than
        // goto's action list; a missing "en" (null) falls to else. Example:
        // action=foo&en=send_exhibitor_profile is routed to toParticipant.
        when (val enAction = uri.getQueryParameter("en")) {
            "rescheduled",
            "meeting_rescheduled_by_organizer",
            "meeting_canceled_by_organizer",
            "approved_initiator",
            "meeting_appointed_by_organizer",
            "meeting_confirmed_by_organizer" -> return meeting(uri)

            "send_participant_profile",
            "send_exhibitor_profile" -> return toParticipant(uri)

            else -> FirebaseCrashlytics.getInstance().recordException(
                IllegalArgumentException(
                    "DeepLink 'goto' missed action $actionName and missed en: $enAction"
                )
            )
        }
        // Reached only after the else branch records its exception, because both matching branches
        // return early.
        return null
    }

    private fun resetPassword(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: resetPassword(uri: $uri)")
        // Any exception raised while reading the parameters is recorded instead of propagating,
        // and the method then returns null.
        try {
            val clientId = (uri.getQueryParameter("client_id")
                ?: uri.getQueryParameter("go")?.let { url ->
                    Uri.parse(url)?.getQueryParameter("client_id")
                })?.toLongOrNull()
            val activationCode = uri.getQueryParameter("activation_code")
            val token = uri.getQueryParameter("token")
            val eventId = uri.getQueryParameter("eid")?.toLongOrNull()

            // Only eid and activation_code are required; clientId may be null and is passed
            // through as it stands.
            if (eventId != null && activationCode != null) {
                return DeepLinkReset(eventId, activationCode, null, null, null, clientId)
            } else {
                FirebaseCrashlytics.getInstance().log("deep link: $uri")
                FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("DeepLink 'resetPassword' missed: userId: $clientId, eventId: $eventId, activationCode: $activationCode"))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return null
    }

    /**
     * Needs both eid and account_id as numbers; when either is missing it returns null without
     * recording an exception, unlike the other parsers.
     */
    private fun toParticipant(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: toParticipant(uri: $uri)")

        var result: DeepLinkParent? = null
        val eventId = uri.getQueryParameter("eid")?.toLongOrNull()
        val accountId = uri.getQueryParameter("account_id")?.toLongOrNull()
        if (eventId != null && accountId != null) {
            // Builds a Visitor target with enableStatistics set to true, so menuFromDeepLink sends
            // scan analytics before opening the participant profile.
            result = DeepLinkTarget(
                eventId,
                TargetType.Visitor,
                accountId,
                null,
                null,
                true
            )
        }
        return result
    }

    /**
     * Recognises only "activate" and "reset"; any other or missing action is recorded and yields
     * null.
     */
    fun activate(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("activate($uri)")

        return when (val action = uri.getQueryParameter("action")) {
            "activate" -> activateLink(uri)
            "reset" -> resetPassword(uri)
            else -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalArgumentException("DeepLink 'activate' missed action: $action"))
                null
            }
        }
    }

    /**
     * A missing or non-numeric eid returns null silently; an error is recorded only when eid is
     * present but activation_code is not.
     */
    fun activateLink(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: activateLink(uri: $uri)")

        var result: DeepLinkParent? = null
        var clientId = uri.getQueryParameter("client_id")?.toLongOrNull()
        // Same fallback as in resetPassword: when client_id is absent or not numeric, it is looked
        // up in the URL nested in "go".
        if (clientId==null) clientId = uri.getQueryParameter("go")?.let { Uri.parse(it).getQueryParameter("client_id") }?.toLongOrNull()
        val activationCode = uri.getQueryParameter("activation_code")
        val eventId = uri.getQueryParameter("eid")?.toLongOrNull()
        // The "e" parameter is treated as the login and passed through unchecked.
        val login = uri.getQueryParameter("e")

        if (eventId != null) {
            if (activationCode != null) {
                result =
                    DeepLinkActivation(
                        eventId,
                        activationCode,
                        clientId,
                        null,
                        login
                    )
            } else {
                FirebaseCrashlytics.getInstance().log("deep link: $uri")
                FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("DeepLink 'activateLink' missed -> userId: $clientId, activationCode: $activationCode"))
            }
        }
        return result
    }

    /**
     * Meeting-style actions go to meeting, and "message", "reset" and "activate" go to their own
     * parsers; an unknown or missing action falls back to dispatchEnLink, which receives the
     * action name for its error message.
     */
    fun goto(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("goto($uri)")
        when (val action = uri.getQueryParameter("action")) {
            "meeting",
            "rescheduled",
            "confirmed",
            "pending",
            "meeting_rescheduled_by_organizer",
            "canceled",
            "meeting_canceled_by_organizer",
            "incoming",
            "approved_initiator",
            "meeting_appointed_by_organizer",
            "meeting_confirmed_by_organizer",
            "approved" -> return meeting(uri)

            "message" -> return message(uri)
            "reset" -> return resetPassword(uri)
            "activate" -> return activateLink(uri)

            else -> return dispatchEnLink(uri, action)
        }
    }

    /**
     * Parameters are checked in nested order: a numeric id, a numeric event_id, then a target
     * whose title matches a TargetType exactly (case-sensitive). A failure at any stage returns
     * null without logging.
     */
    fun indexQR(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: indexQR(uri: $uri)")

        var result: DeepLinkParent? = null

        val id = uri.getQueryParameter("id")?.toLongOrNull()
        if (id != null) {
            val eventId = uri.getQueryParameter("event_id")?.toLongOrNull()
            if (eventId != null) {
                val targetStr = uri.getQueryParameter("target")
                if (targetStr != null) {
                    val target = TargetType.values().find { it.title == targetStr }
                    if (target != null) {
                        // Source and type are lowercased before comparing, so "QR" and "Scan" also
                        // match; a missing source makes equals return false rather than throw.
                        val sourceStr = uri.getQueryParameter("source")?.lowercase()
                        val isQrSource = sourceStr.equals("qr")

                        val type = uri.getQueryParameter("type")?.lowercase()
                        // Example: source=qr&type=scan&barcode=ABC yields DeepLinkScanQR(eventId,
                        // id, "ABC"); if the barcode is missing, the result stays null and no
                        // target link is built.
                        if (isQrSource && type.equals("scan")) {
                            val barcode = uri.getQueryParameter("barcode")
                            if (barcode != null) {
                                result = DeepLinkScanQR(eventId, id, barcode)
                            }
                        } else {
                            // For an Exhibitor target the exhibitor is its own parent, so parentId
                            // equals id. Product and ContentMedia read "parent" by exact title and
                            // "parent_id"; an unknown title leaves parent null.
                            var parent: DeepLinkTarget.ParentType? = null
                            var parentId: Long? = null

                            when (target) {
                                TargetType.Exhibitor -> {
                                    parentId = id
                                    parent = DeepLinkTarget.ParentType.Exhibitor
                                }
                                TargetType.Product, TargetType.ContentMedia -> {
                                    parent = uri.getQueryParameter("parent")?.let {
                                        DeepLinkTarget.ParentType.values().find { parent ->
                                            parent.title == it
                                        }
                                    }
                                    parentId = uri.getQueryParameter("parent_id")?.toLongOrNull()
                                }
                                else -> {}
                            }
                            // Statistics are enabled only when the source is qr, so a QR link of
                            // any non-scan type still triggers analytics in menuFromDeepLink.
                            result = DeepLinkTarget(
                                eventId,
                                id = id,
                                target = target,
                                parent = parent,
                                parentId = parentId,
                                enableStatistics = isQrSource
                            )
                        }
                    }
                }
            }
        }
        return result
    }

    fun meeting(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: meeting(uri: $uri)")

        var result: DeepLinkParent? = null
        val login = uri.getQueryParameter("e")
        // "a" takes priority over "account_id"; if the first is present but not numeric, the
        // second is not tried.
        val accountId =
            (uri.getQueryParameter("a") ?: uri.getQueryParameter("account_id"))?.toLongOrNull()
        val meetingId = uri.getQueryParameter("show")?.toLongOrNull()
        val token = uri.getQueryParameter("token")
        val eventId = uri.getQueryParameter("eid")?.toLongOrNull()

        // eid and show must both be numeric; account id, token and login may be null.
        if (eventId != null && meetingId != null) {
            result = DeepLinkMeeting(
                eventId,
                meetingId,
                accountId,
                token,
                login
            )
        } else {
            FirebaseCrashlytics.getInstance().log("deep link: $uri")
            FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("DeepLink 'meeting' missed -> eventId: $eventId, meeting: $meetingId"))
        }
        return result
    }

    fun menuFromDeepLink(user: User?, config: Config?, deepLink: DeepLinkParent): MenuActionContainer? {
        return when (deepLink) {
            is DeepLinkMeeting -> {
                // The schedule menu is preferred over the team schedule; its bundle gets the
                // meeting id so the schedule pager can open that meeting.
                val menuItem = config?.appMenuSchedule ?: config?.appMenuTeamSchedule
                menuItem?.let {
                    MenuActionContainer(it).apply {
                        this.navData.bundle.putAll(
                            SchedulePagerFragment.bundleForShowMeeting(
                                deepLink.meetingId
                            )
                        )
                    }
                }
            }
            is DeepLinkInvite -> {
                // An invite opens the schedule only for a signed-in user; with a null user the
                // result is null even when the menu exists.
                if (user != null) {
                    (config?.appMenuSchedule ?: config?.appMenuTeamSchedule)
                        ?.let {
                            MenuActionContainer(it).apply {
                                this.navData.bundle.putAll(
                                    SchedulePagerFragment.bundleForShowMeeting(
                                        deepLink.meetingId
                                    )
                                )
                            }
                        }
                } else null
            }
            is DeepLinkTarget -> {
                // Analytics are sent before the menu lookup, so they fire even when the config has
                // no matching menu item and null is returned.
                if (deepLink.enableStatistics) {
                    AppDelegate.instance.analyticManager.sendAnalytics(deepLink.analyticDataScan)
                }
                when (deepLink.target) {
                    TargetType.Visitor -> {
                        config?.appMenuParticipants?.let {
                            MenuActionContainer(it).apply {
                                this.navData.bundle.putAll(
                                    PersonPagedListFragment.bundleForShowProfile(
                                        deepLink
                                    )
                                )
                            }
                        }
                    }
                    TargetType.ContentMedia -> {
                        // ContentMedia routes by its parent: an Exhibitor parent opens the
                        // exhibitor list and a Product parent opens the product list, each with
                        // the same deep-link bundle builder as a direct target.
                        when (deepLink.parent) {
                            DeepLinkTarget.ParentType.Exhibitor -> {
                                config?.appMenuExhibitors?.let {
                                    MenuActionContainer(it).apply {
                                        this.navData.bundle.putAll(
                                            ExhibitorsListFragment.bundleForExhibitorDeeplink(deepLink)
                                        )
                                    }
                                }
                            }
                            DeepLinkTarget.ParentType.Product -> {
                                config?.appMenuProducts?.let {
                                    MenuActionContainer(it).apply {
                                        this.navData.bundle.putAll(
                                            ProductsListFragment.bundleForProductDeeplink(deepLink)
                                        )
                                    }
                                }
                            }
                            // A Session parent or a missing parent yields no menu action.
                            DeepLinkTarget.ParentType.Session -> null
                            null -> null
                        }
                    }
                    TargetType.Exhibitor -> {
                        config?.appMenuExhibitors?.let {
                            MenuActionContainer(it).apply {
                                this.navData.bundle.putAll(
                                    ExhibitorsListFragment.bundleForExhibitorDeeplink(deepLink)
                                )
                            }
                        }
                    }
                    TargetType.Product -> {
                        config?.appMenuProducts?.let {
                            MenuActionContainer(it).apply {
                                this.navData.bundle.putAll(
                                    ProductsListFragment.bundleForProductDeeplink(deepLink)
                                )
                            }
                        }
                    }
                }
            }
            is DeepLinkReset -> null
            is DeepLinkActivation -> null
            is DeepLinkHybrid -> {
                // The hybrid session link is handed whole to the session pager's bundle builder
                // and only needs the sessions menu in config.
                config?.appMenuSessions?.let { menuItem ->
                    MenuActionContainer(menuItem).apply {
                        navData.bundle.putAll(
                            SessionPagerFragment.bundleForHybridSessionByUid(
                                deepLink
                            )
                        )
                    }
                }
            }
            is DeepLinkMessage -> {
                config?.appMenuMessages?.let { menuItem ->
                    MenuActionContainer(menuItem).apply {
                        // A message id opens that message; without one, the chat list gets the
                        // sender as its receiver argument, opening the conversation with the
                        // sender.
                        navData.bundle.putAll(
                            deepLink.messageId?.let { messageId ->
                                bundleOf(WsChatListFragment.ARG_MESSAGE to messageId)
                            } ?: bundleOf(WsChatListFragment.ARG_RECEIVER to deepLink.sender)
                        )
                    }
                }
            }
            is DeepLinkScanQR -> {
                // Opens the scan menu with an empty bundle; the barcode from DeepLinkScanQR is not
                // passed on here.
                config?.appMenuScanQR?.let { menuItem ->
                    MenuActionContainer(menuItem)
                }
            }
        }
    }

    fun message(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: message(uri: $uri)")
        var result: DeepLinkParent? = null
        val eventId = uri.getQueryParameter("eid")?.toLongOrNull()
        val login = uri.getQueryParameter("e")
        val senderStr = uri.getQueryParameter("init_id")
        val senderId = senderStr?.toLongOrNull()
        val receiverStr = uri.getQueryParameter("rec_id")
        val receiverId = receiverStr?.toLongOrNull()
        val token = uri.getQueryParameter("token")
        val goQuery = uri.getQueryParameter("go")
        // eid, e, a numeric init_id and token are all required; rec_id is optional and may be
        // null.
        if (eventId != null && login != null && senderId != null && token != null) {
            // The message id is the first slash-separated part of "go". Example: go="123/abc"
            // gives 123; go="abc" gives null, and the link is still built.
            var messageId = goQuery?.split("/")?.firstOrNull()?.toLongOrNull()
            result = DeepLinkMessage(
                eventId,
                token,
                login,
                messageId,
                senderId,
                receiverId,
                receiverId
            )
        } else {
            FirebaseCrashlytics.getInstance().log("deep link: $uri")
            FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("DeepLink 'message' missed -> eventId: $eventId, userLogin: $login, sender: $senderId, receiver: $receiverId, token: $token"))
        }
        return result
    }

    /**
     * Reads the session uid from path segment index 2 and a numeric event_id; if either is
     * missing, null is returned without logging.
     */
    fun sessionHybrid(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: sessionHybrid(uri: $uri)")

        var result: DeepLinkParent? = null
        // Example: /a/b/xyz?event_id=5 yields DeepLinkHybrid(5, "xyz").
        val uuid = uri.pathSegments.getOrNull(2)
        if (uuid != null) {
            val eventId = uri.getQueryParameter("event_id")?.toLongOrNull()
            if (eventId != null) {
                result = DeepLinkHybrid(eventId, uuid)
            }
        }
        return result
    }

    /**
     * Only the path segment at index 2 is read; no event id or other query parameter is taken from
     * this link, unlike sessionHybrid.
     */
    fun sessionInvite(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: sessionInvite(uri: $uri)")

        var result: DeepLinkParent? = null
        val uuid = uri.pathSegments.getOrNull(2)
        if (uuid != null) {
            // The numeric fields are built as zero and the remaining fields as null, around the
            // uid taken from the path.
            result = DeepLinkInvite(0L, null, 0L, uuid, null)
        }
        return result
    }

}
