/*
 * Implements AccountDAO over a RoomDatabase: each read builds a RoomSQLiteQuery with __query or
 * __queryIn, runs it through __list, __one, __scalars or __categories, and maps rows with __read.
 * Observable reads go through __flow, __flowOne or DaoSupport.flow, each given the table names to
 * watch. The replace, ignore and update adapters share one bind routine, __bind, and each write
 * opens a transaction, marks it successful and ends it in that order. One-shot statements are
 * released in finally blocks, while flow statements stay held until their Callable is finalized.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.Converters;
import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.AccountEntity;
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity;
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel;
import com.teldelor.demo.tools.db.entity.helpers.ListLongTypeConverter;
import com.teldelor.demo.tools.db.entity.helpers.PersonCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the visitor table, written in the form of the generated DAO classes beside it.
 * The id list of roles is kept comma-separated, as ListLongTypeConverter writes it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDAO_Impl extends AccountDAO {
  // Every statement, transaction and flow in this class runs against this database.
  private final RoomDatabase __db;

  // Turns exhibitor roles and social links into the text stored in their columns and back.
  private final Converters __converters = new Converters();

  // Turns the roles id list into its column text and back.
  private final ListLongTypeConverter __listLong = new ListLongTypeConverter();

  // INSERT OR REPLACE adapter behind insert; a row whose id exists is deleted and inserted anew.
  private final EntityInsertionAdapter<AccountEntity> __insertionAdapter;

  // INSERT OR IGNORE adapter behind insertIgnore; a row whose id already exists is skipped and
  // reported with id -1.
  private final EntityInsertionAdapter<AccountEntity> __insertionAdapter_1;

  // Deletes by id alone; other fields of the entity play no part.
  private final EntityDeletionOrUpdateAdapter<AccountEntity> __deletionAdapter;

  // UPDATE OR ABORT keyed by id; an id with no row changes nothing.
  private final EntityDeletionOrUpdateAdapter<AccountEntity> __updateAdapter;

  // Builds the four write adapters on this database; replace, ignore and update share __bind so
  // their column order stays the same.
  public AccountDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-eight columns, matching slots 1 to 28 that __bind fills in this order; a column
        // added here must go into __bind, __read and the other two column lists at the same
        // position.
        return "INSERT OR REPLACE INTO `visitor` (`id`,`first_name`,`last_name`,`company`,`position`,`country_id`,`country`,`city`,`address`,`photo`,`bar_code`,`ext_barcode`,`email`,`phone`,`website`,`message`,`slug`,`category_id`,`exhibitor_id`,`exhibitor_role`,`roles`,`speaker`,`moderator`,`buyer`,`message_enable`,`meeting_enable`,`social_links`,`signature`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AccountEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__insertionAdapter_1 = new EntityInsertionAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list as the replace adapter, so __bind serves both.
        return "INSERT OR IGNORE INTO `visitor` (`id`,`first_name`,`last_name`,`company`,`position`,`country_id`,`country`,`city`,`address`,`photo`,`bar_code`,`ext_barcode`,`email`,`phone`,`website`,`message`,`slug`,`category_id`,`exhibitor_id`,`exhibitor_role`,`roles`,`speaker`,`moderator`,`buyer`,`message_enable`,`meeting_enable`,`social_links`,`signature`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AccountEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `visitor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AccountEntity entity) {
        // Slot 1 is the only placeholder in the DELETE.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `visitor` SET `id` = ?,`first_name` = ?,`last_name` = ?,`company` = ?,`position` = ?,`country_id` = ?,`country` = ?,`city` = ?,`address` = ?,`photo` = ?,`bar_code` = ?,`ext_barcode` = ?,`email` = ?,`phone` = ?,`website` = ?,`message` = ?,`slug` = ?,`category_id` = ?,`exhibitor_id` = ?,`exhibitor_role` = ?,`roles` = ?,`speaker` = ?,`moderator` = ?,`buyer` = ?,`message_enable` = ?,`meeting_enable` = ?,`social_links` = ?,`signature` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AccountEntity entity) {
        __bind(statement, entity);
        // Slots 1 to 28 fill the SET list, and slot 29 repeats the id for WHERE, so the row is
        // found by the entity's own id.
        statement.bindLong(29, entity.getId());
      }
    };
  }

  // Fills slots 1 to 28; each nullable field binds NULL instead of text or a number, and booleans
  // become 1 or 0, which buyers and moderators rely on when they test = 1.
  private void __bind(SupportSQLiteStatement statement, AccountEntity entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getFirstName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getFirstName());
    }
    if (entity.getLastName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getLastName());
    }
    if (entity.getCompany() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getCompany());
    }
    if (entity.getPosition() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getPosition());
    }
    if (entity.getCountryId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.getCountryId());
    }
    if (entity.getCountryName() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getCountryName());
    }
    if (entity.getCity() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getCity());
    }
    if (entity.getAddress() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getAddress());
    }
    if (entity.getPhoto() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getPhoto());
    }
    if (entity.getBarCode() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getBarCode());
    }
    if (entity.getExtBarcode() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getExtBarcode());
    }
    if (entity.getEmail() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getEmail());
    }
    if (entity.getPhone() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getPhone());
    }
    if (entity.getWebsite() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getWebsite());
    }
    if (entity.getMessage() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.getMessage());
    }
    if (entity.getSlug() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getSlug());
    }
    if (entity.getCategory() == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, entity.getCategory());
    }
    if (entity.getExhibitorId() == null) {
      statement.bindNull(19);
    } else {
      statement.bindLong(19, entity.getExhibitorId());
    }
    // The role goes through Converters; a null result is stored as NULL.
    final String _tmp20 = __converters.fromExhibitorRole(entity.getRoles());
    if (_tmp20 == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, _tmp20);
    }
    // The roles list goes through ListLongTypeConverter; a null result is stored as NULL.
    final String _tmp21 = __listLong.toString(entity.getRolesList());
    if (_tmp21 == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, _tmp21);
    }
    // Flags have no null case and bind 0 or 1.
    statement.bindLong(22, entity.isSpeaker() ? 1 : 0);
    statement.bindLong(23, entity.isModerator() ? 1 : 0);
    statement.bindLong(24, entity.isBuyer() ? 1 : 0);
    statement.bindLong(25, entity.getMessageEnable() ? 1 : 0);
    statement.bindLong(26, entity.getMeetingEnable() ? 1 : 0);
    final String _tmp27 = __converters.fromSocialLinks(entity.getSocialLinks());
    if (_tmp27 == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, _tmp27);
    }
    statement.bindString(28, entity.getSignature());
  }

  // Finds a column by name and throws when the cursor lacks it, so __read works for any SELECT
  // that yields all visitor columns by name, such as visitor.* joins or the paged query.
  private static int _c(Cursor _cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(_cursor, name);
  }

  // Builds one AccountEntity from the cursor's current row without moving it: NULL becomes null
  // for nullable columns and any non-zero flag integer becomes true. Each field looks its column
  // index up again.
  private AccountEntity __read(final Cursor _cursor) {
    return new AccountEntity(_cursor.getLong(_c(_cursor, "id")),
        _cursor.isNull(_c(_cursor, "first_name")) ? null : _cursor.getString(_c(_cursor, "first_name")),
        _cursor.isNull(_c(_cursor, "last_name")) ? null : _cursor.getString(_c(_cursor, "last_name")),
        _cursor.isNull(_c(_cursor, "company")) ? null : _cursor.getString(_c(_cursor, "company")),
        _cursor.isNull(_c(_cursor, "position")) ? null : _cursor.getString(_c(_cursor, "position")),
        _cursor.isNull(_c(_cursor, "country_id")) ? null : _cursor.getLong(_c(_cursor, "country_id")),
        _cursor.isNull(_c(_cursor, "country")) ? null : _cursor.getString(_c(_cursor, "country")),
        _cursor.isNull(_c(_cursor, "city")) ? null : _cursor.getString(_c(_cursor, "city")),
        _cursor.isNull(_c(_cursor, "address")) ? null : _cursor.getString(_c(_cursor, "address")),
        _cursor.isNull(_c(_cursor, "photo")) ? null : _cursor.getString(_c(_cursor, "photo")),
        _cursor.isNull(_c(_cursor, "bar_code")) ? null : _cursor.getString(_c(_cursor, "bar_code")),
        _cursor.isNull(_c(_cursor, "ext_barcode")) ? null : _cursor.getString(_c(_cursor, "ext_barcode")),
        _cursor.isNull(_c(_cursor, "email")) ? null : _cursor.getString(_c(_cursor, "email")),
        _cursor.isNull(_c(_cursor, "phone")) ? null : _cursor.getString(_c(_cursor, "phone")),
        _cursor.isNull(_c(_cursor, "website")) ? null : _cursor.getString(_c(_cursor, "website")),
        _cursor.isNull(_c(_cursor, "message")) ? null : _cursor.getString(_c(_cursor, "message")),
        _cursor.isNull(_c(_cursor, "slug")) ? null : _cursor.getString(_c(_cursor, "slug")),
        _cursor.isNull(_c(_cursor, "category_id")) ? null : _cursor.getLong(_c(_cursor, "category_id")),
        _cursor.isNull(_c(_cursor, "exhibitor_id")) ? null : _cursor.getLong(_c(_cursor, "exhibitor_id")),
        __converters.toExhibitorRole(_cursor.isNull(_c(_cursor, "exhibitor_role")) ? null : _cursor.getString(_c(_cursor, "exhibitor_role"))),
        __listLong.fromString(_cursor.isNull(_c(_cursor, "roles")) ? null : _cursor.getString(_c(_cursor, "roles"))),
        _cursor.getInt(_c(_cursor, "speaker")) != 0,
        _cursor.getInt(_c(_cursor, "moderator")) != 0,
        _cursor.getInt(_c(_cursor, "buyer")) != 0,
        _cursor.getInt(_c(_cursor, "message_enable")) != 0,
        _cursor.getInt(_c(_cursor, "meeting_enable")) != 0,
        __converters.toSocialLinks(_cursor.isNull(_c(_cursor, "social_links")) ? null : _cursor.getString(_c(_cursor, "social_links"))),
        _cursor.getString(_c(_cursor, "signature")));
  }

  // A fresh cursor sits before the first row, so this loop reads every row; the list is presized
  // to getCount().
  private List<AccountEntity> __readAll(final Cursor _cursor) {
    final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(__read(_cursor));
    }
    return _result;
  }

  // Binds args to slots 1 to n by type: null to NULL, String to text, Boolean to 1 or 0, and
  // anything else cast to Number and bound through longValue. Example: a Double 2.9 binds as 2,
  // and a value that is not a Number throws ClassCastException.
  private RoomSQLiteQuery __query(final String _sql, final Object... args) {
    // The statement comes from Room's pool sized to args.length; whoever runs it must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int _i = 0; _i < args.length; _i++) {
      final Object _arg = args[_i];
      if (_arg == null) {
        _statement.bindNull(_i + 1);
      } else if (_arg instanceof String) {
        _statement.bindString(_i + 1, (String) _arg);
      } else if (_arg instanceof Boolean) {
        _statement.bindLong(_i + 1, ((Boolean) _arg) ? 1 : 0);
      } else {
        _statement.bindLong(_i + 1, ((Number) _arg).longValue());
      }
    }
    return _statement;
  }

  // Builds head, n placeholders and tail, then binds args before the list items, so fixed
  // arguments must sit in head ahead of the IN list. Example: head "... IN (", ids [3, 5] and tail
  // ")" give "... IN (?,?)" with 3 in slot 1 and 5 in slot 2.
  private RoomSQLiteQuery __queryIn(final String _head, final List<?> list, final String _tail, final Object... args) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_head);
    StringUtil.appendPlaceholders(_stringBuilder, list.size());
    _stringBuilder.append(_tail);
    final Object[] _all = new Object[args.length + list.size()];
    System.arraycopy(args, 0, _all, 0, args.length);
    for (int _i = 0; _i < list.size(); _i++) {
      _all[args.length + _i] = list.get(_i);
    }
    return __query(_stringBuilder.toString(), _all);
  }

  // Blocking read that asserts no suspending transaction is open, then closes the cursor and
  // releases the statement even when mapping throws.
  private List<AccountEntity> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every row and keeps the first; null when there is none.
  private AccountEntity __one(final RoomSQLiteQuery _statement) {
    final List<AccountEntity> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Reads column 0 of each row as text when text is true, else as a long; a NULL gives a null
  // element. The cast to T is unchecked, so T must agree with text.
  private <T> List<T> __scalars(final RoomSQLiteQuery _statement, final boolean text) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : (T) (text ? (Object) _cursor.getString(0) : (Object) _cursor.getLong(0)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room runs the Callable again whenever the visitor table changes, reusing the same statement;
  // only visitor is watched, so joins to other tables do not trigger a rerun.
  private Flow<List<AccountEntity>> __flow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"visitor"}, new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays acquired across reruns and is released only when the Callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  // As __flow, but emits the first row or null.
  private Flow<AccountEntity> __flowOne(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"visitor"}, new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AccountEntity> _result = __readAll(_cursor);
          return _result.isEmpty() ? null : _result.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private int __execute(final String _sql, final Object... args) {
    return DaoSupport.execute(__db, _sql, args);
  }

  // Same placeholder expansion and argument order as __queryIn, handed to DaoSupport.execute,
  // which returns an int.
  private int __executeIn(final String _head, final List<?> list, final String _tail, final Object... args) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_head);
    StringUtil.appendPlaceholders(_stringBuilder, list.size());
    _stringBuilder.append(_tail);
    final Object[] _all = new Object[args.length + list.size()];
    System.arraycopy(args, 0, _all, 0, args.length);
    for (int _i = 0; _i < list.size(); _i++) {
      _all[args.length + _i] = list.get(_i);
    }
    return __execute(_stringBuilder.toString(), _all);
  }

  // Converters and ListLongTypeConverter are created here, so Room has no converters to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<AccountEntity>> getAll() {
    return __flow(__query("SELECT * FROM visitor"));
  }

  @Override
  public AccountEntity getAccountEntity(final long id) {
    final AccountEntity _result = __one(__query("SELECT * FROM visitor WHERE id = ?", id));
    // A missing id throws IllegalStateException instead of returning null, matching the non-null
    // return type in AccountDAO.
    if (_result == null) {
      throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <AccountEntity>.");
    }
    return _result;
  }

  @Override
  public AccountEntity accountById(final long id) {
    return __one(__query("SELECT * FROM visitor WHERE id = ?", id));
  }

  @Override
  public Flow<AccountEntity> accountByIdFlow(final long id) {
    return __flowOne(__query("SELECT * FROM visitor WHERE id = ?", id));
  }

  @Override
  public AccountEntity accountTitle(final String correspondent) {
    // The correspondent string is bound as text rather than parsed to a long here; the match
    // relies on SQLite comparing it with the id column.
    return __one(__query("SELECT * FROM visitor WHERE id = ?", correspondent));
  }

  @Override
  public AccountEntity accountByBarcode(final String barcode) {
    // barcode fills both slots, so a match on either column counts; LIMIT 1 keeps one row.
    return __one(__query("SELECT * FROM visitor WHERE bar_code = ? OR ext_barcode = ? LIMIT 1", barcode, barcode));
  }

  // Reads columns by position 0 to 2, so the SQL must select id, title and parent in that order;
  // title and parent may be null, while id is read as a long.
  private List<PersonCategory> __categories(final String _sql, final long account) {
    final RoomSQLiteQuery _statement = __query(_sql, account);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PersonCategory> _result = new ArrayList<PersonCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PersonCategory(_cursor.getLong(0), _cursor.isNull(1) ? null : _cursor.getString(1), _cursor.isNull(2) ? null : _cursor.getLong(2)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PersonCategory> categoriesOwn(final long account) {
    return __categories("SELECT category.id, category.title, category.parent FROM relation_visitor_category_own INNER JOIN category ON category.id = relation_visitor_category_own.category WHERE relation_visitor_category_own.account = ? ORDER BY category.title", account);
  }

  @Override
  public List<PersonCategory> categoriesInterest(final long account) {
    return __categories("SELECT category.id, category.title, category.parent FROM relation_visitor_category_interest INNER JOIN category ON category.id = relation_visitor_category_interest.category WHERE relation_visitor_category_interest.account = ? ORDER BY category.title", account);
  }

  // Watch set passed to DaoSupport.flow for account lists, so changes to exhibitor, connections or
  // progress marks reach these flows as well as visitor changes.
  private static final String[] MARKED = {"visitor", "exhibitor", "user_connection", "user_account_progress"};

  @Override
  public List<AccountEntity> accountsByIds(final List<Long> ids) {
    return __list(__queryIn("SELECT * FROM visitor WHERE id IN (", ids, ")"));
  }

  @Override
  public Flow<List<AccountEntity>> accountsByIdsFlow(final List<Long> ids) {
    // Unlike __flow, this goes through DaoSupport.flow with MARKED as the watch set and __read as
    // the row mapper.
    return DaoSupport.flow(__db, MARKED, __queryIn("SELECT * FROM visitor WHERE id IN (", ids, ")"), this::__read);
  }

  @Override
  public List<AccountEntity> accountsByOwnCategories(final List<Long> categories) {
    return __list(__queryIn("SELECT DISTINCT visitor.* FROM visitor INNER JOIN relation_visitor_category_own ON relation_visitor_category_own.account = visitor.id WHERE relation_visitor_category_own.category IN (", categories, ") ORDER BY last_name, first_name"));
  }

  @Override
  public List<AccountEntity> accountsByExhibitor(final long exhibitor) {
    return __list(__query("SELECT * FROM visitor WHERE exhibitor_id = ? ORDER BY last_name, first_name", exhibitor));
  }

  @Override
  public AccountEntity accountBySlug(final String slug) {
    return __one(__query("SELECT * FROM visitor WHERE slug = ? LIMIT 1", slug));
  }

  @Override
  public Flow<List<AccountEntity>> buyers() {
    return DaoSupport.flow(__db, MARKED, __query("SELECT * FROM visitor WHERE buyer = 1 ORDER BY last_name, first_name"), this::__read);
  }

  @Override
  public Flow<List<AccountEntity>> moderators() {
    return DaoSupport.flow(__db, MARKED, __query("SELECT * FROM visitor WHERE moderator = 1 ORDER BY last_name, first_name"), this::__read);
  }

  @Override
  public Flow<List<AccountEntity>> connections() {
    return DaoSupport.flow(__db, MARKED, __query("SELECT visitor.* FROM visitor INNER JOIN user_connection ON user_connection.id = visitor.id ORDER BY last_name, first_name"), this::__read);
  }

  @Override
  public Flow<List<AccountEntity>> recommended(final String kind) {
    // MARKED plus user_recomendations, since the join reads that table.
    return DaoSupport.flow(__db, new String[] {"visitor", "exhibitor", "user_connection", "user_account_progress", "user_recomendations"}, __query("SELECT visitor.* FROM visitor INNER JOIN user_recomendations ON user_recomendations.kindId = visitor.id WHERE user_recomendations.kind = ?", kind), this::__read);
  }

  @Override
  public List<Long> connectionIds() {
    // false makes __scalars use getLong, so ids come back as Long.
    return this.<Long>__scalars(__query("SELECT id FROM user_connection"), false);
  }

  @Override
  public List<Long> progressIds() {
    return this.<Long>__scalars(__query("SELECT id FROM user_account_progress"), false);
  }

  @Override
  public List<VisitorCategoryEntity> visitorCategories() {
    // Columns are read by name through DaoSupport helpers, with id and the five flags read as
    // nullable.
    return DaoSupport.list(__db, __query("SELECT * FROM visitor_category"), _cursor -> new VisitorCategoryEntity(DaoSupport.longOrNull(_cursor, "id"),
        DaoSupport.string(_cursor, "title"), DaoSupport.boolOrNull(_cursor, "hide_meetings"), DaoSupport.boolOrNull(_cursor, "hide_matchmaking"),
        DaoSupport.boolOrNull(_cursor, "hide_delegates"), DaoSupport.boolOrNull(_cursor, "enable_table_meetings"),
        DaoSupport.boolOrNull(_cursor, "disable_front_list")));
  }

  @Override
  public Flow<List<Long>> connectionIdsFlow() {
    // Watches only user_connection and maps each row's column 0 to a long.
    return DaoSupport.flow(__db, new String[] {"user_connection"}, __query("SELECT id FROM user_connection"), _cursor -> _cursor.getLong(0));
  }

  @Override
  public List<AccountPagedModel> accountsPaged(final String sql, final List<?> arguments) {
    // arguments follow __query's binding rules, so each must be null, String, Boolean or Number.
    // Rows are read with __read, so sql must select every visitor column as well as hash_code,
    // favorite_id and progress_id; the remaining model fields are left null.
    return DaoSupport.list(__db, __query(sql, arguments.toArray()), _cursor -> new AccountPagedModel(__read(_cursor),
        DaoSupport.string(_cursor, "hash_code"), null, null, null, null,
        DaoSupport.longOrNull(_cursor, "favorite_id"), DaoSupport.longOrNull(_cursor, "progress_id"), null));
  }

  @Override
  public void insert(final AccountEntity... obj) {
    // Each write asserts no suspending transaction, then begins, marks success and ends; if the
    // adapter throws, endTransaction runs without success and the whole batch rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is already stored replaces that row.
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends AccountEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final AccountEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the id already exists and the row is ignored.
      final long _result = __insertionAdapter_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends AccountEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity, in input order, with -1 for each ignored row.
      final List<Long> _result = __insertionAdapter_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AccountEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of changed rows, which is dropped here, so a missing id is not an
      // error.
      __updateAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends AccountEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapter.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final AccountEntity obj) {
    // Runs the blocking update on the caller's thread; no dispatcher switch happens here.
    update(obj);
  }

  @Override
  public void updateSuspend(final List<? extends AccountEntity> obj) {
    update(obj);
  }

  @Override
  public void delete(final AccountEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on id only, so a stale entity still deletes its row.
      __deletionAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends AccountEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapter.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final AccountEntity obj) {
    // Wraps the inherited upsert in one transaction so its steps commit or roll back together;
    // unlike the other writes it does not call assertNotSuspendingTransaction first.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends AccountEntity> obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AccountEntity> connectedAccounts() {
    // Same join as connections, but unordered and read once rather than as a flow.
    return __list(__query("SELECT visitor.* FROM visitor INNER JOIN user_connection ON user_connection.id = visitor.id"));
  }
}
