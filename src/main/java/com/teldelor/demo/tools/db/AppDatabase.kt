/*
 * Beside the Room tables, this class keeps the state other code reads about the open database:
 * event and place, the signed-in account with its token and lead flag, and three synchronization
 * times. invoke builds the Room database first and fills that state afterwards. Each time is held
 * in a field and mirrored under its AppSystemParam key in the preferences: the put methods write
 * both, updateTimes reloads the fields, and clearTime removes both. The drop methods empty tables
 * chosen by name and clear the times of the part they emptied.
 */
package com.teldelor.demo.tools.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.teldelor.demo.tools.db.dao.MeetingAvailableTimeDAO
import com.teldelor.demo.tools.db.dao.common.AccountDAO
import com.teldelor.demo.tools.db.dao.common.CategoryDAO
import com.teldelor.demo.tools.db.dao.common.LinkHashDAO
import com.teldelor.demo.tools.db.dao.common.RelationProductCategoryDAO
import com.teldelor.demo.tools.db.dao.common.RelationProductImageDAO
import com.teldelor.demo.tools.db.dao.common.RelationProductMediaDAO
import com.teldelor.demo.tools.db.dao.common.RelationRoundtableSpeakerDAO
import com.teldelor.demo.tools.db.dao.common.SponsorDAO
import com.teldelor.demo.tools.db.dao.common.SessionDAO
import com.teldelor.demo.tools.db.dao.common.ExhibitorDAO
import com.teldelor.demo.tools.db.dao.common.ProductDAO
import com.teldelor.demo.tools.db.dao.common.BrandDAO
import com.teldelor.demo.tools.db.dao.common.ContentDAO
import com.teldelor.demo.tools.db.dao.common.MeetingZoneDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingHostRelationDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingGuestRelationDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingCustomFieldDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingProductDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingImageDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingCheckinDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaInfoDAO
import com.teldelor.demo.tools.db.dao.user.UserSessionBasketDAO
import com.teldelor.demo.tools.db.dao.user.UserSessionBoughtDAO
import com.teldelor.demo.tools.db.dao.user.UserChatCardDAO
import com.teldelor.demo.tools.db.dao.user.UserChatDAO
import com.teldelor.demo.tools.db.dao.user.UserChatAccountDAO
import com.teldelor.demo.tools.db.dao.user.UserNotificationDAO
import com.teldelor.demo.tools.db.dao.user.UserScanMeDAO
import com.teldelor.demo.tools.db.dao.common.StandDAO
import com.teldelor.demo.tools.db.dao.common.TagDAO
import com.teldelor.demo.tools.db.dao.common.SessionTypeDAO
import com.teldelor.demo.tools.db.dao.common.SessionRoomDAO
import com.teldelor.demo.tools.db.dao.common.VisitorCategoryDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryDAO
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryOwnDAO
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryInterestDAO
import com.teldelor.demo.tools.db.dao.user.UserSessionRatingDAO
import com.teldelor.demo.tools.db.entity.AppSystemEntity.AppSystemParam
import com.teldelor.demo.tools.db.migration.Migration47To48
import com.teldelor.demo.tools.db.migration.Migration63To64
import com.teldelor.demo.tools.db.scan.ScanQuestionFieldDAO
import com.teldelor.demo.tools.scanstore.db.ScanDAO
import com.teldelor.demo.tools.db.scan.ScanProductDAO
import com.teldelor.libraries.utils.extension.getLongOptional
import net.grandcentrix.tray.AppPreferences
import java.io.File

