/*
 * Answers the screens' reads by turning stored rows into the models they show. Each DAO query
 * gives entities, and private builders such as accounts, products, brands, contents, sessions and
 * meetings add related rows and the user's favorite, connection and progress marks. Most DAO flows
 * are mapped under flowOn(Dispatchers.IO), so each emission is rebuilt off the collector's thread.
 * observe instead reruns a whole read whenever one of its named tables changes. The plain
 * non-suspend lookups query on the calling thread, while the suspend ones switch to IO.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.wrapRecommendations
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.BrandEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountHelper
import com.teldelor.demo.tools.db.entity.helpers.AccountParticipant
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.demo.tools.db.entity.helpers.ExhibitorAccountHelper
import com.teldelor.demo.tools.db.entity.helpers.ExhibitorCategoryHelper
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SectorDetail
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.floorplan.floorPlanVisiglobe.ExhibitorStand
import com.teldelor.demo.floorplan.mapsindoor.AccountLight
import com.teldelor.demo.floorplan.mapsindoor.StandAccountsHelper
import androidx.room.CoroutinesRoom
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.entity.helpers.ScanProductsModel
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import java.util.concurrent.Callable
import com.teldelor.demo.tools.db.entity.user.RecommendEntity.RecommendationKind
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Every read goes through db and nothing is cached here, so each call or emission queries again.
 */
class DbRepositoryRoom(private val db: AppDatabase) : DbRepository {

    /**
     * Adds the exhibitor details when the account belongs to an exhibitor, and copies both
     * category lists into CategoryEntity from each row's id, title and parent. Unlike accounts, it
     * adds no connection or progress mark.
     */
    private fun AccountEntity.withCategories() = UserAccount(
        this,
        exhibitorId?.let { exhibitorHelper(it) },
        categoriesOwn = db.accountDao().categoriesOwn(id).map { CategoryEntity(it.id, it.title, it.parent) },
        categoriesInterest = db.accountDao().categoriesInterest(id).map { CategoryEntity(it.id, it.title, it.parent) },
    )

    /**
     * Runs on the calling thread and gives null when no account has this id.
     */
    override fun userAccount(id: Long): UserAccount? = db.accountDao().accountById(id)?.withCategories()

    override fun userAccountFlow(id: Long): Flow<UserAccount?> =
        db.accountDao().accountByIdFlow(id).map { it?.withCategories() }.flowOn(Dispatchers.IO)

    /**
     * Gives exactly the userAccountFlow of the same id.
     */
    override fun person(id: Long): Flow<UserAccount?> = userAccountFlow(id)

    /**
     * Passes the row through accounts so it gets the same marks as list items. A one-element list
     * yields one result, so first cannot throw. Each call reads the full connection, progress and
     * category lists.
     */
    override fun account(id: Long): Account? = db.accountDao().accountById(id)?.let { accounts(listOf(it)).first() }

    // Lists and profiles: the stored rows with what is shown beside them and the user's marks

    private fun exhibitorHelper(id: Long): ExhibitorCategoryHelper? = db.exhibitorDao().exhibitorById(id)?.let {
        // Stands are read once and serve both the joined location text and the stand list.
        val stands = db.exhibitorDao().stands(listOf(it.id))
        // The location joins the titles of the stands that have one, so stands titled A1, none and
        // B2 give "A1, B2". With no titled stand the location is null, not empty text.
        ExhibitorCategoryHelper(
            it,
            it.categoryId?.let { category -> db.exhibitorDao().category(category) },
            db.exhibitorDao().tags(it.id),
            db.exhibitorDao().sponsor(it.id),
            stands.mapNotNull { stand -> stand.title }.joinToString(", ").takeIf { location -> location.isNotEmpty() },
            stands,
        )
    }

    /**
     * Reuses exhibitorHelper for the category, tags and sponsor, and adds the owner's account row
     * when it is stored. The stands and location read there are not carried over.
     */
    private fun exhibitorAccountHelper(id: Long): ExhibitorAccountHelper? = exhibitorHelper(id)?.let {
        ExhibitorAccountHelper(it.exhibitor, it.category, it.tags, it.sponsor, it.exhibitor.account?.let { account -> db.accountDao().accountById(account) })
    }

