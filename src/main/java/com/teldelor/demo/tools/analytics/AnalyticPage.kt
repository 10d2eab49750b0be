/*
 * Enumerates the pages and sections that analytics can name, each tied by its SerializedName
 * annotation to the lowercase string Gson writes to and reads from JSON. fromName is a separate
 * lookup keyed on the Kotlin constant name, with Unknown as the fallback. Every serialized string
 * starts with a lowercase letter and every constant name with an uppercase one, so a string taken
 * from JSON never resolves through fromName and always comes back as Unknown.
 */
package com.teldelor.demo.tools.analytics

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName string often differs from the constant name, for example EventsList carries "sessions
 * list" and AllEventsSchedule carries "all title schedule".
 */
enum class AnalyticPage {
    /**
     * Gson writes this constant as the JSON string "null", not as a JSON null, and reading a real
     * JSON null yields a Kotlin null rather than Unknown; fromName returns it for any name it
     * cannot match.
     */
    @SerializedName("null") Unknown,
    @SerializedName("exhibitor") Exhibitor,
    @SerializedName("exhibitors list") ExhibitorsList,
    @SerializedName("my exhibitors list") MyExhibitorsList,
    @SerializedName("visitor") Visitor,
    @SerializedName("visitors list") VisitorsList,
    @SerializedName("my visitors list") MyVisitorsList,
    @SerializedName("product") Product,
    @SerializedName("products list") ProductsList,
    @SerializedName("favourite products list") FavouriteProductsList,
    @SerializedName("speaker") Speaker,
    @SerializedName("my speakers list") MySpeakersList,
    @SerializedName("speakers list") SpeakersList,
    @SerializedName("message") Message,
    @SerializedName("messages list") MessagesList,
    @SerializedName("message write") WriteMessage,
    @SerializedName("event") Event,
    @SerializedName("sessions list") EventsList,
    @SerializedName("on-demand sessions list") OnDemandSessionsList,
    @SerializedName("schedule") Schedule,
    @SerializedName("floor plan") FloorPlan,
    @SerializedName("hall plan") HallPlan,
    @SerializedName("scanned exhibitors list") ScannedExhibitorsList,
    @SerializedName("scanned visitors list") ScannedVisitorsList,
    @SerializedName("scanned me list") ScannedMeList,
    @SerializedName("barcode scanner") BarCodeScanner,
    @SerializedName("contacts list") ContactsList,
    @SerializedName("about expo") AboutExpo,
    @SerializedName("travel info") TravelInfo,
    @SerializedName("profile") Profile,
    @SerializedName("logout") LogOut,
    @SerializedName("messages important list") MessagesImportantList,
    @SerializedName("messages inbox list") MessagesInboxList,
    @SerializedName("messages sent list") MessagesSentList,
    @SerializedName("floorplan exhibitor categories") FlorPlanExhibitorCategories,
    @SerializedName("floorplan exhibitor countries") FlorPlanExhibitorCountries,
    @SerializedName("exhibitor categories list") ExhibitorCategoriesList,
    @SerializedName("product categories list") ProductCategoriesList,
    @SerializedName("exhibitor countries list") ExhibitorCountriesList,
    @SerializedName("product countries list") ProductCountriesList,
    @SerializedName("event tracks list") EventTracksList,
    @SerializedName("my badge") MyBadge,
    /**
     * StartApplication and AppFinish serialize as "start app" and "finish app", so the word order
     * and wording in JSON do not follow the constant names.
     */
    @SerializedName("start app") StartApplication,
    @SerializedName("user logged in") UserLoggedIn,
    @SerializedName("user logged out") UserLoggedOut,
    @SerializedName("finish app") AppFinish,
    @SerializedName("about app") AboutApp,
    /**
     * In the Filter entries and in ContactCategory, Category in the constant name becomes track in
     * the JSON string and Country becomes countryname, while ExhibitorCategoriesList and the other
     * list entries keep categories and countries.
     */
    @SerializedName("filter event track") FilterEventCategory,
    @SerializedName("at a glance") AtAGlance,
    @SerializedName("why visit") WhyVisit,
    @SerializedName("why exhibit") WhyExhibit,
    @SerializedName("contact track") ContactCategory,
    @SerializedName("speaker info") SpeakerInfo,
    @SerializedName("exhibitor info") ExhibitorInfo,
    @SerializedName("getting here") GettingHere,
    @SerializedName("parking") Parking,
    @SerializedName("accomodation") Accomodation,
    @SerializedName("leisure") Leisure,
    @SerializedName("event info") EventInfo,
    /**
     * Like AllEventsSchedule, this constant's Events becomes title in its JSON string, whereas
     * EventSpeakersList below keeps event.
     */
    @SerializedName("speaker title list") SpeakerEventsList,
    @SerializedName("event speakers list") EventSpeakersList,
    @SerializedName("exhibitor products list") ExhibitorProductsList,
    @SerializedName("all title schedule") AllEventsSchedule,
    @SerializedName("all appointments schedule") AllAppointmentsSchedule,
    @SerializedName("my schedule") MySchedule,
    @SerializedName("filter exhibitor track") FilterExhibitorCategory,
    @SerializedName("filter exhibitor countryname") FilterExhibitorCountry,
    @SerializedName("filter product track") FilterProductCategory,
    @SerializedName("filter product countryname") FilterProductCountry,
    @SerializedName("chat") Chat,
    /**
     * The JSON string puts teammember first, in a different word order from the constant name.
     */
    @SerializedName("teammember products list") ProductsTeamMemberList,
    @SerializedName("document fact sheets list") DocumentFactSheets,
    @SerializedName("document videos list") DocumentVideos,
    @SerializedName("ctlive info page") CTLiveContentPage,
    @SerializedName("custom block") Custom,
    @SerializedName("benefits first tab") BenefitsFirst,
    @SerializedName("benefits second tab") BenefitsSecond,
    @SerializedName("benefits third tab") BenefitsThird,
    @SerializedName("brand") Brand;

    companion object {
        /**
         * The lookup compares against the Kotlin constant name, case-sensitively, not against the
         * SerializedName string. So "FloorPlan" gives FloorPlan, while "floor plan" or "floorplan" gives
         * Unknown.
         */
        fun fromName(name: String?):AnalyticPage {
            // A null name skips the let block and falls through to Unknown, as does a name with no
            // match, so the result is never null; values() builds a new array that is scanned in
            // declaration order, and fromName("Brand") walks every constant to reach the last one.
            return name?.let { values().firstOrNull { it.name == name } } ?: Unknown
        }
    }
}