/**
 * The event's data on the device (file app_data.db, schema 64): the common data of the event, the
 * visitors, the signed-in user's own data and the scans. It knows which event, place and user its
 * data belongs to, and the times of the last synchronization of each part, which are kept in the
 * app preferences. Built through the companion like a constructor.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Written only through updateEvent, which invoke calls with its own arguments.
     */
    var event: Long? = null
        private set
    var place: Long? = null
        private set

    /**
     * The signed-in account; getUser() gives the same.
     */
    @get:JvmName("userId")
    var user: Long? = null
        private set
    /**
     * Set only by updateUser, together with user, so the two always describe the same sign-in.
     */
    private var token: String? = null
    /**
     * Set by invoke, then changed only through updateLead.
     */
    private var lead: Boolean? = null
    /**
     * With null preferences, every put and remove below is skipped. Times then live only in
     * memory, and updateTimes turns all three into null.
     */
    private var preferences: AppPreferences? = null

    /**
     * The JvmName gives the property getter its own JVM name so that it does not clash with
     * getCommonLastTimestamp() below. visitorTime, userTime and userId do the same for their
     * explicit getters.
     */
    @get:JvmName("commonTime")
    var commonLastTimestamp: Long? = null
        private set

    @get:JvmName("visitorTime")
    var visitorLastTimestamp: Long? = null
        private set

    @get:JvmName("userTime")
    var userLastTimestamp: Long? = null
        private set

    /**
     * Explicit getters with the usual Java names; token and lead have no other public read.
     */
    fun getUser(): Long? = user
    fun getToken(): String? = token
    fun isLead(): Boolean? = lead

    fun getCommonLastTimestamp(): Long? = commonLastTimestamp
    fun getVisitorLastTimestamp(): Long? = visitorLastTimestamp
    fun getUserLastTimestamp(): Long? = userLastTimestamp

    /**
     * Only the fields change; no table is filtered or emptied when the event changes.
     */
    fun updateEvent(event: Long?, place: Long?) {
        this.event = event
        this.place = place
    }

    /**
     * Account and token are replaced together. lead keeps its old value, even for a different
     * account, until updateLead or a new invoke sets it.
     */
    fun updateUser(account: Long?, token: String?) {
        this.user = account
        this.token = token
    }

    /**
     * Only for the signed-in account; another account's flag is not taken.
     */
    fun updateLead(account: Long?, isLead: Boolean) {
        // Kotlin equality on Long? lets two nulls match, so with no signed-in user a null account
        // still sets the flag. With user 7, a call for account 8 leaves the flag unchanged.
        if (account == user) lead = isLead
    }

    /**
     * Reads the synchronization times from the preferences; a time never stored stays null.
     */
    fun updateTimes() {
        // Each key is read on its own; a time never stored, or missing preferences, gives null.
        commonLastTimestamp = preferences?.getLongOptional(AppSystemParam.CommonTimeStamp.name)
        visitorLastTimestamp = preferences?.getLongOptional(AppSystemParam.VisitorTimeStamp.name)
        userLastTimestamp = preferences?.getLongOptional(AppSystemParam.UserTimeStamp.name)
    }

    /**
     * The field changes first, and the preferences keep the same value for a later updateTimes.
     */
    fun putCommonTime(time: Long) {
        commonLastTimestamp = time
        preferences?.put(AppSystemParam.CommonTimeStamp.name, time)
    }

    fun putVisitorTime(time: Long) {
        visitorLastTimestamp = time
        preferences?.put(AppSystemParam.VisitorTimeStamp.name, time)
    }

    fun putUserTime(time: Long) {
        userLastTimestamp = time
        preferences?.put(AppSystemParam.UserTimeStamp.name, time)
    }

    /**
     * The next synchronization loads everything again.
     */
    fun clearAllTime() {
        // The fields and keys of all three times are removed; the tables keep their rows.
        clearTime(AppSystemParam.CommonTimeStamp, AppSystemParam.VisitorTimeStamp, AppSystemParam.UserTimeStamp)
    }

    /**
     * Each param resets its field, where it has one, and always loses its key; any other
     * AppSystemParam only loses its key.
     */
    private fun clearTime(vararg params: AppSystemParam) {
        params.forEach {
            when (it) {
                AppSystemParam.CommonTimeStamp -> commonLastTimestamp = null
                AppSystemParam.VisitorTimeStamp -> visitorLastTimestamp = null
                AppSystemParam.UserTimeStamp -> userLastTimestamp = null
                else -> Unit
            }
            preferences?.remove(it.name)
        }
    }

    /**
     * Empties the event's common tables and the visitors; they are loaded again from the start.
     */
    fun dropCommonTables() {
        // Example: session and visitor are emptied, while user_meeting and the three scan tables
        // stay. The visitor time is cleared along with the common one.
        clearTables { it !in SCAN_TABLES && !it.startsWith(USER_PREFIX) }
        clearTime(AppSystemParam.CommonTimeStamp, AppSystemParam.VisitorTimeStamp)
    }

    /**
     * Empties the signed-in user's own tables; they are loaded again from the start. Scans stay
     * until they are sent.
     */
    fun dropUserTables() {
        // Example: user_meeting and user_chat_message are emptied. user_scan_question_field also
        // starts with the prefix, but it is in SCAN_TABLES and stays.
        clearTables { it !in SCAN_TABLES && it.startsWith(USER_PREFIX) }
        clearTime(AppSystemParam.UserTimeStamp)
    }

    /**
     * Together the two filters reach every table outside SCAN_TABLES and SYSTEM_TABLES, and all
     * three times are cleared. The two calls run in separate transactions, so a failure in the
     * second leaves the common tables already empty.
     */
    fun dropAllTables() {
        dropCommonTables()
        dropUserTables()
    }

    private fun clearTables(filter: (String) -> Boolean) {
        val db = openHelper.writableDatabase
        // Table names come from sqlite_master, so every table in the file is covered without a
        // list of its own, the list tables included. Views have type view and are left alone, and
        // the cursor is closed before any DELETE runs.
        val tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }.filter { it !in SYSTEM_TABLES && filter(it) }
        // One transaction covers all deletes, so either every chosen table is emptied or none is.
        // The foreign keys point from user_ tables to user_meeting and from scan tables to
        // scan_store, so no cascade crosses either filter.
        runInTransaction {
            // Names are quoted with backticks; they come from sqlite_master, not from callers.
            tables.forEach { db.execSQL("DELETE FROM `$it`") }
        }
    }

    abstract fun accountDao(): AccountDAO
    abstract fun linkHashDao(): LinkHashDAO
    abstract fun categoryDao(): CategoryDAO
    abstract fun sponsorDao(): SponsorDAO
    abstract fun sessionDao(): SessionDAO
    abstract fun exhibitorDao(): ExhibitorDAO
    abstract fun productDao(): ProductDAO
    abstract fun brandDao(): BrandDAO
    abstract fun contentDao(): ContentDAO
    abstract fun meetingZoneDao(): MeetingZoneDAO
    abstract fun relationProductCategoryDao(): RelationProductCategoryDAO
    abstract fun relationProductImageDao(): RelationProductImageDAO
    abstract fun relationProductMediaDao(): RelationProductMediaDAO
    abstract fun relationRoundtableSpeakerDao(): RelationRoundtableSpeakerDAO
    abstract fun meetingAvailableTimeDao(): MeetingAvailableTimeDAO
    abstract fun userMeetingDAO(): UserMeetingDAO
    abstract fun userMeetingHostRelationDAO(): UserMeetingHostRelationDAO
    abstract fun userMeetingGuestRelationDAO(): UserMeetingGuestRelationDAO
    abstract fun userMeetingRatingDAO(): UserMeetingRatingDAO
    abstract fun userMeetingRatingCustomFieldDAO(): UserMeetingRatingCustomFieldDAO
    abstract fun userMeetingProductDao(): UserMeetingProductDAO
    abstract fun userMeetingMediaDao(): UserMeetingMediaDAO
    abstract fun userMeetingImageDao(): UserMeetingImageDAO
    abstract fun userMeetingCheckinDAO(): UserMeetingCheckinDAO
    abstract fun userMeetingMediaInfoDao(): UserMeetingMediaInfoDAO
    abstract fun userSessionBasketDao(): UserSessionBasketDAO
    abstract fun userSessionBoughtDao(): UserSessionBoughtDAO
    abstract fun scanDao(): ScanDAO
    abstract fun scanProductDao(): ScanProductDAO
    abstract fun scanQuestionFieldDAO(): ScanQuestionFieldDAO
    abstract fun userChatCardDAO(): UserChatCardDAO
    abstract fun userChatDAO(): UserChatDAO
    abstract fun userChatAccountDAO(): UserChatAccountDAO
    abstract fun userNotificationDAO(): UserNotificationDAO
    abstract fun userScanMeDAO(): UserScanMeDAO
    abstract fun standDao(): StandDAO
    abstract fun tagDao(): TagDAO
    abstract fun sessionTypeDao(): SessionTypeDAO
    abstract fun sessionRoomDao(): SessionRoomDAO
    abstract fun visitorCategoryDao(): VisitorCategoryDAO
    abstract fun relationExhibitorCategoryDao(): RelationExhibitorCategoryDAO
    abstract fun relationAccountCategoryOwnDao(): RelationAccountCategoryOwnDAO
    abstract fun relationAccountCategoryInterestDao(): RelationAccountCategoryInterestDAO
    abstract fun userSessionRatingDao(): UserSessionRatingDAO

    companion object {
        const val NAME = "app_data.db"
        /**
         * Must equal the version AppDatabase_Impl passes to its open helper.
         */
        const val VERSION = 64

        /**
         * A table whose name starts with this belongs to the signed-in user; every other table
         * outside the two sets below counts as common.
         */
        private const val USER_PREFIX = "user_"
        /**
         * Neither drop method empties these tables; without this set, user_scan_question_field
         * would fall under USER_PREFIX.
         */
        private val SCAN_TABLES = setOf("scan_store", "scan_product", "user_scan_question_field")
        /**
         * Bookkeeping tables. Emptying sqlite_sequence would restart AUTOINCREMENT ids such as
         * scan_store.id, and emptying room_master_table would lose the identity hash checked on
         * open.
         */
        private val SYSTEM_TABLES = setOf("room_master_table", "sqlite_sequence", "android_metadata")

        /**
         * The preferences of the database being opened, for the auto-migration specs, which Room
         * builds without arguments.
         */
        @Volatile
        internal var migrationPreferences: AppPreferences? = null

        /**
         * Opens the database of the given event and user. A prepared file, when given, is the
         * starting content of a new database. Steps without a migration start over empty; the
         * synchronization loads the data again.
         */
        operator fun invoke(
            context: Context,
            event: Long?,
            place: Long?,
            account: Long?,
            token: String?,
            isLead: Boolean,
            preferences: AppPreferences?,
            file: File? = null,
        ): AppDatabase {
            // The application context keeps the database from holding an Activity. The destructive
            // fallback acts only on a version step that no migration covers.
            val builder = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, NAME)
                .addMigrations(Migration63To64(preferences))
                .fallbackToDestructiveMigration()
            // Migration47To48 needs preferences; without them that step is not registered.
            preferences?.let { builder.addMigrations(Migration47To48(it)) }
            // The given file is used as the starting content only when app_data.db does not exist
            // yet.
            file?.let { builder.createFromFile(it) }
            // Set before build, and so before the first open, which Room defers to first use. The
            // field is shared, so the last invoke wins.
            migrationPreferences = preferences
            // Instance state is filled after build; none of it is written to the tables.
            return builder.build().apply {
                this.preferences = preferences
                updateEvent(event, place)
                updateUser(account, token)
                lead = isLead
            }
        }
    }
}
