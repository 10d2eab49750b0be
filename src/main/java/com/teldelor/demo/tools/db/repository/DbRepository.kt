package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.floorplan.floorPlanVisiglobe.ExhibitorStand
import com.teldelor.demo.floorplan.mapsindoor.StandAccountsHelper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SectorDetail
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import kotlinx.coroutines.flow.Flow

/**
 * What the screens read from the event's database.
 */
interface DbRepository {
    fun userAccount(id: Long): UserAccount?
    fun userAccountFlow(id: Long): Flow<UserAccount?>
    fun person(id: Long): Flow<UserAccount?>
    fun account(id: Long): Account?

    // Lists and profiles
    fun exhibitors(favoritesOnly: Boolean): Flow<List<Account>>
    fun exhibitor(id: Long): Flow<Account>
    fun exhibitorAccountById(id: Long): Account?
    fun exhibitorBySlug(slug: String): Account?
    suspend fun accountsByExhibitor(id: Long): List<Account>
    suspend fun standsByExhibitors(ids: List<Long>): List<StandTitleHelper>
    fun accountsFromListFlow(config: Config?, ids: List<Long>, scannedList: List<Long>): Flow<List<Account>>
    /** The exhibitors that have a stand, as the user may see them (scannedList always). */
    fun exhibitorsWithStand(config: Config?, scannedList: List<Long>): Flow<List<Account>>
    /** Every stand with the exhibitor at it, for the indoor map. */
    fun floorPlanStands(): Flow<List<StandAccountsHelper>>
    /** Every stand's title with the name and slug of the exhibitor at it, for the 3D plan. */
    fun exhibitorStandList(): Flow<List<ExhibitorStand>>
    /** The hall of the stand with this title, as the 3D plan names it: the stand's hall id. */
    fun hallNameByStand(stand: String): String?

    /** The stand that a hall plan's sector stands for. */
    fun sector(id: Long): Flow<SectorDetail>
    fun buyers(): Flow<List<Account>>
    fun moderators(session: Long?): Flow<List<Account>>
    fun connections(): Flow<List<Favorite>>

    fun products(exhibitor: Long?, brand: Long?, favorite: Boolean): Flow<List<ProductDbModel>>
    fun product(id: Long): Flow<ProductDbModel>
    fun productById(id: Long): ProductDbModel?
    fun productByTitle(title: String): ProductDbModel?
    fun productsByExhibitor(id: Long): List<ProductSimpleDbModel>
    fun productsEntityByExhibitor(id: Long): Flow<List<ProductEntity>>

    fun brands(exhibitor: Long?, favorite: Boolean): Flow<List<BrandDbModel>>
    fun brand(id: Long): Flow<BrandDbModel>
    fun brandById(id: Long): BrandDbModel?

    fun contents(isFavorite: Boolean): Flow<List<ContentDetail>>
    fun contentMediaById(id: Long): ContentDetail?

    fun sessionById(id: Long): SessionDbModel?
    fun sessionByUId(uid: String): SessionDbModel?
    fun session(id: Long): Flow<SessionDbModel?>

    /**
     * The start times (epoch seconds) of the sessions that the filters and texts select; with
     * userInfo only the user's own (favorite or bought), and none of the onlineTypes.
     */
    fun sessionDates(
        filter: Map<Int, Set<FilterModel>?>?,
        searchText: String?,
        userInfo: Pair<Long, Any?>?,
        onlineTypes: List<SessionOnlineType>?,
        fullTextSearch: String?,
    ): Flow<List<Long>>

    /**
     * The sessions starting from from to to (epoch seconds); onlyMine or userInfo keeps the user's
     * own, onlineType leaves that type out.
     */
    fun sessionsByDay(
        from: Long,
        to: Long,
        onlyMine: Boolean?,
        searchText: String?,
        userInfo: Pair<Long, Any?>?,
        onlineType: SessionOnlineType?,
        fullTextSearch: String?,
    ): Flow<List<SessionDbModel>>

    /**
     * The start times (epoch seconds) of the account's meetings.
     */
    fun meetingDates(accountId: Long?): Flow<List<Long>>
    fun meetingsByDay(from: Long, to: Long, accountId: Long?): Flow<List<MeetingDbModel>>
    fun meetingDetailFlow(id: Long): Flow<MeetingDbModel>

    /**
     * The meeting with its hosts, guests, stored ratings and rating form answers; null while it is not stored.
     */
    fun meetingRating(id: Long): Flow<MeetingRatingsDetail?>

    suspend fun meetingZones(): List<MeetingZoneEntity>
    suspend fun meetingTables(zoneId: Long): List<MeetingTableDBModel>

    fun recommendExhibitors(config: Config?, excluded: List<Long>): Flow<List<Account>>
    fun recommendSpeakers(config: Config?, excluded: List<Long>): Flow<List<Account>>
    fun recommendVisitors(config: Config?, excluded: List<Long>): Flow<List<Account>>
    /**
     * The accounts whose own categories meet the interested ones, for a user without a business
     * area; ids in excluded are the user's scanned contacts.
     */
    suspend fun recommendAccounts(businessArea: Int, interested: List<Long>, config: Config?, excluded: List<Long>): List<FilterItemWrapper<Account>>?
    fun recommendProducts(): Flow<List<ProductDbModel>>
    fun recommendSessions(): Flow<List<SessionDbModel>>
    fun accountByBarcode(barcode: String): Account?
    fun scannedAccountIdList(eventId: Long, accountId: Long): Flow<List<Long>>

    // chats, notifications and scans
    /** The user's connections, whom a chat can be started with. */
    fun chatContacts(): Flow<List<Account>>
    /** The chats of the list, with their titles and latest messages. */
    fun chatCards(): Flow<List<ChatCardHelper>>
    fun chatCard(chatId: String): ChatCardHelper?
    fun chatMessages(chatId: String): Flow<List<UserChatMessageEntity>>
    fun chatParticipants(chatId: String): Flow<List<ChatGroupParticipant>>
    fun notifications(): Flow<List<UserNotificationEntity>>
    fun unreadNotificationsCount(): Flow<Int>
    fun updateNotificationRead(id: Int)
    fun updateNotificationRead(uuid: String)
    /** Marks the notification lastId and the older ones read. */
    fun updateNotificationAllRead(lastId: Int)
    fun updateNotificationReadStatus(uuid: String)
    /** The user's scans at the event, newest first, with the scanned accounts and marked products. */
    fun scannedBadges(event: Long, user: Long): Flow<List<ScanAccountDbModel>>
    /** A scan of the database's event and user. */
    fun scanById(id: Long): Flow<ScanAccountDbModel?>
    /**
     * The scans of the user's badge by others, newest first; those whose account is not stored
     * are left out. The database holds one event's and one user's data.
     */
    fun scannedMe(event: Long, user: Long): Flow<List<UserScannedMeDbModel>>
}