    /**
     * The connection ids, progress ids and visitor categories are read once per call and shared by
     * every account. Exhibitor details are still queried separately for each account with an
     * exhibitorId.
     */
    private fun accounts(list: List<AccountEntity>): List<Account> {
        val connections = db.accountDao().connectionIds().toSet()
        val progress = db.accountDao().progressIds().toSet()
        val categories = db.accountDao().visitorCategories().associateBy { it.id }
        // The connection and progress fields hold the account's own id when it is marked and null
        // otherwise, so a non-null value means marked.
        return list.map { account ->
            Account(
                account,
                account.exhibitorId?.let { exhibitorHelper(it) },
                account.id.takeIf { it in connections },
                account.id.takeIf { it in progress },
                account.category?.let { categories[it] },
            )
        }
    }

    /**
     * The exhibitor as an account: its owner's account, or one made of the exhibitor's data when
     * the owner is not stored.
     */
    private fun exhibitorAccounts(list: List<ExhibitorEntity>): List<Account> = accounts(list.map { exhibitor ->
        exhibitor.account?.let { db.accountDao().accountById(it) }?.copy(exhibitorId = exhibitor.id, roles = ExhibitorRole.Owner)
            ?: AccountEntity(
                id = exhibitor.account ?: 0,
                company = exhibitor.company,
                countryName = exhibitor.country,
                countryId = exhibitor.countryId,
                city = exhibitor.city,
                address = exhibitor.address,
                exhibitorId = exhibitor.id,
                roles = ExhibitorRole.Owner,
            )
    })

    override fun exhibitors(favoritesOnly: Boolean): Flow<List<Account>> =
        db.exhibitorDao().exhibitors(favoritesOnly).map { exhibitorAccounts(it) }.flowOn(Dispatchers.IO)

    /**
     * filterNotNull keeps the flow silent while the exhibitor is missing, instead of emitting
     * null.
     */
    override fun exhibitor(id: Long): Flow<Account> =
        db.exhibitorDao().exhibitorFlow(id).filterNotNull().map { exhibitorAccounts(listOf(it)).first() }.flowOn(Dispatchers.IO)

    override fun exhibitorAccountById(id: Long): Account? =
        db.exhibitorDao().exhibitorById(id)?.let { exhibitorAccounts(listOf(it)).first() }

    /**
     * Goes from slug to account, then to the exhibitor that account owns; null if either step
     * finds nothing.
     */
    override fun exhibitorBySlug(slug: String): Account? =
        db.accountDao().accountBySlug(slug)?.let { db.exhibitorDao().exhibitorByAccount(it.id) }?.let { exhibitorAccounts(listOf(it)).first() }

    override suspend fun accountsByExhibitor(id: Long): List<Account> = withContext(Dispatchers.IO) {
        accounts(db.accountDao().accountsByExhibitor(id))
    }

    /**
     * Fetches the stands of every listed exhibitor in one query and keeps only their id, title and
     * exhibitor.
     */
    override suspend fun standsByExhibitors(ids: List<Long>): List<StandTitleHelper> = withContext(Dispatchers.IO) {
        db.exhibitorDao().stands(ids).map { StandTitleHelper(it.id, it.title, it.exhibitor) }
    }

    override fun accountsFromListFlow(config: Config?, ids: List<Long>, scannedList: List<Long>): Flow<List<Account>> =
        db.accountDao().accountsByIdsFlow(ids).map { accounts(it).filterViewProfile(config, scannedList) }.flowOn(Dispatchers.IO)

    /**
     * Takes every exhibitor (favoritesOnly false) and keeps those whose account has stands, a null
     * list counting as none, before applying filterViewProfile.
     */
    override fun exhibitorsWithStand(config: Config?, scannedList: List<Long>): Flow<List<Account>> =
        db.exhibitorDao().exhibitors(false).map { list ->
            exhibitorAccounts(list).filter { !it.stands.isNullOrEmpty() }.filterViewProfile(config, scannedList)
        }.flowOn(Dispatchers.IO)

    /**
     * Any change in the stand, exhibitor or visitor table rebuilds the whole list. A stand without
     * a stored exhibitor gets a null account, and an exhibitor whose owner is not stored gets
     * AccountLight with a null account.
     */
    override fun floorPlanStands(): Flow<List<StandAccountsHelper>> =
        observe("stand", "exhibitor", "visitor") {
            db.exhibitorDao().allStands().map { stand ->
                StandAccountsHelper(stand, stand.exhibitor?.let { db.exhibitorDao().exhibitorById(it) }?.let { exhibitor ->
                    AccountLight(exhibitor, exhibitor.account?.let { db.accountDao().accountById(it) })
                })
            }
        }

