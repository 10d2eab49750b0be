package com.teldelor.demo.models

import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.deeplinks.DeepLinkActivationInfo
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.user.UserAccountEntity

/**
 * The signed-in user. In preferences the token is kept encrypted, bound to the event id.
 */
class User(json: UserJson, aead: Aead?, eventId: Long) {

    val accountId: Long = json.accountId
    val token: String? = json.tokenEncrypted?.let { decrypt(it, aead, eventId) } ?: json.token

    /**
     * The user's own profile as the sign-in answer gives it.
     */
    val person: UserAccountEntity? = json.person

    /**
     * Read from the database after sign-in; null until then.
     */
    var account: UserAccount? = null

    val objectTypes: ObjectTypes? get() = account?.analyticElementObjectTypes

    private var leadCapture = false
    private var vat = json.enableVAT

    /**
     * Whether the server lets the user capture leads; asked after sign-in.
     */
    val enableLeadCapture: Boolean get() = leadCapture

    fun setEnableLeadCapture(value: Boolean) {
        leadCapture = value
    }

    /**
     * Whether prices are shown with VAT; kept with the stored user.
     */
    val enableVAT: Boolean get() = vat

    fun setEnableVAT(value: Boolean) {
        vat = value
    }

    /**
     * The owner of an exhibitor's account.
     */
    fun isExhibitor(): Boolean = account?.account?.exhibitorRole == ExhibitorRole.Owner

    /**
     * A member of an exhibitor's team other than its owner.
     */
    fun isMember(): Boolean = account?.account?.exhibitorRole == ExhibitorRole.Member

    /**
     * Without a key the token is stored as it is.
     */
    fun toJson(aead: Aead?, eventId: Long): String {
        val encrypted = if (aead != null && token != null) {
            Base64.encodeToString(aead.encrypt(token.toByteArray(), eventId.toString().toByteArray()), Base64.NO_WRAP)
        } else null
        return gson.toJson(UserJson(accountId, if (encrypted == null) token else null, encrypted, person = person, enableVAT = vat))
    }

    /**
     * The sign-in answer, and the stored form of the user.
     */
    data class UserJson(
        @SerializedName("account_id") val accountId: Long = 0,
        @SerializedName("token") val token: String? = null,
        @SerializedName("token_encrypted") val tokenEncrypted: String? = null,
        @SerializedName("activation_action") val activationAction: DeepLinkActivationInfo? = null,
        @SerializedName("person") val person: UserAccountEntity? = null,
        @SerializedName("vat_enable") val enableVAT: Boolean = false,
    )

    companion object {
        private val gson = Gson()

        /**
         * A token stored for another event, or with another key, does not decrypt: null.
         */
        private fun decrypt(value: String, aead: Aead?, eventId: Long): String? = try {
            aead?.decrypt(Base64.decode(value, Base64.NO_WRAP), eventId.toString().toByteArray())?.let { String(it) }
        } catch (e: Exception) {
            null
        }
    }
}
