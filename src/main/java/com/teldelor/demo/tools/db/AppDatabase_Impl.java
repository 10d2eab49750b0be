/*
 * Creates and opens app_data.db for AppDatabase. On a new file, createAllTables lays out the
 * tables, indexes and five category views. On every open, onOpen turns on foreign keys and adds
 * any missing list tables. When Room falls back to a destructive rebuild, dropAllTables removes
 * all of it. The same tables are named in four places: createAllTables, dropAllTables,
 * createInvalidationTracker and clearAllTables. LIST_TABLES and createListTables are shared among
 * them, so a new table must be added to each. DAOs are built lazily, one per database object, on
 * first request.
 */
package com.teldelor.demo.tools.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.teldelor.demo.tools.db.dao.MeetingAvailableTimeDAO;
import com.teldelor.demo.tools.db.dao.MeetingAvailableTimeDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.AccountDAO;
import com.teldelor.demo.tools.db.dao.common.AccountDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.CategoryDAO;
import com.teldelor.demo.tools.db.dao.common.CategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.LinkHashDAO;
import com.teldelor.demo.tools.db.dao.common.LinkHashDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationProductCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.RelationProductCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationProductImageDAO;
import com.teldelor.demo.tools.db.dao.common.RelationProductImageDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationProductMediaDAO;
import com.teldelor.demo.tools.db.dao.common.RelationProductMediaDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationRoundtableSpeakerDAO;
import com.teldelor.demo.tools.db.dao.common.RelationRoundtableSpeakerDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SessionDAO;
import com.teldelor.demo.tools.db.dao.common.SessionDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ExhibitorDAO;
import com.teldelor.demo.tools.db.dao.common.ExhibitorDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ProductDAO;
import com.teldelor.demo.tools.db.dao.common.ProductDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.BrandDAO;
import com.teldelor.demo.tools.db.dao.common.BrandDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.ContentDAO;
import com.teldelor.demo.tools.db.dao.common.ContentDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.MeetingZoneDAO;
import com.teldelor.demo.tools.db.dao.common.MeetingZoneDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SponsorDAO;
import com.teldelor.demo.tools.db.dao.common.SponsorDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingCheckinDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingCheckinDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingGuestRelationDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingGuestRelationDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingHostRelationDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingHostRelationDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingImageDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingImageDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaInfoDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaInfoDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingProductDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingProductDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingCustomFieldDAO;
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingCustomFieldDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserChatCardDAO;
import com.teldelor.demo.tools.db.dao.user.UserChatCardDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserChatDAO;
import com.teldelor.demo.tools.db.dao.user.UserChatDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserChatAccountDAO;
import com.teldelor.demo.tools.db.dao.user.UserChatAccountDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserNotificationDAO;
import com.teldelor.demo.tools.db.dao.user.UserNotificationDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserScanMeDAO;
import com.teldelor.demo.tools.db.dao.common.StandDAO;
import com.teldelor.demo.tools.db.dao.common.StandDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.TagDAO;
import com.teldelor.demo.tools.db.dao.common.TagDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SessionTypeDAO;
import com.teldelor.demo.tools.db.dao.common.SessionTypeDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.SessionRoomDAO;
import com.teldelor.demo.tools.db.dao.common.SessionRoomDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.VisitorCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.VisitorCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryDAO;
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryOwnDAO;
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryOwnDAO_Impl;
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryInterestDAO;
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryInterestDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserSessionRatingDAO;
import com.teldelor.demo.tools.db.dao.user.UserSessionRatingDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserScanMeDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserSessionBasketDAO;
import com.teldelor.demo.tools.db.dao.user.UserSessionBasketDAO_Impl;
import com.teldelor.demo.tools.db.dao.user.UserSessionBoughtDAO;
import com.teldelor.demo.tools.db.dao.user.UserSessionBoughtDAO_Impl;
import com.teldelor.demo.tools.db.scan.ScanProductDAO;
import com.teldelor.demo.tools.db.scan.ScanProductDAO_Impl;
import com.teldelor.demo.tools.db.scan.ScanQuestionFieldDAO;
import com.teldelor.demo.tools.db.scan.ScanQuestionFieldDAO_AppDatabase_Impl;
import com.teldelor.demo.tools.scanstore.db.ScanDAO;
import com.teldelor.demo.tools.scanstore.db.ScanDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase at schema version 64, written in the form of the generated
 * AnalyticDatabase_Impl and ScanDatabase_Impl. The tables are the ones the checked-in migrations
 * and DAO classes name, with the columns they give; the category views are those Migration63To64
 * leaves. The schema is taken as it is found: no table is compared on open.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * One cached DAO per accessor. The field is volatile so that a DAO built under the lock by one
   * thread is seen fully built by a thread reading the field without the lock.
   */
  private volatile AccountDAO _accountDao;

  private volatile LinkHashDAO _linkHashDao;

  private volatile CategoryDAO _categoryDao;

  private volatile SponsorDAO _sponsorDao;

  private volatile SessionDAO _sessionDao;

  private volatile ExhibitorDAO _exhibitorDao;

  private volatile ProductDAO _productDao;

  private volatile BrandDAO _brandDao;

  private volatile ContentDAO _contentDao;

  private volatile MeetingZoneDAO _meetingZoneDao;

  private volatile RelationProductCategoryDAO _relationProductCategoryDao;

  private volatile RelationProductImageDAO _relationProductImageDao;

  private volatile RelationProductMediaDAO _relationProductMediaDao;

  private volatile RelationRoundtableSpeakerDAO _relationRoundtableSpeakerDao;

  private volatile MeetingAvailableTimeDAO _meetingAvailableTimeDao;

  private volatile UserMeetingDAO _userMeetingDAO;

  private volatile UserMeetingHostRelationDAO _userMeetingHostRelationDAO;

  private volatile UserMeetingGuestRelationDAO _userMeetingGuestRelationDAO;

  private volatile UserMeetingRatingDAO _userMeetingRatingDAO;

  private volatile UserMeetingRatingCustomFieldDAO _userMeetingRatingCustomFieldDAO;

  private volatile UserMeetingProductDAO _userMeetingProductDao;

  private volatile UserMeetingMediaDAO _userMeetingMediaDao;

  private volatile UserMeetingImageDAO _userMeetingImageDao;

  private volatile UserMeetingCheckinDAO _userMeetingCheckinDAO;

  private volatile UserMeetingMediaInfoDAO _userMeetingMediaInfoDao;

  private volatile UserSessionBasketDAO _userSessionBasketDao;

  private volatile UserSessionBoughtDAO _userSessionBoughtDao;

  private volatile ScanDAO _scanDao;

  private volatile ScanProductDAO _scanProductDao;

  private volatile ScanQuestionFieldDAO _scanQuestionFieldDAO;

  private volatile UserChatCardDAO _userChatCardDAO;

  private volatile UserChatDAO _userChatDAO;

  private volatile UserChatAccountDAO _userChatAccountDAO;

  private volatile UserNotificationDAO _userNotificationDAO;

  private volatile UserScanMeDAO _userScanMeDAO;

  private volatile StandDAO _standDao;

  private volatile TagDAO _tagDao;

  private volatile SessionTypeDAO _sessionTypeDao;

  private volatile SessionRoomDAO _sessionRoomDao;

  private volatile VisitorCategoryDAO _visitorCategoryDao;

  private volatile RelationExhibitorCategoryDAO _relationExhibitorCategoryDao;

  private volatile RelationAccountCategoryOwnDAO _relationAccountCategoryOwnDao;

  private volatile RelationAccountCategoryInterestDAO _relationAccountCategoryInterestDao;

  private volatile UserSessionRatingDAO _userSessionRatingDao;

  /**
   * The tables of the lists and profiles (programme, products, brands, files, tables of meetings,
   * recommendations and the user's marks of them). They are created on open as well when missing,
   * so a database kept from before has them too.
   */
  static final String[] LIST_TABLES = {"tag","session_category","session_type","relation_session_tag","relation_speaker_session","relation_session_moderator","user_session","user_session_progress","user_session_rating","user_product","user_product_progress","custom_field_product","brand","relation_brand_exhibitor","relation_brand_product","user_brand","user_brand_progress","content_media","relation_exhibitor_media","user_content","user_content_progress","exhibitor_category","relation_exhibitor_tag","stand","session_room","meeting_zone","meeting_table","user_recomendations"};

  /**
   * Every statement uses IF NOT EXISTS, so this can run on each open. On a new file it creates the
   * 28 tables of LIST_TABLES and their two indexes; on an existing file it adds only the missing
   * ones and leaves present tables, whatever their columns, as they are.
   */
  static void createListTables(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`id` INTEGER NOT NULL, `title` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `session_category` (`id` INTEGER NOT NULL, `title` TEXT, `color` TEXT, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `session_type` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))");
    // The composite key stores each session and tag pair once, while a session may have many tags
    // and a tag many sessions.
    db.execSQL("CREATE TABLE IF NOT EXISTS `relation_session_tag` (`session` INTEGER NOT NULL, `tag` INTEGER NOT NULL, PRIMARY KEY(`session`, `tag`))");
    // id is stored but is not the key. The key is (speaker, session), so two rows with different
    // ids for the same pair collide.
    db.execSQL("CREATE TABLE IF NOT EXISTS `relation_speaker_session` (`id` INTEGER NOT NULL, `speaker` INTEGER NOT NULL, `session` INTEGER NOT NULL, PRIMARY KEY(`speaker`, `session`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `relation_session_moderator` (`session` INTEGER NOT NULL, `moderator` INTEGER NOT NULL, PRIMARY KEY(`session`, `moderator`))");
    // Like user_product, user_brand, user_content and their _progress tables, this is a set of ids
    // with nothing else stored; each id can appear once.
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_session` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_session_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // Keyed by session alone, so each session holds one rating and one notes value.
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_session_rating` (`session` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `notes` TEXT, PRIMARY KEY(`session`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_product` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_product_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // There is no primary key, so rows are told apart only by SQLite's hidden rowid, and a product
    // may hold any number of rows, even with the same name.
    db.execSQL("CREATE TABLE IF NOT EXISTS `custom_field_product` (`product` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `type` TEXT, `value` TEXT)");
    // Like session, exhibitor and user_meeting, brand requires signature on every insert, while
    // product, sponsor and visitor fall back to '0'.
    db.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `info` TEXT, `signature` TEXT NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `relation_brand_exhibitor` (`exhibitor` INTEGER NOT NULL, `brand` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `brand`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `relation_brand_product` (`product` INTEGER NOT NULL, `brand` INTEGER NOT NULL, PRIMARY KEY(`product`, `brand`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_brand` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_brand_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // position and size are NOT NULL without defaults, so every insert must give them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `content_media` (`id` INTEGER NOT NULL, `title` TEXT, `url` TEXT, `position` INTEGER NOT NULL, `format` TEXT, `size` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `relation_exhibitor_media` (`exhibitor` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `content`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_content` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_content_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // enable_table_meetings defaults to 0, so a row inserted without it reads as false.
    db.execSQL("CREATE TABLE IF NOT EXISTS `exhibitor_category` (`id` INTEGER NOT NULL, `title` TEXT, `enable_table_meetings` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `relation_exhibitor_tag` (`exhibitor` INTEGER NOT NULL, `tag` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `tag`))");
    // hall and exhibitor may be null; index_stand_exhibitor below lets lookups by exhibitor avoid
    // a full scan.
    db.execSQL("CREATE TABLE IF NOT EXISTS `stand` (`id` INTEGER NOT NULL, `title` TEXT, `hall` INTEGER, `exhibitor` INTEGER, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `session_room` (`id` INTEGER NOT NULL, `title` TEXT, `hall` INTEGER, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `meeting_zone` (`id` INTEGER NOT NULL, `title` TEXT, `location` TEXT, `capacity` INTEGER NOT NULL, `color` TEXT, PRIMARY KEY(`id`))");
    // zone, title and server_id carry no foreign key, so nothing here cascades or is checked
    // against another table.
    db.execSQL("CREATE TABLE IF NOT EXISTS `meeting_table` (`id` INTEGER NOT NULL, `zone` INTEGER NOT NULL, `title` TEXT, `server_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // Keyed by kind and kindId together, so the same kindId can appear once per kind, for example
    // once under each of two kinds.
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_recomendations` (`kind` TEXT NOT NULL, `kindId` INTEGER NOT NULL, PRIMARY KEY(`kind`, `kindId`))");
    // The two indexes belong to the list set too, so onOpen restores them along with their tables.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_stand_exhibitor` ON `stand` (`exhibitor`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_meeting_table_zone` ON `meeting_table` (`zone`)");
  }

  /**
   * Appends LIST_TABLES after the given names. Passing 41 names gives an array of 69, with the
   * list tables at positions 41 to 68. The input array is copied, not changed.
   */
  private static String[] __withListTables(final String... tables) {
    final String[] _result = Arrays.copyOf(tables, tables.length + LIST_TABLES.length);
    System.arraycopy(LIST_TABLES, 0, _result, tables.length, LIST_TABLES.length);
    return _result;
  }

  /**
   * Builds the helper Room opens app_data.db with; the callback below decides what happens on
   * create, open, migration and destructive rebuild.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 64 must equal AppDatabase.VERSION; a file below it runs migrations up to it, with
    // Migration63To64 as the last step. The two hash strings after the delegate must equal the
    // hash that createAllTables stores, or the open helper rejects the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(64) {
      // Runs on a file without tables, and again after dropAllTables when Room rebuilds
      // destructively. Tables come first, then the views over them, then the room_master_table row
      // with the identity hash.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Tables
        db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `category` INTEGER, `exhibitor` INTEGER, `location` TEXT, `hall` INTEGER, `price` REAL, `maxTickets` INTEGER, `maxSchedule` INTEGER, `roundTable` INTEGER NOT NULL, `online` INTEGER NOT NULL, `online_type` INTEGER, `online_external` TEXT, `language_id` INTEGER NOT NULL, `language` TEXT, `type_id` INTEGER, `visible_all` INTEGER NOT NULL, `signature` TEXT NOT NULL, `slug` TEXT, `active` INTEGER, `sector` INTEGER, `logo_exist` INTEGER, `isHybrid` INTEGER NOT NULL, `basket_progress` INTEGER NOT NULL, `logo` TEXT DEFAULT NULL, PRIMARY KEY(`id`))");
        // id is already the primary key, and this unique index adds a second, named index on it.
        // The single-column indexes that follow let queries filter and sort session by start, end,
        // title and the other indexed columns without reading every row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_id` ON `session` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_start` ON `session` (`start`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_end` ON `session` (`end`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_title` ON `session` (`title`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_category` ON `session` (`category`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_exhibitor` ON `session` (`exhibitor`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_location` ON `session` (`location`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_hall` ON `session` (`hall`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_slug` ON `session` (`slug`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_active` ON `session` (`active`)");
        // The list tables are created here, before visitor_category. Their place in the order does
        // not matter, since no foreign key points into them.
        createListTables(db);
        // Every flag column is NOT NULL DEFAULT 0, so a category inserted with only id and title
        // has all flags at 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `visitor_category` (`id` INTEGER NOT NULL, `title` TEXT DEFAULT NULL, `hide_meetings` INTEGER NOT NULL DEFAULT 0, `hide_matchmaking` INTEGER NOT NULL DEFAULT 0, `hide_delegates` INTEGER NOT NULL DEFAULT 0, `enable_table_meetings` INTEGER NOT NULL DEFAULT 0, `disable_front_list` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_visitor_category_id` ON `visitor_category` (`id`)");
        // exhibitor is nullable and indexed; partner, enabled, search_mark and both weights
        // default to 0, and signature to '0'.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sponsor` (`id` INTEGER NOT NULL, `title` TEXT DEFAULT NULL, `website` TEXT DEFAULT NULL, `exhibitor` INTEGER DEFAULT NULL, `partner` INTEGER NOT NULL DEFAULT 0, `enabled` INTEGER NOT NULL DEFAULT 0, `search_mark` INTEGER NOT NULL DEFAULT 0, `weight` INTEGER NOT NULL DEFAULT 0, `weight_product` INTEGER NOT NULL DEFAULT 0, `signature` TEXT NOT NULL DEFAULT '0', `logo` TEXT DEFAULT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sponsor_id` ON `sponsor` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sponsor_title` ON `sponsor` (`title`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sponsor_website` ON `sponsor` (`website`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sponsor_exhibitor` ON `sponsor` (`exhibitor`)");
        // Keyed by session alone, so there is one basket row per session, whatever event_id and
        // account_id hold; the unique index repeats that rule under its own name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_session_basket` (`event_id` INTEGER NOT NULL DEFAULT 0, `account_id` INTEGER NOT NULL DEFAULT 0, `session` INTEGER NOT NULL DEFAULT 0, `update_timestamp` INTEGER NOT NULL DEFAULT 0, `id` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`session`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_basket_session` ON `user_session_basket` (`session`)");
        // The same key shape as the basket, one row per session; price, tax, discount and the
        // payment fields may all be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_session_bought` (`id` INTEGER NOT NULL DEFAULT 0, `session` INTEGER NOT NULL DEFAULT 0, `price` REAL DEFAULT NULL, `tax` REAL DEFAULT NULL, `discount` REAL DEFAULT NULL, `discountId` INTEGER DEFAULT NULL, `paymentStatus` INTEGER DEFAULT NULL, `paymentMethod` INTEGER DEFAULT NULL, PRIMARY KEY(`session`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_bought_session` ON `user_session_bought` (`session`)");
        // Keyed by (meeting_id, id). The foreign key deletes a meeting's rows here along with the
        // meeting. Because it is DEFERRABLE INITIALLY DEFERRED, it is checked at commit, so inside
        // a transaction a row may be written before its meeting. It acts only while foreign_keys
        // is on, which onOpen sets.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_media_info` (`meeting_id` INTEGER NOT NULL, `id` INTEGER NOT NULL DEFAULT 0, `url` TEXT DEFAULT NULL, `title` TEXT DEFAULT NULL, `format` TEXT DEFAULT NULL, `size` INTEGER NOT NULL DEFAULT 0, `create_timestamp` INTEGER NOT NULL DEFAULT 0, `state` TEXT NOT NULL DEFAULT '0', `download_id` INTEGER DEFAULT NULL, `download_uri` TEXT DEFAULT NULL, `local_uri` TEXT DEFAULT NULL, `status_id` INTEGER DEFAULT NULL, `reason_id` INTEGER DEFAULT NULL, PRIMARY KEY(`meeting_id`, `id`), FOREIGN KEY(`meeting_id`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_media_info_meeting_id_id` ON `user_meeting_media_info` (`meeting_id`, `id`)");
        // Separate single-column indexes on meeting_id, id and the three download columns let
        // lookups by any one of them avoid a full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_info_meeting_id` ON `user_meeting_media_info` (`meeting_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_info_id` ON `user_meeting_media_info` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_info_download_id` ON `user_meeting_media_info` (`download_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_info_download_uri` ON `user_meeting_media_info` (`download_uri`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_info_local_uri` ON `user_meeting_media_info` (`local_uri`)");
        // By name, meeting_tag counts as a common table, while user_relation_meeting_tag below is
        // a user table; AppDatabase.dropUserTables empties only the latter.
        db.execSQL("CREATE TABLE IF NOT EXISTS `meeting_tag` (`id` INTEGER NOT NULL, `title` TEXT, `type` INTEGER, `image` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_meeting_tag_id` ON `meeting_tag` (`id`)");
        // Only meeting carries a foreign key, so deleting a meeting removes its pairs at commit;
        // tag is not checked against any table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_relation_meeting_tag` (`meeting` INTEGER NOT NULL, `tag` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `tag`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_relation_meeting_tag_meeting_tag` ON `user_relation_meeting_tag` (`meeting`, `tag`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_relation_meeting_tag_meeting` ON `user_relation_meeting_tag` (`meeting`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_relation_meeting_tag_tag` ON `user_relation_meeting_tag` (`tag`)");
        // scan_id may be null. With AUTOINCREMENT, ids of deleted scans are not handed out again
        // while sqlite_sequence keeps its counter. hot, category, lead and sendProgress default to
        // 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scan_store` (`event` INTEGER NOT NULL, `place` INTEGER NOT NULL, `user` INTEGER NOT NULL, `token` TEXT NOT NULL, `scan_id` INTEGER DEFAULT NULL, `time` INTEGER NOT NULL, `account` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `hot` INTEGER NOT NULL DEFAULT 0, `statusNew` INTEGER DEFAULT NULL, `note` TEXT DEFAULT NULL, `contacted` INTEGER DEFAULT NULL, `category` INTEGER NOT NULL DEFAULT 0, `lead` INTEGER NOT NULL DEFAULT 0, `file` TEXT DEFAULT NULL, `sendProgress` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_store_id` ON `scan_store` (`id`)");
        // A barcode scanned by the same user and account at time 100 and again at 200 gives two
        // rows. A second insert with the same event, user, time 100, account and barcode breaks
        // this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_store_event_user_time_account_barcode` ON `scan_store` (`event`, `user`, `time`, `account`, `barcode`)");
        // Every column except id has a default, so a product can be inserted with its id alone;
        // signature then reads '0' and is_sponsored 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER NOT NULL, `exhibitor` INTEGER DEFAULT NULL, `title` TEXT DEFAULT NULL, `description` TEXT DEFAULT NULL, `video_type` INTEGER DEFAULT NULL, `video_embed` TEXT DEFAULT NULL, `video_url` TEXT DEFAULT NULL, `slug` TEXT DEFAULT NULL, `is_sponsored` INTEGER NOT NULL DEFAULT 0, `logo` TEXT DEFAULT NULL, `signature` TEXT NOT NULL DEFAULT '0', PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_id` ON `product` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_exhibitor` ON `product` (`exhibitor`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_title` ON `product` (`title`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_slug` ON `product` (`slug`)");
        // Rows hang off scan_store through parent_id and are deleted with their scan, checked at
        // commit.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_scan_question_field` (`parent_id` INTEGER NOT NULL DEFAULT 0, `scan_id` INTEGER DEFAULT NULL, `name` TEXT NOT NULL DEFAULT '', `value` TEXT NOT NULL DEFAULT '', `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `scan_store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // One row per parent, scan_id and name. SQLite treats NULLs as distinct in a unique index,
        // so two rows with a null scan_id and the same parent and name do not collide.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_scan_question_field_parent_id_scan_id_name` ON `user_scan_question_field` (`parent_id`, `scan_id`, `name`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_scan_question_field_parent_id` ON `user_scan_question_field` (`parent_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_scan_question_field_name` ON `user_scan_question_field` (`name`)");
        // id is both part of the key and the foreign key to scan_store, so a scan lists each
        // product once, and its rows are deleted with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scan_product` (`id` INTEGER NOT NULL, `product` INTEGER NOT NULL, PRIMARY KEY(`id`, `product`), FOREIGN KEY(`id`) REFERENCES `scan_store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_product_id_product` ON `scan_product` (`id`, `product`)");
        // The five views select every column of this table and add items to each row; parent may
        // be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `title` TEXT, `parent` INTEGER, PRIMARY KEY(`id`))");
        // The same time range can be stored once per keyHash.
        db.execSQL("CREATE TABLE IF NOT EXISTS `meeting_available` (`keyHash` INTEGER NOT NULL, `time_from` INTEGER NOT NULL, `time_to` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`keyHash`, `time_from`, `time_to`))");
        // The key is the table's own id, so a product and category pair is not unique by itself; a
        // pair stored under two ids is counted twice by the product views.
        db.execSQL("CREATE TABLE IF NOT EXISTS `relation_product_category` (`id` INTEGER NOT NULL, `product` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `relation_product_image` (`product` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`product`, `content`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `relation_product_media` (`product` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`product`, `content`))");
        // The key lists speaker before roundtable, the reverse of the column order, so the key's
        // index serves lookups by speaker.
        db.execSQL("CREATE TABLE IF NOT EXISTS `relation_table_speaker` (`roundtable` INTEGER NOT NULL, `speaker` INTEGER NOT NULL, PRIMARY KEY(`speaker`, `roundtable`))");
        // message_enable and meeting_enable default to 1. speaker, moderator and buyer have no
        // default and must be given. photo defaults to null and signature to '0'. Lookups by
        // exhibitor_id and bar_code are indexed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `visitor` (`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `company` TEXT, `position` TEXT, `country_id` INTEGER, `country` TEXT, `city` TEXT, `address` TEXT, `photo` TEXT DEFAULT NULL, `bar_code` TEXT, `ext_barcode` TEXT, `email` TEXT, `phone` TEXT, `website` TEXT, `message` TEXT, `slug` TEXT, `category_id` INTEGER, `exhibitor_id` INTEGER, `exhibitor_role` TEXT, `roles` TEXT, `speaker` INTEGER NOT NULL, `moderator` INTEGER NOT NULL, `buyer` INTEGER NOT NULL, `message_enable` INTEGER NOT NULL DEFAULT 1, `meeting_enable` INTEGER NOT NULL DEFAULT 1, `social_links` TEXT, `signature` TEXT NOT NULL DEFAULT '0', PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_visitor_id` ON `visitor` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_exhibitor_id` ON `visitor` (`exhibitor_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_visitor_bar_code` ON `visitor` (`bar_code`)");
        // The key is (hash, filter); the index on hash alone serves lookups by hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS `link_hash` (`hash` TEXT NOT NULL, `filter` TEXT NOT NULL, PRIMARY KEY(`hash`, `filter`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_link_hash_hash` ON `link_hash` (`hash`)");
        // Of the tables named after meetings, only user_meeting_media_info and
        // user_relation_meeting_tag are tied to this table by a foreign key. The host, guest,
        // product, image, media, checkin, rating and rating field tables keep their rows when a
        // meeting is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting` (`id` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `type` TEXT, `host` INTEGER, `guest` INTEGER, `subject` TEXT, `description` TEXT, `location` TEXT, `start` INTEGER, `end` INTEGER, `status` TEXT, `online` INTEGER NOT NULL, `table_id` INTEGER, `signature` TEXT NOT NULL, `admin` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_id` ON `user_meeting` (`id`)");
        // is_new and signature are required, without defaults; account is indexed for lookups by
        // account.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exhibitor` (`id` INTEGER NOT NULL, `account` INTEGER, `company` TEXT, `country` TEXT, `country_id` INTEGER, `city` TEXT, `address` TEXT, `category_id` INTEGER, `parent` INTEGER, `external_id` TEXT, `logo` TEXT, `is_new` INTEGER NOT NULL, `signature` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exhibitor_id` ON `exhibitor` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_exhibitor_account` ON `exhibitor` (`account`)");
        // The key is the table's own id, with an index on each side of the pair; the two exhibitor
        // category views join through this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `relation_exhibitor_category` (`id` INTEGER NOT NULL, `exhibitor` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_exhibitor` ON `relation_exhibitor_category` (`exhibitor`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_category` ON `relation_exhibitor_category` (`category`)");
        // brand_category counts through this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `relation_brand_category` (`brand` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`brand`, `category`))");
        // Host and guest relations are keyed by (meeting, account) and indexed by account, so
        // finding the meetings of one account needs no scan.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_host_relation` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `account`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_host_relation_account` ON `user_meeting_host_relation` (`account`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_guest_relation` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `account`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_meeting_guest_relation_account` ON `user_meeting_guest_relation` (`account`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_product` (`meeting` INTEGER NOT NULL, `product` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `product`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_image` (`meeting` INTEGER NOT NULL, `image` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `image`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_media` (`meeting` INTEGER NOT NULL, `media` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `media`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_checkin` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `account`))");
        // Keyed by meeting alone, so there is one rating per meeting even though account is
        // stored. like defaults to 2, and rate and notTakePlace default to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_rating` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, `rate` INTEGER NOT NULL DEFAULT 0, `like` INTEGER NOT NULL DEFAULT 2, `notes` TEXT, `notTakePlace` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`meeting`))");
        // Keyed by meeting, account and fieldName, so each account keeps one value per field of a
        // meeting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_meeting_rating_field` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, `fieldName` TEXT NOT NULL, `friendlyName` TEXT, `fieldType` TEXT, `fieldText` TEXT, PRIMARY KEY(`meeting`, `account`, `fieldName`))");
        // The own and interest relations share the (account, category) key and are indexed by
        // category for lookups from a category.
        db.execSQL("CREATE TABLE IF NOT EXISTS `relation_visitor_category_own` (`account` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`account`, `category`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_visitor_category_own_category` ON `relation_visitor_category_own` (`category`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `relation_visitor_category_interest` (`account` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`account`, `category`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_relation_visitor_category_interest_category` ON `relation_visitor_category_interest` (`category`)");
        // Like user_product, a set of ids. exhibitor_product_favorite_category matches
        // user_connection.id against exhibitor.account.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_connection` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_account_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is text here; is_created and to_delete default to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_chat_card` (`id` TEXT NOT NULL, `name` TEXT, `type` TEXT, `is_group` INTEGER, `is_created` INTEGER NOT NULL DEFAULT 0, `time` INTEGER, `to_delete` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Keyed by uuid, with the numeric id nullable and indexed. correspondent is required and
        // indexed, so the rows of one correspondent are found without a scan. The two progress
        // flags and is_read default to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_chat_message` (`uuid` TEXT NOT NULL, `id` INTEGER, `correspondent` TEXT NOT NULL, `sender` INTEGER, `sender_title` TEXT, `message` TEXT, `time` INTEGER, `direction` INTEGER, `system_type` INTEGER NOT NULL DEFAULT 0, `is_read` INTEGER NOT NULL DEFAULT 0, `read_send_progress` INTEGER NOT NULL DEFAULT 0, `send_progress` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_chat_message_correspondent` ON `user_chat_message` (`correspondent`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_chat_message_id` ON `user_chat_message` (`id`)");
        // Keyed by (correspondent, id) and indexed by id, so an account id can appear under
        // several correspondents.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_chat_account` (`correspondent` TEXT NOT NULL, `id` INTEGER NOT NULL, `role` TEXT, `type` TEXT, PRIMARY KEY(`correspondent`, `id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_chat_account_id` ON `user_chat_account` (`id`)");
        // is_read defaults to 0, so a new row reads as unread until set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_notification` (`id` INTEGER NOT NULL, `uuid` TEXT, `title` TEXT, `message` TEXT, `time` INTEGER, `action` TEXT, `action_value` TEXT, `type` TEXT, `is_read` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_scanned_me` (`id` INTEGER NOT NULL, `account` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Views, as Migration63To64 leaves them
        db.execSQL("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
        // Counts only linked exhibitors whose account is in user_connection. Example: exhibitors 1
        // and 2 linked, with accounts 10 and 11, and user_connection holding 11, give items 1.
        db.execSQL("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
        // The same count for products, through relation_product_category.
        db.execSQL("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
        // Counts the category's products whose id is in user_product; any other product adds 0.
        db.execSQL("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
        // Counts brands through relation_brand_category, in the same way.
        db.execSQL("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
        // room_master_table holds the identity hash, which the open helper compares with its two
        // hash arguments on every later open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4a1c2f0b6e84c7f9a3e5d2c1b0a6f64')");
      }

      // Used by the destructive fallback before createAllTables runs again. It drops the views
      // first, then session, the list tables and the rest, the same 69 tables createAllTables
      // makes, scans included, and finally notifies the builder callbacks.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP VIEW IF EXISTS `exhibitor_product_category`");
        db.execSQL("DROP VIEW IF EXISTS `exhibitor_product_favorite_category`");
        db.execSQL("DROP VIEW IF EXISTS `product_category`");
        db.execSQL("DROP VIEW IF EXISTS `product_favorite_category`");
        db.execSQL("DROP VIEW IF EXISTS `brand_category`");
        db.execSQL("DROP TABLE IF EXISTS `session`");
        // LIST_TABLES is dropped at the same point in the order where createAllTables creates it,
        // right after session.
        for (String _table : LIST_TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        db.execSQL("DROP TABLE IF EXISTS `visitor_category`");
        db.execSQL("DROP TABLE IF EXISTS `sponsor`");
        db.execSQL("DROP TABLE IF EXISTS `user_session_basket`");
        db.execSQL("DROP TABLE IF EXISTS `user_session_bought`");
        db.execSQL("DROP TABLE IF EXISTS `user_meeting_media_info`");
        db.execSQL("DROP TABLE IF EXISTS `meeting_tag`");
        db.execSQL("DROP TABLE IF EXISTS `user_relation_meeting_tag`");
        db.execSQL("DROP TABLE IF EXISTS `scan_store`");
        db.execSQL("DROP TABLE IF EXISTS `product`");
        db.execSQL("DROP TABLE IF EXISTS `user_scan_question_field`");
        db.execSQL("DROP TABLE IF EXISTS `scan_product`");
        db.execSQL("DROP TABLE IF EXISTS `category`");
        db.execSQL("DROP TABLE IF EXISTS `meeting_available`");
        db.execSQL("DROP TABLE IF EXISTS `relation_product_category`");
        db.execSQL("DROP TABLE IF EXISTS `relation_product_image`");
        db.execSQL("DROP TABLE IF EXISTS `relation_product_media`");
        db.execSQL("DROP TABLE IF EXISTS `relation_table_speaker`");
        db.execSQL("DROP TABLE IF EXISTS `visitor`");
        db.execSQL("DROP TABLE IF EXISTS `link_hash`");
        db.execSQL("DROP TABLE IF EXISTS `user_meeting`");
        db.execSQL("DROP TABLE IF EXISTS `exhibitor`");
        db.execSQL("DROP TABLE IF EXISTS `relation_exhibitor_category`");
        db.execSQL("DROP TABLE IF EXISTS `relation_brand_category`");
        db.execSQL("DROP TABLE IF EXISTS `user_meeting_host_relation`");
        db.execSQL("DROP TABLE IF EXISTS `user_meeting_guest_relation`");
        db.execSQL("DROP TABLE IF EXISTS `user_meeting_product`");
        db.execSQL("DROP TABLE IF EXISTS `user_meeting_image`");
        db.execSQL("DROP TABLE IF EXISTS `user_meeting_media`");
        db.execSQL("DROP TABLE IF EXISTS `user_meeting_checkin`");
        db.execSQL("DROP TABLE IF EXISTS `user_meeting_rating`");
        db.execSQL("DROP TABLE IF EXISTS `user_meeting_rating_field`");
        db.execSQL("DROP TABLE IF EXISTS `relation_visitor_category_own`");
        db.execSQL("DROP TABLE IF EXISTS `relation_visitor_category_interest`");
        db.execSQL("DROP TABLE IF EXISTS `user_connection`");
        db.execSQL("DROP TABLE IF EXISTS `user_account_progress`");
        db.execSQL("DROP TABLE IF EXISTS `user_chat_card`");
        db.execSQL("DROP TABLE IF EXISTS `user_chat_message`");
        db.execSQL("DROP TABLE IF EXISTS `user_chat_account`");
        db.execSQL("DROP TABLE IF EXISTS `user_notification`");
        db.execSQL("DROP TABLE IF EXISTS `user_scanned_me`");
        // Each builder callback is told only after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a new file; it only forwards the call to the builder
      // callbacks.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration. Foreign keys go on first, so later work
      // on this connection enforces the cascades. Missing list tables are created next, so every
      // table the tracker names exists. Only then does tracking start and the callbacks run.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        // The scan and meeting tables cascade their deletions through foreign keys.
        db.execSQL("PRAGMA foreign_keys = ON");
        // A file kept from before gains any list table it lacks here, without a migration step.
        createListTables(db);
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to redo after migrations; onOpen runs next and adds any list table a migration
      // left out.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Room asks this after a create or migration. Because every file passes, a table's columns
      // after a migration are whatever that migration made them.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d4a1c2f0b6e84c7f9a3e5d2c1b0a6f64", "d4a1c2f0b6e84c7f9a3e5d2c1b0a6f64");
    // The factory from the builder supplies the SQLite helper; config.name is the NAME set in
    // AppDatabase.invoke.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    .name(config.name)
    .callback(_openCallback)
    .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The views are not observed, so only the tables are named.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty: there is no FTS table whose shadow tables would need mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 41 tables named here plus the 28 of LIST_TABLES, 69 in all. Room rejects an observer for
    // any other name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, __withListTables("session","visitor_category","sponsor","user_session_basket","user_session_bought","user_meeting_media_info","meeting_tag","user_relation_meeting_tag","scan_store","product","user_scan_question_field","scan_product","category","meeting_available","relation_product_category","relation_product_image","relation_product_media","relation_table_speaker","visitor","link_hash","user_meeting","exhibitor","relation_exhibitor_category","relation_brand_category","user_meeting_host_relation","user_meeting_guest_relation","user_meeting_product","user_meeting_image","user_meeting_media","user_meeting_checkin","user_meeting_rating","user_meeting_rating_field","relation_visitor_category_own","relation_visitor_category_interest","user_connection","user_account_progress","user_chat_card","user_chat_message","user_chat_account","user_notification","user_scanned_me"));
  }

  /**
   * Empties every table, scans included, unlike AppDatabase.dropAllTables, which keeps them.
   * Neither touches room_master_table. The times in AppDatabase and in the preferences stay as
   * they are, so a full reload also needs clearAllTime. Throws when called on the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // super.beginTransaction goes through RoomDatabase, so the invalidation tracker sees these
      // deletes and notifies observers after the commit.
      super.beginTransaction();
      // Foreign key checks wait until commit, so the order of the DELETE statements cannot fail a
      // check midway; the cascades still remove child rows.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The same 69 names as the tracker; a table left out of this list would keep its rows.
      for (String _table : __withListTables("session","visitor_category","sponsor","user_session_basket","user_session_bought","user_meeting_media_info","meeting_tag","user_relation_meeting_tag","scan_store","product","user_scan_question_field","scan_product","category","meeting_available","relation_product_category","relation_product_image","relation_product_media","relation_table_speaker","visitor","link_hash","user_meeting","exhibitor","relation_exhibitor_category","relation_brand_category","user_meeting_host_relation","user_meeting_guest_relation","user_meeting_product","user_meeting_image","user_meeting_media","user_meeting_checkin","user_meeting_rating","user_meeting_rating_field","relation_visitor_category_own","relation_visitor_category_interest","user_connection","user_account_progress","user_chat_card","user_chat_message","user_chat_account","user_notification","user_scanned_me")) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Outside the transaction, a full checkpoint writes the WAL back into the main file before
      // VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this method ran inside a caller's
      // transaction, that outer transaction is still open here, and the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the provided converters its implementation needs; Room checks at
    // build time that each one was supplied. The 44 entries match the 44 DAO accessors.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountDAO.class, AccountDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinkHashDAO.class, LinkHashDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDAO.class, CategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SponsorDAO.class, SponsorDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDAO.class, SessionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExhibitorDAO.class, ExhibitorDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDAO.class, ProductDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandDAO.class, BrandDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentDAO.class, ContentDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeetingZoneDAO.class, MeetingZoneDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationProductCategoryDAO.class, RelationProductCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationProductImageDAO.class, RelationProductImageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationProductMediaDAO.class, RelationProductMediaDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationRoundtableSpeakerDAO.class, RelationRoundtableSpeakerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeetingAvailableTimeDAO.class, MeetingAvailableTimeDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingDAO.class, UserMeetingDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingHostRelationDAO.class, UserMeetingHostRelationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingGuestRelationDAO.class, UserMeetingGuestRelationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingRatingDAO.class, UserMeetingRatingDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingRatingCustomFieldDAO.class, UserMeetingRatingCustomFieldDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingProductDAO.class, UserMeetingProductDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingMediaDAO.class, UserMeetingMediaDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingImageDAO.class, UserMeetingImageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingCheckinDAO.class, UserMeetingCheckinDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserMeetingMediaInfoDAO.class, UserMeetingMediaInfoDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSessionBasketDAO.class, UserSessionBasketDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSessionBoughtDAO.class, UserSessionBoughtDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanDAO.class, ScanDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanProductDAO.class, ScanProductDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserChatCardDAO.class, UserChatCardDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserChatDAO.class, UserChatDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserChatAccountDAO.class, UserChatAccountDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserNotificationDAO.class, UserNotificationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserScanMeDAO.class, UserScanMeDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(StandDAO.class, StandDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDAO.class, TagDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionTypeDAO.class, SessionTypeDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionRoomDAO.class, SessionRoomDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(VisitorCategoryDAO.class, VisitorCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationExhibitorCategoryDAO.class, RelationExhibitorCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationAccountCategoryOwnDAO.class, RelationAccountCategoryOwnDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationAccountCategoryInterestDAO.class, RelationAccountCategoryInterestDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSessionRatingDAO.class, UserSessionRatingDAO_Impl.getRequiredConverters());
    // The scan question DAO is implemented by ScanQuestionFieldDAO_AppDatabase_Impl, the same
    // class scanQuestionFieldDAO() builds, so the two must change together.
    _typeConvertersMap.put(ScanQuestionFieldDAO.class, ScanQuestionFieldDAO_AppDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration step asks for a spec, and getAutoMigrations does not read the map
    // it is given.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Twelve steps, each from one version to the next, covering 51 through 63. Together with
    // Migration63To64 from AppDatabase.invoke, a file at any version from 51 on reaches 64 without
    // the destructive fallback.
    return Arrays.asList(new AppDatabase_AutoMigration_51_52_Impl(), new AppDatabase_AutoMigration_52_53_Impl(),
        new AppDatabase_AutoMigration_53_54_Impl(), new AppDatabase_AutoMigration_54_55_Impl(),
        new AppDatabase_AutoMigration_55_56_Impl(), new AppDatabase_AutoMigration_56_57_Impl(),
        new AppDatabase_AutoMigration_57_58_Impl(), new AppDatabase_AutoMigration_58_59_Impl(),
        new AppDatabase_AutoMigration_59_60_Impl(), new AppDatabase_AutoMigration_60_61_Impl(),
        new AppDatabase_AutoMigration_61_62_Impl(), new AppDatabase_AutoMigration_62_63_Impl());
  }

  /**
   * Double-checked creation. After the first call, the unlocked read returns the cached DAO. Only
   * the first callers take the lock, and the second null check inside it keeps two threads from
   * both building one.
   */
  @Override
  public AccountDAO accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDAO_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  /**
   * Every accessor locks the database object itself, so a thread building one DAO briefly holds up
   * the first call of any other accessor, but not later calls.
   */
  @Override
  public LinkHashDAO linkHashDao() {
    if (_linkHashDao != null) {
      return _linkHashDao;
    } else {
      synchronized(this) {
        if(_linkHashDao == null) {
          _linkHashDao = new LinkHashDAO_Impl(this);
        }
        return _linkHashDao;
      }
    }
  }

  /**
   * The DAO is built with this database object and kept for its whole life. clearAllTables and the
   * drop methods delete rows only, so the cached instance stays in use after them.
   */
  @Override
  public CategoryDAO categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDAO_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * No DAO exists before its first request, so an accessor that is never called builds nothing.
   */
  @Override
  public SponsorDAO sponsorDao() {
    if (_sponsorDao != null) {
      return _sponsorDao;
    } else {
      synchronized(this) {
        if(_sponsorDao == null) {
          _sponsorDao = new SponsorDAO_Impl(this);
        }
        return _sponsorDao;
      }
    }
  }

  @Override
  public SessionDAO sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDAO_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public ExhibitorDAO exhibitorDao() {
    if (_exhibitorDao != null) {
      return _exhibitorDao;
    } else {
      synchronized(this) {
        if(_exhibitorDao == null) {
          _exhibitorDao = new ExhibitorDAO_Impl(this);
        }
        return _exhibitorDao;
      }
    }
  }

  @Override
  public ProductDAO productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDAO_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public BrandDAO brandDao() {
    if (_brandDao != null) {
      return _brandDao;
    } else {
      synchronized(this) {
        if(_brandDao == null) {
          _brandDao = new BrandDAO_Impl(this);
        }
        return _brandDao;
      }
    }
  }

  @Override
  public ContentDAO contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDAO_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  @Override
  public MeetingZoneDAO meetingZoneDao() {
    if (_meetingZoneDao != null) {
      return _meetingZoneDao;
    } else {
      synchronized(this) {
        if(_meetingZoneDao == null) {
          _meetingZoneDao = new MeetingZoneDAO_Impl(this);
        }
        return _meetingZoneDao;
      }
    }
  }


  @Override
  public RelationProductCategoryDAO relationProductCategoryDao() {
    if (_relationProductCategoryDao != null) {
      return _relationProductCategoryDao;
    } else {
      synchronized(this) {
        if(_relationProductCategoryDao == null) {
          _relationProductCategoryDao = new RelationProductCategoryDAO_Impl(this);
        }
        return _relationProductCategoryDao;
      }
    }
  }

  @Override
  public RelationProductImageDAO relationProductImageDao() {
    if (_relationProductImageDao != null) {
      return _relationProductImageDao;
    } else {
      synchronized(this) {
        if(_relationProductImageDao == null) {
          _relationProductImageDao = new RelationProductImageDAO_Impl(this);
        }
        return _relationProductImageDao;
      }
    }
  }

  @Override
  public RelationProductMediaDAO relationProductMediaDao() {
    if (_relationProductMediaDao != null) {
      return _relationProductMediaDao;
    } else {
      synchronized(this) {
        if(_relationProductMediaDao == null) {
          _relationProductMediaDao = new RelationProductMediaDAO_Impl(this);
        }
        return _relationProductMediaDao;
      }
    }
  }

  @Override
  public RelationRoundtableSpeakerDAO relationRoundtableSpeakerDao() {
    if (_relationRoundtableSpeakerDao != null) {
      return _relationRoundtableSpeakerDao;
    } else {
      synchronized(this) {
        if(_relationRoundtableSpeakerDao == null) {
          _relationRoundtableSpeakerDao = new RelationRoundtableSpeakerDAO_Impl(this);
        }
        return _relationRoundtableSpeakerDao;
      }
    }
  }

  @Override
  public MeetingAvailableTimeDAO meetingAvailableTimeDao() {
    if (_meetingAvailableTimeDao != null) {
      return _meetingAvailableTimeDao;
    } else {
      synchronized(this) {
        if(_meetingAvailableTimeDao == null) {
          _meetingAvailableTimeDao = new MeetingAvailableTimeDAO_Impl(this);
        }
        return _meetingAvailableTimeDao;
      }
    }
  }

  /**
   * Field and accessor names follow the abstract functions in AppDatabase, including their mixed
   * Dao and DAO spelling; each override must match that spelling exactly.
   */
  @Override
  public UserMeetingDAO userMeetingDAO() {
    if (_userMeetingDAO != null) {
      return _userMeetingDAO;
    } else {
      synchronized(this) {
        if(_userMeetingDAO == null) {
          _userMeetingDAO = new UserMeetingDAO_Impl(this);
        }
        return _userMeetingDAO;
      }
    }
  }

  @Override
  public UserMeetingHostRelationDAO userMeetingHostRelationDAO() {
    if (_userMeetingHostRelationDAO != null) {
      return _userMeetingHostRelationDAO;
    } else {
      synchronized(this) {
        if(_userMeetingHostRelationDAO == null) {
          _userMeetingHostRelationDAO = new UserMeetingHostRelationDAO_Impl(this);
        }
        return _userMeetingHostRelationDAO;
      }
    }
  }

  @Override
  public UserMeetingGuestRelationDAO userMeetingGuestRelationDAO() {
    if (_userMeetingGuestRelationDAO != null) {
      return _userMeetingGuestRelationDAO;
    } else {
      synchronized(this) {
        if(_userMeetingGuestRelationDAO == null) {
          _userMeetingGuestRelationDAO = new UserMeetingGuestRelationDAO_Impl(this);
        }
        return _userMeetingGuestRelationDAO;
      }
    }
  }

  /**
   * Declared before userMeetingRatingDAO, unlike in AppDatabase; the order of the accessors has no
   * effect.
   */
  @Override
  public UserMeetingRatingCustomFieldDAO userMeetingRatingCustomFieldDAO() {
    if (_userMeetingRatingCustomFieldDAO != null) {
      return _userMeetingRatingCustomFieldDAO;
    } else {
      synchronized(this) {
        if(_userMeetingRatingCustomFieldDAO == null) {
          _userMeetingRatingCustomFieldDAO = new UserMeetingRatingCustomFieldDAO_Impl(this);
        }
        return _userMeetingRatingCustomFieldDAO;
      }
    }
  }

  @Override
  public UserMeetingRatingDAO userMeetingRatingDAO() {
    if (_userMeetingRatingDAO != null) {
      return _userMeetingRatingDAO;
    } else {
      synchronized(this) {
        if(_userMeetingRatingDAO == null) {
          _userMeetingRatingDAO = new UserMeetingRatingDAO_Impl(this);
        }
        return _userMeetingRatingDAO;
      }
    }
  }

  @Override
  public UserMeetingProductDAO userMeetingProductDao() {
    if (_userMeetingProductDao != null) {
      return _userMeetingProductDao;
    } else {
      synchronized(this) {
        if(_userMeetingProductDao == null) {
          _userMeetingProductDao = new UserMeetingProductDAO_Impl(this);
        }
        return _userMeetingProductDao;
      }
    }
  }

  @Override
  public UserMeetingMediaDAO userMeetingMediaDao() {
    if (_userMeetingMediaDao != null) {
      return _userMeetingMediaDao;
    } else {
      synchronized(this) {
        if(_userMeetingMediaDao == null) {
          _userMeetingMediaDao = new UserMeetingMediaDAO_Impl(this);
        }
        return _userMeetingMediaDao;
      }
    }
  }

  @Override
  public UserMeetingImageDAO userMeetingImageDao() {
    if (_userMeetingImageDao != null) {
      return _userMeetingImageDao;
    } else {
      synchronized(this) {
        if(_userMeetingImageDao == null) {
          _userMeetingImageDao = new UserMeetingImageDAO_Impl(this);
        }
        return _userMeetingImageDao;
      }
    }
  }

  @Override
  public UserMeetingCheckinDAO userMeetingCheckinDAO() {
    if (_userMeetingCheckinDAO != null) {
      return _userMeetingCheckinDAO;
    } else {
      synchronized(this) {
        if(_userMeetingCheckinDAO == null) {
          _userMeetingCheckinDAO = new UserMeetingCheckinDAO_Impl(this);
        }
        return _userMeetingCheckinDAO;
      }
    }
  }

  @Override
  public UserMeetingMediaInfoDAO userMeetingMediaInfoDao() {
    if (_userMeetingMediaInfoDao != null) {
      return _userMeetingMediaInfoDao;
    } else {
      synchronized(this) {
        if(_userMeetingMediaInfoDao == null) {
          _userMeetingMediaInfoDao = new UserMeetingMediaInfoDAO_Impl(this);
        }
        return _userMeetingMediaInfoDao;
      }
    }
  }

  @Override
  public UserSessionBasketDAO userSessionBasketDao() {
    if (_userSessionBasketDao != null) {
      return _userSessionBasketDao;
    } else {
      synchronized(this) {
        if(_userSessionBasketDao == null) {
          _userSessionBasketDao = new UserSessionBasketDAO_Impl(this);
        }
        return _userSessionBasketDao;
      }
    }
  }

  @Override
  public UserSessionBoughtDAO userSessionBoughtDao() {
    if (_userSessionBoughtDao != null) {
      return _userSessionBoughtDao;
    } else {
      synchronized(this) {
        if(_userSessionBoughtDao == null) {
          _userSessionBoughtDao = new UserSessionBoughtDAO_Impl(this);
        }
        return _userSessionBoughtDao;
      }
    }
  }

  /**
   * scan_store, scan_product and user_scan_question_field, the tables SCAN_TABLES names, live in
   * this same file; clearAllTables empties them, while the drop methods in AppDatabase keep them.
   */
  @Override
  public ScanDAO scanDao() {
    if (_scanDao != null) {
      return _scanDao;
    } else {
      synchronized(this) {
        if(_scanDao == null) {
          _scanDao = new ScanDAO_Impl(this);
        }
        return _scanDao;
      }
    }
  }

  @Override
  public ScanProductDAO scanProductDao() {
    if (_scanProductDao != null) {
      return _scanProductDao;
    } else {
      synchronized(this) {
        if(_scanProductDao == null) {
          _scanProductDao = new ScanProductDAO_Impl(this);
        }
        return _scanProductDao;
      }
    }
  }

  /**
   * Builds ScanQuestionFieldDAO_AppDatabase_Impl, the class whose converters
   * getRequiredTypeConverters lists for this interface.
   */
  @Override
  public ScanQuestionFieldDAO scanQuestionFieldDAO() {
    if (_scanQuestionFieldDAO != null) {
      return _scanQuestionFieldDAO;
    } else {
      synchronized(this) {
        if(_scanQuestionFieldDAO == null) {
          _scanQuestionFieldDAO = new ScanQuestionFieldDAO_AppDatabase_Impl(this);
        }
        return _scanQuestionFieldDAO;
      }
    }
  }

  @Override
  public UserChatCardDAO userChatCardDAO() {
    if (_userChatCardDAO != null) {
      return _userChatCardDAO;
    } else {
      synchronized(this) {
        if(_userChatCardDAO == null) {
          _userChatCardDAO = new UserChatCardDAO_Impl(this);
        }
        return _userChatCardDAO;
      }
    }
  }

  @Override
  public UserChatDAO userChatDAO() {
    if (_userChatDAO != null) {
      return _userChatDAO;
    } else {
      synchronized(this) {
        if(_userChatDAO == null) {
          _userChatDAO = new UserChatDAO_Impl(this);
        }
        return _userChatDAO;
      }
    }
  }

  @Override
  public UserChatAccountDAO userChatAccountDAO() {
    if (_userChatAccountDAO != null) {
      return _userChatAccountDAO;
    } else {
      synchronized(this) {
        if(_userChatAccountDAO == null) {
          _userChatAccountDAO = new UserChatAccountDAO_Impl(this);
        }
        return _userChatAccountDAO;
      }
    }
  }

  @Override
  public UserNotificationDAO userNotificationDAO() {
    if (_userNotificationDAO != null) {
      return _userNotificationDAO;
    } else {
      synchronized(this) {
        if(_userNotificationDAO == null) {
          _userNotificationDAO = new UserNotificationDAO_Impl(this);
        }
        return _userNotificationDAO;
      }
    }
  }

  @Override
  public UserScanMeDAO userScanMeDAO() {
    if (_userScanMeDAO != null) {
      return _userScanMeDAO;
    } else {
      synchronized(this) {
        if(_userScanMeDAO == null) {
          _userScanMeDAO = new UserScanMeDAO_Impl(this);
        }
        return _userScanMeDAO;
      }
    }
  }

  @Override
  public StandDAO standDao() {
    if (_standDao != null) {
      return _standDao;
    } else {
      synchronized(this) {
        if(_standDao == null) {
          _standDao = new StandDAO_Impl(this);
        }
        return _standDao;
      }
    }
  }

  @Override
  public TagDAO tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDAO_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public SessionTypeDAO sessionTypeDao() {
    if (_sessionTypeDao != null) {
      return _sessionTypeDao;
    } else {
      synchronized(this) {
        if(_sessionTypeDao == null) {
          _sessionTypeDao = new SessionTypeDAO_Impl(this);
        }
        return _sessionTypeDao;
      }
    }
  }

  @Override
  public SessionRoomDAO sessionRoomDao() {
    if (_sessionRoomDao != null) {
      return _sessionRoomDao;
    } else {
      synchronized(this) {
        if(_sessionRoomDao == null) {
          _sessionRoomDao = new SessionRoomDAO_Impl(this);
        }
        return _sessionRoomDao;
      }
    }
  }

  @Override
  public VisitorCategoryDAO visitorCategoryDao() {
    if (_visitorCategoryDao != null) {
      return _visitorCategoryDao;
    } else {
      synchronized(this) {
        if(_visitorCategoryDao == null) {
          _visitorCategoryDao = new VisitorCategoryDAO_Impl(this);
        }
        return _visitorCategoryDao;
      }
    }
  }

  @Override
  public RelationExhibitorCategoryDAO relationExhibitorCategoryDao() {
    if (_relationExhibitorCategoryDao != null) {
      return _relationExhibitorCategoryDao;
    } else {
      synchronized(this) {
        if(_relationExhibitorCategoryDao == null) {
          _relationExhibitorCategoryDao = new RelationExhibitorCategoryDAO_Impl(this);
        }
        return _relationExhibitorCategoryDao;
      }
    }
  }

  @Override
  public RelationAccountCategoryOwnDAO relationAccountCategoryOwnDao() {
    if (_relationAccountCategoryOwnDao != null) {
      return _relationAccountCategoryOwnDao;
    } else {
      synchronized(this) {
        if(_relationAccountCategoryOwnDao == null) {
          _relationAccountCategoryOwnDao = new RelationAccountCategoryOwnDAO_Impl(this);
        }
        return _relationAccountCategoryOwnDao;
      }
    }
  }

  @Override
  public RelationAccountCategoryInterestDAO relationAccountCategoryInterestDao() {
    if (_relationAccountCategoryInterestDao != null) {
      return _relationAccountCategoryInterestDao;
    } else {
      synchronized(this) {
        if(_relationAccountCategoryInterestDao == null) {
          _relationAccountCategoryInterestDao = new RelationAccountCategoryInterestDAO_Impl(this);
        }
        return _relationAccountCategoryInterestDao;
      }
    }
  }

  /**
   * The last of 44 accessors, one for each abstract function in AppDatabase and one for each entry
   * in getRequiredTypeConverters.
   */
  @Override
  public UserSessionRatingDAO userSessionRatingDao() {
    if (_userSessionRatingDao != null) {
      return _userSessionRatingDao;
    } else {
      synchronized(this) {
        if(_userSessionRatingDao == null) {
          _userSessionRatingDao = new UserSessionRatingDAO_Impl(this);
        }
        return _userSessionRatingDao;
      }
    }
  }
}