    /**
     * Has no flowOn, so the light SectorDetail mapping runs in the collector's context. The flow
     * stays silent while the stand is missing.
     */
    override fun sector(id: Long): Flow<SectorDetail> =
        db.exhibitorDao().standFlow(id).filterNotNull().map { SectorDetail(it) }

    /**
     * Built on floorPlanStands, so it reacts to the same three tables. Company and slug are null
     * for stands without an exhibitor or stored owner.
     */
    override fun exhibitorStandList(): Flow<List<ExhibitorStand>> =
        floorPlanStands().map { stands ->
            stands.map { ExhibitorStand(it.stand.title, it.account?.exhibitor?.company, it.account?.account?.slug) }
        }

    /**
     * Turns the hall id found for this stand title into text; null when the DAO finds no hall.
     */
    override fun hallNameByStand(stand: String): String? = db.exhibitorDao().hallByStand(stand)?.toString()

    override fun buyers(): Flow<List<Account>> = db.accountDao().buyers().map { accounts(it) }.flowOn(Dispatchers.IO)

    /**
     * With a session, only that session's moderators are kept, and its ids are reread on each
     * emission of the moderator list; a session with no moderators gives an empty list. With null,
     * every moderator is returned.
     */
    override fun moderators(session: Long?): Flow<List<Account>> = db.accountDao().moderators().map { list ->
        val ids = session?.let { db.sessionDao().moderatorIds(it).toSet() }
        accounts(if (ids == null) list else list.filter { it.id in ids })
    }.flowOn(Dispatchers.IO)

    /**
     * combine emits only after each of the three flows has emitted once, then on every change of
     * any. The single Favorite list holds connected accounts first, then products, then brands,
     * each read with favorite set.
     */
    override fun connections(): Flow<List<Favorite>> = combine(
        db.accountDao().connections().map { accounts(it) },
        products(null, null, true),
        brands(null, true),
    ) { accounts, products, brands -> accounts + products + brands }.flowOn(Dispatchers.IO)

    /**
     * Favorite and progress ids are read once per call. Exhibitor, categories and custom fields
     * are queried separately for each product.
     */
    private fun products(list: List<ProductEntity>): List<ProductDbModel> {
        val favorites = db.productDao().favoriteIds().toSet()
        val progress = db.productDao().progressIds().toSet()
        return list.map { product ->
            ProductDbModel(
                product,
                product.exhibitor?.let { exhibitorAccountHelper(it) },
                db.productDao().categories(product.id),
                db.productDao().customFields(product.id),
                product.id in favorites,
                product.id in progress,
            )
        }
    }

    override fun products(exhibitor: Long?, brand: Long?, favorite: Boolean): Flow<List<ProductDbModel>> =
        db.productDao().products(exhibitor, brand, favorite).map { products(it) }.flowOn(Dispatchers.IO)

    override fun product(id: Long): Flow<ProductDbModel> =
        db.productDao().productFlow(id).filterNotNull().map { products(listOf(it)).first() }.flowOn(Dispatchers.IO)

    override fun productById(id: Long): ProductDbModel? = db.productDao().productById(id)?.let { products(listOf(it)).first() }

    override fun productByTitle(title: String): ProductDbModel? =
        db.productDao().productByTitle(title)?.let { products(listOf(it)).first() }

    /**
     * position is the index in the DAO's order, so the first product returned gets 0.
     */
    override fun productsByExhibitor(id: Long): List<ProductSimpleDbModel> =
        db.productDao().productsByExhibitor(id).mapIndexed { position, it -> ProductSimpleDbModel(it.id, it.title, position) }

    /**
     * Reruns only on changes to the product table, and returns the raw entities without marks.
     */
    override fun productsEntityByExhibitor(id: Long): Flow<List<ProductEntity>> =
        observe("product") { db.productDao().productsByExhibitor(id) }

    /**
     * Works like products, except that the exhibitor comes from a separate lookup of the brand's
     * exhibitor.
     */
    private fun brands(list: List<BrandEntity>): List<BrandDbModel> {
        val favorites = db.brandDao().favoriteIds().toSet()
        val progress = db.brandDao().progressIds().toSet()
        return list.map { brand ->
            BrandDbModel(
                brand,
                db.brandDao().exhibitorOf(brand.id)?.let { exhibitorAccountHelper(it) },
                db.brandDao().categories(brand.id),
                brand.id in favorites,
                brand.id in progress,
            )
        }
    }

