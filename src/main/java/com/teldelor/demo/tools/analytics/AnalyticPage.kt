package com.teldelor.demo.tools.analytics

import bc.c_2

/**
 * The c_2 string often differs from the constant name, for example EventsList carries "sessions
 * list" and AllEventsSchedule carries "all title schedule".
 */
enum class AnalyticPage {
    @c_2("null") Unknown,
    @c_2("exhibitor") Exhibitor,
    @c_2("exhibitors list") ExhibitorsList,
    @c_2("my exhibitors list") MyExhibitorsList,
    @c_2("visitor") Visitor,
    @c_2("visitors list") VisitorsList,
    @c_2("my visitors list") MyVisitorsList,
    @c_2("product") Product,
    @c_2("products list") ProductsList,
    @c_2("favourite products list") FavouriteProductsList,
    @c_2("speaker") Speaker,
    @c_2("my speakers list") MySpeakersList,
    @c_2("speakers list") SpeakersList,
    @c_2("message") Message,
    @c_2("messages list") MessagesList,
    @c_2("message write") WriteMessage,
    @c_2("event") Event,
    @c_2("sessions list") EventsList,
    @c_2("on-demand sessions list") OnDemandSessionsList,
    @c_2("schedule") Schedule,
    @c_2("floor plan") FloorPlan,
    @c_2("hall plan") HallPlan,
    @c_2("scanned exhibitors list") ScannedExhibitorsList,
    @c_2("scanned visitors list") ScannedVisitorsList,
    @c_2("scanned me list") ScannedMeList,
    @c_2("barcode scanner") BarCodeScanner,
    @c_2("contacts list") ContactsList,
    @c_2("about expo") AboutExpo,
    @c_2("travel info") TravelInfo,
    @c_2("profile") Profile,
    @c_2("logout") LogOut,
    @c_2("messages important list") MessagesImportantList,
    @c_2("messages inbox list") MessagesInboxList,
    @c_2("messages sent list") MessagesSentList,
    @c_2("floorplan exhibitor categories") FlorPlanExhibitorCategories,
    @c_2("floorplan exhibitor countries") FlorPlanExhibitorCountries,
    @c_2("exhibitor categories list") ExhibitorCategoriesList,
    @c_2("product categories list") ProductCategoriesList,
    @c_2("exhibitor countries list") ExhibitorCountriesList,
    @c_2("product countries list") ProductCountriesList,
    @c_2("event tracks list") EventTracksList,
    @c_2("my badge") MyBadge,
    @c_2("start app") StartApplication,
    @c_2("user logged in") UserLoggedIn,
    @c_2("user logged out") UserLoggedOut,
    @c_2("finish app") AppFinish,
    @c_2("about app") AboutApp,
    @c_2("filter event track") FilterEventCategory,
    @c_2("at a glance") AtAGlance,
    @c_2("why visit") WhyVisit,
    @c_2("why exhibit") WhyExhibit,
    @c_2("contact track") ContactCategory,
    @c_2("speaker info") SpeakerInfo,
    @c_2("exhibitor info") ExhibitorInfo,
    @c_2("getting here") GettingHere,
    @c_2("parking") Parking,
    @c_2("accomodation") Accomodation,
    @c_2("leisure") Leisure,
    @c_2("event info") EventInfo,
    @c_2("speaker title list") SpeakerEventsList,
    @c_2("event speakers list") EventSpeakersList,
    @c_2("exhibitor products list") ExhibitorProductsList,
    @c_2("all title schedule") AllEventsSchedule,
    @c_2("all appointments schedule") AllAppointmentsSchedule,
    @c_2("my schedule") MySchedule,
    @c_2("filter exhibitor track") FilterExhibitorCategory,
    @c_2("filter exhibitor countryname") FilterExhibitorCountry,
    @c_2("filter product track") FilterProductCategory,
    @c_2("filter product countryname") FilterProductCountry,
    @c_2("chat") Chat,
    @c_2("teammember products list") ProductsTeamMemberList,
    @c_2("document fact sheets list") DocumentFactSheets,
    @c_2("document videos list") DocumentVideos,
    @c_2("ctlive info page") CTLiveContentPage,
    @c_2("custom block") Custom,
    @c_2("benefits first tab") BenefitsFirst,
    @c_2("benefits second tab") BenefitsSecond,
    @c_2("benefits third tab") BenefitsThird,
    @c_2("brand") Brand;

    companion object {
        /**
         * The lookup compares against the Kotlin constant name, case-sensitively, not against the
         * c_2 string. So "FloorPlan" gives FloorPlan, while "floor plan" or "floorplan" gives
         * Unknown.
         */
        fun fromName(name: String?):AnalyticPage {
            // A null name skips the search, and a name with no match falls through firstOrNull.
            // Both return Unknown, so this never throws.
            return name?.let { values().firstOrNull { it.name == name } } ?: Unknown
        }
    }
}
