package com.teldelor.demo.models.config

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.permissions.PermissionModel
import com.teldelor.demo.models.config.permissions.pojo.PermissionRelationsPojo
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.Section
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.libraries.utils.extension.parseColor

/**
 * The event's settings: features, login screen, colours, menu and meeting rules.
 */
data class Config(
    @SerializedName("show_image_placeholders") val showImagePlaceholders: Boolean = true,
    @SerializedName("enable_messaging") val isEnableMessaging: Boolean = false,
    @SerializedName("enable_connection") val isEnableConnection: Boolean = false,
    @SerializedName("show_social_links_on_profile") val showSocialLinksOnProfile: Boolean = false,
    @SerializedName("enable_meeting_demo_mode") val enableMeetingDemoMode: Boolean = false,
    @SerializedName("start_login_enable") val startLoginEnable: Boolean = false,
    @SerializedName("recommend_option") val recommendOption: Int = 0,
    @SerializedName("local_server") val isLocalServer: Boolean? = null,
    @SerializedName("last_server_version_ts") val lastServerVersionTS: Long? = null,
    @SerializedName("track_colors") val trackColors: ConfigTrackColors? = null,
    @SerializedName("floor_plan") val floorPlanConfig: FloorPlanEventConfig? = null,
    @SerializedName("floor_data_url") val floorDataUrl: String? = null,
    @SerializedName("fonts") val fonts: Fonts? = null,
    @SerializedName("meetings") val meetingConfig: MeetingConfig? = null,
    @SerializedName("schedule_view") val scheduleDefaultViewType: ScheduleViewType? = null,
    @SerializedName("profile_fields") val profileFields: List<ProfileField>? = null,
    @SerializedName("product_fields") val profileProductFields: List<ProfileField>? = null,
    @SerializedName("logo") val logoUrl: String? = null,
    @SerializedName("loading_image") val loadingImage: String? = null,
    @SerializedName("login_background") val loginBackgroundUrl: String? = null,
    @SerializedName("login_title") val loginTitle: String? = null,
    @SerializedName("show_title_on_login") val enableShowTitleOnLoginPage: Boolean = true,
    @SerializedName("disclaimer") val disclaimerText: String? = null,
    @SerializedName("registration_title") val registrationTitle: String? = null,
    @SerializedName("show_registration") val showRegistrationButton: Boolean = false,
    @SerializedName("register_url") val registerUrl: String? = null,
    @SerializedName("forgot_password_url") val forgotPasswordUrl: String? = null,
    @SerializedName("external_registration") val externalRegistration: Boolean = false,
    @SerializedName("external_registration_url") val externalRegistrationUrl: String? = null,
    @SerializedName("external_login_url") val externalLoginUrl: String? = null,
    @SerializedName("menu") private val sections: List<Section>? = null,
    /** The user's permissions towards other accounts, set by updatePermissions; part of equality, so the config flow takes a copy that only they change. */
    @Transient val userPermissions: List<PermissionItem>? = null,
) {
    data class Fonts(
        @SerializedName("header") val header: String? = null,
        @SerializedName("text") val text: String? = null,
    )

    val menu: List<ApplicationMenuInterface>? get() = sections

    @Transient
    private var preparedItems: List<ApplicationMenuItemBase>? = null

    @Transient
    private var preparedDrawer: List<ApplicationMenuInterface>? = null

    fun clearPredefinedMenu() {
        preparedItems = null
        preparedDrawer = null
    }

    /**
     * Lays the sections out for the drawer: each header followed by its items, with the titles in
     * the capitals the settings ask for.
     */
    fun prepareMenu(context: Context, titleUppercase: TitleMenuUppercase) {
        val drawer = mutableListOf<ApplicationMenuInterface>()
        val items = mutableListOf<ApplicationMenuItemBase>()
        sections?.forEach { section ->
            val sectionItems = section.getMenuItems(titleUppercase).orEmpty()
            drawer += section.copy(title = section.getTitle(titleUppercase))
            drawer += sectionItems
            items += sectionItems
        }
        preparedDrawer = drawer
        preparedItems = items
    }

    /**
     * The drawer list and the bottom bar list. Login shows only without a user, logout only with
     * one. Null until prepareMenu ran.
     */
    fun getPreparedMenu(delegate: AppDelegate): Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>? {
        val drawer = preparedDrawer ?: return null
        val loggedIn = delegate.user != null
        val visible: (ApplicationMenuInterface) -> Boolean = {
            val type = (it as? ApplicationMenuItemBase)?.menuType
            !(type == ApplicationMenuType.Login && loggedIn) && !(type == ApplicationMenuType.Logout && !loggedIn)
        }
        val bottom = drawer.filter { it is ApplicationMenuItemBase && it.bottomNavigationOrder != null && visible(it) }
        return drawer.filter(visible) to bottom
    }

    private fun item(type: ApplicationMenuType): ApplicationMenuItemBase? =
        (preparedItems ?: sections?.flatMap { it.getMenuItems(TitleMenuUppercase.None).orEmpty() })
            ?.firstOrNull { it.menuType == type }

    val appMenuSchedule get() = item(ApplicationMenuType.Schedule)
    val appMenuTeamSchedule get() = item(ApplicationMenuType.TeamSchedule)
    val appMenuSessions get() = item(ApplicationMenuType.SessionsPager)
    val appMenuExhibitors get() = item(ApplicationMenuType.Exhibitors)
    val appMenuProducts get() = item(ApplicationMenuType.Products)
    val appMenuParticipants get() = item(ApplicationMenuType.Visitors)
    val appMenuConnections get() = item(ApplicationMenuType.Connections)
    val appMenuMessages get() = item(ApplicationMenuType.Messages)
    val appMenuFloorplan get() = item(ApplicationMenuType.Floorplan)
    val appMenuScanQR get() = item(ApplicationMenuType.ScanQR)
    val appMenuUserProfile get() = item(ApplicationMenuType.UserProfile)
    val appMenuCompanyProfile get() = item(ApplicationMenuType.CompanyProfile)
    val appMenuBrands get() = item(ApplicationMenuType.Brands)
    val appMenuBasket get() = item(ApplicationMenuType.Basket)
    val appMenuLogout get() = item(ApplicationMenuType.Logout)

    val color1: Int get() = trackColors?.primaryTint.parseColor(ColorManager.Colors.PrimaryTint.getColor())
    val color3: Int get() = trackColors?.thirdTint.parseColor(ColorManager.Colors.ThirdTint.getColor())
    val color4: Int get() = trackColors?.primaryFont.parseColor(ColorManager.Colors.PrimaryFont.getColor())
    val color6: Int get() = trackColors?.thirdFont.parseColor(ColorManager.Colors.ThirdFont.getColor())
    val loginButtonBackgroundColor: Int
        get() = trackColors?.loginButtonBackground.parseColor(ColorManager.Colors.LoginButtonBackground.getColor())
    val loginButtonTextColor: Int
        get() = trackColors?.loginButtonText.parseColor(ColorManager.Colors.LoginButtonText.getColor())
    val registerButtonBackgroundColor: Int
        get() = trackColors?.registerButtonBackground.parseColor(ColorManager.Colors.RegisterButtonBackground.getColor())
    val registerButtonTextColor: Int
        get() = trackColors?.registerButtonText.parseColor(ColorManager.Colors.RegisterButtonText.getColor())

    /**
     * A copy holding the permissions of the rules whose source fits the account: one of its roles,
     * its category or its exhibitor's category. Without an account there are none.
     */
    internal fun updatePermissions(account: UserAccount?, permissions: List<PermissionRelationsPojo>?): Config {
        return copy(userPermissions = if (account == null) listOf() else permissions.orEmpty()
            .filter { relation ->
                val from = relation.fromEntity ?: return@filter false
                when (from.model) {
                    PermissionModel.Role -> account.roles?.contains(from.id) == true
                    PermissionModel.AccountCategory -> account.accountCategory == from.id
                    PermissionModel.ExhibitorCategory -> account.exhibitorCategory == from.id
                    null -> false
                }
            }
            .flatMap { it.to.orEmpty() }
            .map { PermissionItem(it.id, it.model, it.permission) })
    }
}