    override fun brands(exhibitor: Long?, favorite: Boolean): Flow<List<BrandDbModel>> =
        db.brandDao().brands(exhibitor, favorite).map { brands(it) }.flowOn(Dispatchers.IO)

    override fun brand(id: Long): Flow<BrandDbModel> =
        db.brandDao().brandFlow(id).filterNotNull().map { brands(listOf(it)).first() }.flowOn(Dispatchers.IO)

    override fun brandById(id: Long): BrandDbModel? = db.brandDao().brandById(id)?.let { brands(listOf(it)).first() }

    /**
     * The exhibitor is whatever the DAO returns for the content; it does not go through
     * exhibitorHelper.
     */
    private fun contents(list: List<ContentEntity.ContentMediaEntity>): List<ContentDetail> {
        val favorites = db.contentDao().favoriteIds().toSet()
        val progress = db.contentDao().progressIds().toSet()
        return list.map { ContentDetail(it, db.contentDao().exhibitorOf(it.id), it.id in favorites, it.id in progress) }
    }

    override fun contents(isFavorite: Boolean): Flow<List<ContentDetail>> =
        db.contentDao().contents(isFavorite).map { contents(it) }.flowOn(Dispatchers.IO)

    override fun contentMediaById(id: Long): ContentDetail? = db.contentDao().contentById(id)?.let { contents(listOf(it)).first() }

    /**
     * Lookup tables and id sets are read once. Each session then adds tags, speakers, moderators
     * and rating with its own queries. Speakers and moderators both go through accounts, so every
     * session rereads the account mark lists twice.
     */
    private fun sessions(list: List<SessionEntity>): List<SessionDbModel> {
        val dao = db.sessionDao()
        val favorites = dao.favoriteIds().toSet()
        val progress = dao.progressIds().toSet()
        val basket = dao.basketIds().toSet()
        val bought = dao.boughtIds().toSet()
        val categories = dao.categories().associateBy { it.id }
        val types = dao.types().associateBy { it.id }
        return list.map { session ->
            SessionDbModel(
                session,
                session.category?.let { categories[it] },
                session.typeId?.let { types[it] },
                dao.tags(session.id),
                accounts(db.accountDao().accountsByIds(dao.speakerIds(session.id))),
                accounts(db.accountDao().accountsByIds(dao.moderatorIds(session.id))),
                session.id in favorites,
                session.id in progress,
                session.id in basket,
                session.id in bought,
                dao.rating(session.id),
            )
        }
    }

    /**
     * Each group of checked filters keeps the sessions matching one of them; the search text is
     * looked for in the title, the full text search also in the description and the location.
     */
    private fun SessionDbModel.matches(filter: Map<Int, Set<FilterModel>?>?, searchText: String?, fullTextSearch: String?): Boolean =
        filter.orEmpty().values.all { group ->
            group.isNullOrEmpty() || group.any {
                // Groups are joined with "and", models within one group with "or". For example,
                // filters {track 1, track 2} and {tag 7} keep a session of track 2 tagged 7 but
                // drop one of track 3. A model of any other type lets every session through.
                when (it.groupType) {
                    FilterModel.FilterType.SessionTrack -> category?.id == it.id
                    FilterModel.FilterType.SessionType -> sessionType?.id == it.id
                    FilterModel.FilterType.SessionTag -> tags.any { tag -> tag.id == it.id }
                    else -> true
                }
            }
        } && (searchText.isNullOrEmpty() || title.contains(searchText, true)) &&
            (fullTextSearch.isNullOrEmpty() || listOfNotNull(title, description, location).any { it.contains(fullTextSearch, true) })

    override fun sessionById(id: Long): SessionDbModel? = db.sessionDao().sessionById(id)?.let { sessions(listOf(it)).first() }

    override fun sessionByUId(uid: String): SessionDbModel? = db.sessionDao().sessionByUid(uid)?.let { sessions(listOf(it)).first() }

    /**
     * Unlike the other single-item flows, this one emits null while the session is missing.
     */
    override fun session(id: Long): Flow<SessionDbModel?> = db.sessionDao().sessionFlow(id).map { it?.let { sessions(listOf(it)).first() } }.flowOn(Dispatchers.IO)

