/*
 * Maps the menu-type names in the config onto enum constants and each constant onto the fragment
 * class that shows it. The config's "type" strings are read through the SerializedName values.
 * Section.getMenuItems drops items whose type came back null, so an unknown type never reaches
 * fragmentClass. fragmentClass and the bundle getters in ApplicationMenuItemBase are meant to be
 * used together. For example, WebView opens WebViewFragment with WebViewMenuItem's URL bundle.
 * CustomBlock opens FullInfoPageFragment with the first page's bundle. Documents, Social and
 * Basket open their fragments with the Simple bundle that their type selects.
 */
package com.teldelor.demo.models.menu

import androidx.fragment.app.Fragment
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.barcode.ScannedPagerFragment
import com.teldelor.demo.brand.BrandsListFragment
import com.teldelor.demo.buyer.BuyersListFragment
import com.teldelor.demo.connections.ConnectionsListFragment
import com.teldelor.demo.content.ContentsListFragment
import com.teldelor.demo.documents.DocumentLinkFragment
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment
import com.teldelor.demo.floorplan.floorPlanVisiglobe.FloorPlanRenlevexFragment
import com.teldelor.demo.floorplan.mapsindoor.FloorPlanMIFragment
import com.teldelor.demo.floorplan.widget.WidgetFloorPlanFragment
import com.teldelor.demo.fragments.AboutAppFragment
import com.teldelor.demo.fragments.BasketFragment
import com.teldelor.demo.fragments.FullInfoPageFragment
import com.teldelor.demo.fragments.WebViewFragment
import com.teldelor.demo.matching.TinderSwipeFragment
import com.teldelor.demo.messages.ws_chatlist.WsChatListFragment
import com.teldelor.demo.notification.list.NotificationListFragment
import com.teldelor.demo.participant.UserBadgeFragment
import com.teldelor.demo.participant.UserProfileFragment
import com.teldelor.demo.participant.list.PersonsListFragment
import com.teldelor.demo.products.ProductsListFragment
import com.teldelor.demo.recommendations.RecommendationsFragment
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.session.SessionPagerFragment
import com.teldelor.demo.social.SocialFragment

/**
 * The kind of a menu item, as the config names it, and the screen it opens. Types without a
 * screen (logout, login, choose event, ...) are actions the main activity runs itself.
 */
enum class ApplicationMenuType {
    /**
     * Gson matches the config string exactly, such as "schedule" or "team_schedule". A string that
     * matches no constant gives a null type rather than an error. Renaming a SerializedName value
     * therefore silently drops that item from the menu.
     */
    @SerializedName("schedule") Schedule,
    @SerializedName("team_schedule") TeamSchedule,
    @SerializedName("sessions") SessionsPager,
    @SerializedName("sessions_list") SessionsList,
    @SerializedName("exhibitors") Exhibitors,
    @SerializedName("products") Products,
    @SerializedName("favorite_products") FavoriteProducts,
    @SerializedName("exhibitor_products") ExhibitorProducts,
    @SerializedName("visitors") Visitors,
    @SerializedName("participants") Participants,
    @SerializedName("connections") Connections,
    @SerializedName("matching") Matching,
    @SerializedName("recommendations") Recommendations,
    @SerializedName("buyers") Buyers,
    @SerializedName("user_badge") UserBadge,
    @SerializedName("messages") Messages,
    @SerializedName("briefcase") BriefCase,
    @SerializedName("contents") Contents,
    @SerializedName("floorplan") Floorplan,
    @SerializedName("floorplan_mapspeople") FloorplanMapsPeople,
    @SerializedName("floorplan_renlevex") FloorplanRenleVex,
    @SerializedName("webview") WebView,
    @SerializedName("custom_block") CustomBlock,
    @SerializedName("documents") Documents,
    @SerializedName("social") Social,
    @SerializedName("basket") Basket,
    @SerializedName("scan_qr") ScanQR,
    @SerializedName("user_profile") UserProfile,
    @SerializedName("company_profile") CompanyProfile,
    @SerializedName("brands") Brands,
    @SerializedName("about") About,
    @SerializedName("notifications") Notifications,
    @SerializedName("logout") Logout,
    @SerializedName("login") Login,
    @SerializedName("choose_event") ChooseEvent;

    /**
     * Menu screens are shown as fragments, not through the navigation graph.
     */
    val navigationId: Int? get() = null

    /**
     * The mapping is many-to-one, so a fragment class alone does not tell which type opened it.
     * For example, Products, FavoriteProducts and ExhibitorProducts all give ProductsListFragment,
     * and Visitors and Participants both give PersonsListFragment. Exactly four constants reach
     * the else branch and get null: CompanyProfile, Logout, Login and ChooseEvent. A new constant
     * added without a branch here also falls into else and gets no screen.
     */
    val fragmentClass: Class<out Fragment>?
        get() = when (this) {
            Schedule, TeamSchedule -> SchedulePagerFragment::class.java
            SessionsPager, SessionsList -> SessionPagerFragment::class.java
            Exhibitors -> ExhibitorsListFragment::class.java
            Products, FavoriteProducts, ExhibitorProducts -> ProductsListFragment::class.java
            Brands -> BrandsListFragment::class.java
            Visitors, Participants -> PersonsListFragment::class.java
            Connections -> ConnectionsListFragment::class.java
            Matching -> TinderSwipeFragment::class.java
            Recommendations -> RecommendationsFragment::class.java
            Buyers -> BuyersListFragment::class.java
            UserBadge -> UserBadgeFragment::class.java
            Messages -> WsChatListFragment::class.java
            BriefCase, Contents -> ContentsListFragment::class.java
            Floorplan -> WidgetFloorPlanFragment::class.java
            FloorplanMapsPeople -> FloorPlanMIFragment::class.java
            FloorplanRenleVex -> FloorPlanRenlevexFragment::class.java
            // WebViewMenuItem.bundle puts its URL under WebViewFragment.ARGUMENT. The fragment
            // chosen here and that bundle have to stay in step.
            WebView -> WebViewFragment::class.java
            // CustomBlockMenuItem gives a null bundle when its info list is null or empty. In that
            // case the fragment opens without a page argument.
            CustomBlock -> FullInfoPageFragment::class.java
            Documents -> DocumentLinkFragment::class.java
            Social -> SocialFragment::class.java
            Basket -> BasketFragment::class.java
            ScanQR -> ScannedPagerFragment::class.java
            UserProfile -> UserProfileFragment::class.java
            About -> AboutAppFragment::class.java
            Notifications -> NotificationListFragment::class.java
            else -> null
        }
}
