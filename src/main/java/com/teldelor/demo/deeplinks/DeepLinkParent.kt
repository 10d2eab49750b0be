package com.teldelor.demo.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A link the app was opened with, kept on AppDelegate until the launch or the main screen handles
 * it.
 */
sealed class DeepLinkParent : Parcelable {
    abstract var eventId: Long
    open var activationInfo: DeepLinkActivationInfo? = null
    open var inProgress: Boolean = false
}

/**
 * A link whose account must be activated or whose password reset first; the server tells what
 * the token stands for.
 */
interface ActivationLink {
    val eventId: Long
    var token: String?
    var activationInfo: DeepLinkActivationInfo?
    var inProgress: Boolean
    val typeActivation: ActivationType
}

/**
 * A link that names the user's login, prefilled on the login screen.
 */
interface DeepLinkUser {
    val userLogin: String?
}

/**
 * A link that carries the credentials to sign in with.
 */
interface DeepLinkUserAuth {
    val eventId: Long
    val userId: Long?
    val userToken: String?
}

@Parcelize
data class DeepLinkReset(
    override var eventId: Long,
    override var token: String?,
    override var activationInfo: DeepLinkActivationInfo?,
    override val userLogin: String?,
    val email: String?,
    val userId: Long?,
) : DeepLinkParent(), ActivationLink, DeepLinkUser {
    @IgnoredOnParcel
    override var inProgress: Boolean = false
    @IgnoredOnParcel
    override val typeActivation: ActivationType = ActivationType.Reset
}

@Parcelize
data class DeepLinkMeeting(
    override var eventId: Long,
    val meetingId: Long,
    override val userId: Long?,
    override val userToken: String?,
    override val userLogin: String?,
) : DeepLinkParent(), DeepLinkUserAuth, DeepLinkUser

@Parcelize
data class DeepLinkMessage(
    override var eventId: Long,
    override val userToken: String?,
    override val userLogin: String?,
    val messageId: Long?,
    val sender: Long,
    val receiver: Long?,
    override var userId: Long?,
) : DeepLinkParent(), DeepLinkUserAuth, DeepLinkUser

/**
 * An invitation to a session: info is the invitation's uuid.
 */
@Parcelize
data class DeepLinkInvite(
    override var eventId: Long,
    val userToken: String?,
    val meetingId: Long,
    val info: String,
    var userId: Long?,
) : DeepLinkParent()

@Parcelize
data class DeepLinkHybrid(
    override var eventId: Long,
    val uuid: String,
) : DeepLinkParent()

@Parcelize
data class DeepLinkScanQR(
    override var eventId: Long,
    val accountId: Long,
    val barcode: String,
) : DeepLinkParent()