    /**
     * Reads every session over the whole Long range, with the user-only switch on when userInfo is
     * given. Sessions whose online type is listed are dropped. Full models are built first because
     * the filters check category, type and tags. Each start second is kept once, in first-seen
     * order, so two sessions starting together give one date.
     */
    override fun sessionDates(
        filter: Map<Int, Set<FilterModel>?>?,
        searchText: String?,
        userInfo: Pair<Long, Any?>?,
        onlineTypes: List<SessionOnlineType>?,
        fullTextSearch: String?,
    ): Flow<List<Long>> = db.sessionDao().sessionsBetween(Long.MIN_VALUE, Long.MAX_VALUE, null, userInfo != null).map { list ->
        sessions(list.filter { onlineTypes == null || it.onlineType !in onlineTypes })
            .filter { it.matches(filter, searchText, fullTextSearch) }
            .map { it.start.toEpochSecond() }
            .distinct()
    }.flowOn(Dispatchers.IO)

    /**
     * No filter groups reach matches, so only the two texts narrow the day's sessions. onlyMine
     * true or any userInfo turns on the user-only read, and a null onlineType keeps every type.
     */
    override fun sessionsByDay(
        from: Long,
        to: Long,
        onlyMine: Boolean?,
        searchText: String?,
        userInfo: Pair<Long, Any?>?,
        onlineType: SessionOnlineType?,
        fullTextSearch: String?,
    ): Flow<List<SessionDbModel>> = db.sessionDao().sessionsBetween(from, to, null, onlyMine == true || userInfo != null).map { list ->
        sessions(list.filter { onlineType == null || it.onlineType != onlineType }).filter { it.matches(null, searchText, fullTextSearch) }
    }.flowOn(Dispatchers.IO)

    private fun AccountEntity.helper() = AccountHelper(id, firstName, lastName, company, position, photo, exhibitorId, roles, signature)

    /**
     * The meetings with their hosts and guests, ratings, check-ins, products, images, media and
     * table.
     */
    private fun meetings(list: List<UserMeetingEntity>): List<MeetingDbModel> = list.map { meeting ->
        val hosts = db.userMeetingHostRelationDAO().getByMeeting(meeting.id).map { it.account }
        val guests = db.userMeetingGuestRelationDAO().getByMeeting(meeting.id).map { it.account }
        // Ids from the relation tables plus the meeting's own host and guest columns are loaded in
        // one query; distinct drops an id listed twice.
        val people = db.accountDao().accountsByIds((hosts + guests + listOfNotNull(meeting.host, meeting.guest)).distinct())
            .associateBy { it.id }
        // An id whose account is not stored gives a null single host or guest and is left out of
        // the lists. The table comes with its zone, and a table id that is not stored gives a null
        // table.
        MeetingDbModel(
            meeting = meeting,
            _guest = meeting.guest?.let { people[it] }?.helper(),
            _host = meeting.host?.let { people[it] }?.helper(),
            _guests = guests.mapNotNull { people[it]?.helper() },
            _hosts = hosts.mapNotNull { people[it]?.helper() },
            rating = db.userMeetingRatingDAO().getByMeeting(meeting.id),
            checkin = db.userMeetingCheckinDAO().getByMeeting(meeting.id),
            products = db.userMeetingProductDao().getByMeeting(meeting.id).map { it.product },
            images = db.userMeetingImageDao().getByMeeting(meeting.id).map { it.image },
            media = db.userMeetingMediaDao().getByMeeting(meeting.id).map { it.media },
            table = meeting.table?.let { db.meetingZoneDao().meetingTable(it) }
                ?.let { MeetingTableDBModel(it, db.meetingZoneDao().meetingZone(it.zone)) },
            mediaInfo = db.userMeetingMediaInfoDao().getByMeeting(meeting.id),
        )
    }

    /**
     * distinct keeps each start second once; there is no flowOn, so this runs in the collector's
     * context.
     */
    override fun meetingDates(accountId: Long?): Flow<List<Long>> =
        db.userMeetingDAO().meetingStarts(accountId).map { it.distinct() }

    override fun meetingsByDay(from: Long, to: Long, accountId: Long?): Flow<List<MeetingDbModel>> =
        db.userMeetingDAO().meetingsBetween(from, to, accountId).map { meetings(it) }.flowOn(Dispatchers.IO)

