package com.teldelor.demo.models.config

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.app.EPApplication
import java.io.IOException

/**
 * The app's own settings, the same for every event: server, app id, splash, login screen and list
 * paging. They are read from the asset common_settings.json; without it the defaults stand.
 */
data class CommonSettings(
    @SerializedName("app_id") val appId: Int = 0,
    @SerializedName("api_url") val apiUrl: String = "",
    @SerializedName("socket_url") val apiUri: String = "",
    @SerializedName("server_credentials") val serverCredentials: ServerCredentials? = null,
    @SerializedName("start_authorization") val startAuthorization: StartAuthorization? = null,
    @SerializedName("title_uppercase") val titleUppercase: TitleMenuUppercase = TitleMenuUppercase.None,
    @SerializedName("splash_type") val splashType: Int = 0,
    @SerializedName("splash_duration") val durationSplash: Long = 0,
    @SerializedName("floor_plan") val floorPlan: FloorPlan? = null,
    @SerializedName("hide") val hide: Hide? = null,
    @SerializedName("hide_system_custom_fields") val hideSystemCustomFields: Boolean = false,
    @SerializedName("hide_powered_link") val hideEPPowerLink: Boolean = false,
    @SerializedName("login_and_password_same") val isLoginAndPasswordSame: Boolean = false,
    @SerializedName("login_text_color") val loginTextColor: String? = null,
    @SerializedName("enable_reset_password") val enableResetPassword: Boolean = false,
    @SerializedName("reset_password_url") val resetPasswordUrl: String? = null,
    @SerializedName("local_link_in_browser") val enableLocalLinkInBrowser: Boolean = false,
    @SerializedName("handle_link_hidden_menu") val enableHandleLinkHiddenMenu: Boolean = false,
    @SerializedName("multilogin_from_config") val useMultiloginFromConfig: Boolean = false,
    @SerializedName("list_page_size") val listPageSize: Int = 30,
    @SerializedName("list_initial_load_size") val listInitialLoadSize: Int = 60,
) {
    /**
     * Basic authentication in front of the server.
     */
    data class ServerCredentials(
        @SerializedName("user") val user: String? = null,
        @SerializedName("password") val password: String? = null,
    ) {
        val base64Credentials: String?
            get() = if (user == null || password == null) null
            else Base64.encodeToString("$user:$password".toByteArray(), Base64.NO_WRAP)
    }

    /**
     * A login and password asked before the app starts.
     */
    data class StartAuthorization(
        @SerializedName("user") val user: String? = null,
        @SerializedName("password") val password: String? = null,
    )

    data class FloorPlan(
        @SerializedName("renlevex") val renleVex: List<RenleVex>? = null,
    ) {
        /**
         * The events whose floor plan is the RenleVex one.
         */
        data class RenleVex(
            @SerializedName("event") val event: Long = 0,
        )
    }

    data class Hide(
        @SerializedName("exhibitor_list") val exhibitorList: ExhibitorList? = null,
    ) {
        data class ExhibitorList(
            @SerializedName("location") val location: Boolean = false,
        )
    }

    /**
     * Nothing of these settings is given per event; the call stays for the event's config.
     */
    fun updateFromConfig(config: Config?) = Unit

    companion object {
        private const val ASSET = "common_settings.json"

        fun prepareConfig(): CommonSettings = try {
            EPApplication.epApp.assets.open(ASSET).reader().use {
                Gson().fromJson(it, CommonSettings::class.java)
            } ?: CommonSettings()
        } catch (e: IOException) {
            CommonSettings()
        }
    }
}