    override fun meetingDetailFlow(id: Long): Flow<MeetingDbModel> =
        db.userMeetingDAO().meetingFlow(id).filterNotNull().map { meetings(listOf(it)).first() }.flowOn(Dispatchers.IO)

    /**
     * Emits null while the meeting is missing, rather than waiting like meetingDetailFlow. Hosts
     * and guests come from the relation tables only, without the host and guest columns.
     */
    override fun meetingRating(id: Long): Flow<MeetingRatingsDetail?> = db.userMeetingDAO().meetingFlow(id).map { meeting ->
        meeting?.let {
            // Each account is a plain Account(a) wrap, without exhibitor details or connection and
            // progress marks.
            val accounts = { ids: List<Long> -> db.accountDao().accountsByIds(ids).map { a -> Account(a) } }
            MeetingRatingsDetail(
                meeting = it,
                hosts = accounts(db.userMeetingHostRelationDAO().getByMeeting(id).map { r -> r.account }),
                guests = accounts(db.userMeetingGuestRelationDAO().getByMeeting(id).map { r -> r.account }),
                ratings = db.userMeetingRatingDAO().getByMeeting(id),
                customFields = db.userMeetingRatingCustomFieldDAO().getByMeeting(id),
            )
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun meetingZones(): List<MeetingZoneEntity> = withContext(Dispatchers.IO) {
        db.meetingZoneDao().meetingZones()
    }

    /**
     * The zone is read once and shared by every table in it.
     */
    override suspend fun meetingTables(zoneId: Long): List<MeetingTableDBModel> = withContext(Dispatchers.IO) {
        val zone = db.meetingZoneDao().meetingZone(zoneId)
        db.meetingZoneDao().meetingTables(zoneId).map { MeetingTableDBModel(it, zone) }
    }

    /**
     * The kind reaches the DAO as its enum name, so renaming a RecommendationKind entry changes
     * the text the query looks for.
     */
    override fun recommendExhibitors(config: Config?, excluded: List<Long>): Flow<List<Account>> =
        db.exhibitorDao().recommended(RecommendationKind.Exhibitor.name).map { exhibitorAccounts(it).filterViewProfile(config, excluded) }.flowOn(Dispatchers.IO)

    override fun recommendSpeakers(config: Config?, excluded: List<Long>): Flow<List<Account>> =
        db.accountDao().recommended(RecommendationKind.Speaker.name).map { accounts(it).filterViewProfile(config, excluded) }.flowOn(Dispatchers.IO)

    override fun recommendVisitors(config: Config?, excluded: List<Long>): Flow<List<Account>> =
        db.accountDao().recommended(RecommendationKind.Visitor.name).map { accounts(it).filterViewProfile(config, excluded) }.flowOn(Dispatchers.IO)

    /**
     * The DAO result is built like any account list, then passed through filterViewProfile and
     * wrapRecommendations, both given excluded.
     */
    override suspend fun recommendAccounts(businessArea: Int, interested: List<Long>, config: Config?, excluded: List<Long>): List<FilterItemWrapper<Account>>? =
        withContext(Dispatchers.IO) {
            accounts(db.accountDao().accountsByOwnCategories(interested)).filterViewProfile(config, excluded).wrapRecommendations(config, excluded)
        }

    override fun recommendProducts(): Flow<List<ProductDbModel>> =
        db.productDao().recommended(RecommendationKind.Product.name).map { products(it) }.flowOn(Dispatchers.IO)

    override fun recommendSessions(): Flow<List<SessionDbModel>> =
        db.sessionDao().recommended(RecommendationKind.Session.name).map { sessions(it) }.flowOn(Dispatchers.IO)

    /**
     * Only the account row is wrapped; no exhibitor, connection or progress data is added.
     */
    override fun accountByBarcode(barcode: String): Account? = db.accountDao().accountByBarcode(barcode)?.let { Account(it) }

    override fun scannedAccountIdList(eventId: Long, accountId: Long): Flow<List<Long>> =
        db.scanDao().scannedAccountIds(eventId, accountId)

    // chats, notifications and scans
    /**
     * Reads again whenever one of the tables changes, off the main thread.
     */
    private fun <T> observe(vararg tables: String, read: () -> T): Flow<T> =
        CoroutinesRoom.createFlow(db, false, arrayOf(*tables), Callable { read() })

    /**
     * Any change in the visitor or user_connection table refreshes the list. Accounts are plain
     * wraps without marks.
     */
    override fun chatContacts(): Flow<List<Account>> =
        observe("visitor", "user_connection") { db.accountDao().connectedAccounts().map { Account(it) } }

    /**
     * A named card keeps its name. An unnamed one-person chat takes the title of the account whose
     * id is the card id, and an unnamed group gets null. The time is the last message's time, or
     * the card's own when there is no message.
     */
    private fun UserChatCardEntity.toHelper(last: UserChatMessageEntity?) = ChatCardHelper(
        chat = this,
        title = name ?: if (isGroup == true) null else db.accountDao().accountTitle(id)?.title,
        lastMessage = last?.message,
        time = last?.time ?: time,
    )

    override fun chatCards(): Flow<List<ChatCardHelper>> =
        observe("user_chat_card", "user_chat_message", "visitor") {
            // All last messages are read once and keyed by chat id; if two share a chat,
            // associateBy keeps the later one.
            val last = db.userChatDAO().lastMessages().associateBy { it.correspondent }
            db.userChatCardDAO().cards().map { it.toHelper(last[it.id]) }
        }

    /**
     * Follows the same title and time rules as chatCards, picking this chat's message from the
     * full last-message list, and runs on the calling thread.
     */
    override fun chatCard(chatId: String): ChatCardHelper? = db.userChatCardDAO().card(chatId)?.let { card ->
        card.toHelper(db.userChatDAO().lastMessages().firstOrNull { it.correspondent == chatId })
    }

    override fun chatMessages(chatId: String): Flow<List<UserChatMessageEntity>> = db.userChatDAO().messages(chatId)

    /**
     * Each member is built through account, which rereads the connection, progress and category
     * lists for every member; a member whose account is not stored gets a null account.
     */
    override fun chatParticipants(chatId: String): Flow<List<ChatGroupParticipant>> =
        observe("user_chat_account", "visitor") {
            db.userChatAccountDAO().forChat(chatId).map { ChatGroupParticipant(it, account(it.id)) }
        }

    override fun notifications(): Flow<List<UserNotificationEntity>> = db.userNotificationDAO().getAll()

    override fun unreadNotificationsCount(): Flow<Int> = db.userNotificationDAO().unreadCount()

    override fun updateNotificationRead(id: Int) {
        db.userNotificationDAO().updateRead(id)
    }

    override fun updateNotificationRead(uuid: String) {
        db.userNotificationDAO().updateRead(uuid)
    }

    override fun updateNotificationAllRead(lastId: Int) {
        db.userNotificationDAO().updateAllRead(lastId)
    }

    /**
     * Performs the same update as updateNotificationRead by uuid.
     */
    override fun updateNotificationReadStatus(uuid: String) = updateNotificationRead(uuid)

    /**
     * The scanned account goes through account, so it carries marks, and it is null when that
     * account is not stored.
     */
    private fun ScanProductsModel.toModel() = ScanAccountDbModel(scan, account(scan.account), products)

    /**
     * Watches the scan, scanned-product, visitor and connection tables; event and user narrow the
     * DAO query.
     */
    override fun scannedBadges(event: Long, user: Long): Flow<List<ScanAccountDbModel>> =
        observe("scan_store", "scan_product", "visitor", "user_connection") {
            db.scanDao().getAllScansList(event, user).map { it.toModel() }
        }

    override fun scanById(id: Long): Flow<ScanAccountDbModel?> =
        observe("scan_store", "scan_product", "visitor", "user_connection") {
            // Uses the database's own event and user, with 0 in place of a missing one. It reads
            // all their scans and picks this id, emitting null when none matches.
            db.scanDao().getAllScansList(db.event ?: 0L, db.getUser() ?: 0L).firstOrNull { it.scan.id == id }?.toModel()
        }

    override fun scannedMe(event: Long, user: Long): Flow<List<UserScannedMeDbModel>> =
        observe("user_scanned_me", "visitor", "user_connection") {
            // Every scan triggers a full account build, so each one rereads the account mark
            // lists.
            db.userScanMeDAO().scans().mapNotNull { scan ->
                account(scan.account)?.let { UserScannedMeDbModel(scan, it) }
            }
        }
}
