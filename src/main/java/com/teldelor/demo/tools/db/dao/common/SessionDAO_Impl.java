/*
 * Implements every query of SessionDAO by hand through DaoSupport. __bind writes the 29 fields as
 * statement parameters in COLUMNS order, and __read builds an entity back from named columns;
 * start, end and the online type pass through Converters both ways. Each flow is tied to a set of
 * table names, and the mark-aware flows use MARKS, so a change in any of those tables reaches them
 * as well as a change to session. One-shot reads return plain lists or a single entity. Every
 * insert, update, delete and upsert of session rows goes through the shared Writes helper, keyed
 * on id.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.Converters;
import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity;
import com.teldelor.demo.tools.db.entity.common.SessionEntity;
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity;
import com.teldelor.demo.tools.db.entity.common.TagEntity;
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.boolOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.doubleOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.intOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.longOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.query;
import static com.teldelor.demo.tools.db.dao.DaoSupport.string;

/**
 * Data access for the session table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDAO_Impl extends SessionDAO {
  // Position plus one is the parameter index __bind uses: id is 1, start 3, online_type 16, logo
  // 29. Adding or moving a column means changing the values array in __bind the same way.
  private static final String[] COLUMNS = {"id", "uid", "start", "end", "title", "description", "category", "exhibitor", "location", "hall", "price", "maxTickets", "maxSchedule", "roundTable", "online", "online_type", "online_external", "language_id", "language", "type_id", "visible_all", "signature", "slug", "active", "sector", "logo_exist", "isHybrid", "basket_progress", "logo"};

  // Table names the mark-aware flows are tied to: session itself, the user's favorite, progress,
  // basket, bought and rating tables, the speaker and moderator links, and visitor. sessionFlow,
  // sessionsBetween and recommended use it, while getAll and sessionStarts are tied to session
  // alone.
  private static final String[] MARKS = {"session", "user_session", "user_session_progress", "user_session_basket", "user_session_bought", "user_session_rating", "relation_speaker_session", "relation_session_moderator", "visitor"};

  private final RoomDatabase __db;

  // One instance serves both directions. dateToTimestamp and fromSessionOnlineType are used on
  // write, and fromTimestamp and toSessionOnlineType on read, so a stored value and the value read
  // back share one encoding.
  private final Converters __converters = new Converters();

  private final DaoSupport.Writes<SessionEntity> __writes;

  public SessionDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The key binder binds only id, the single key column named for Writes.
    this.__writes = new DaoSupport.Writes<SessionEntity>(__db, "session", COLUMNS, new String[] {"id"}, this::__bind, (statement, index, entity) -> statement.bindLong(index, entity.getId()));
  }

  // Binds values[i] at parameter i + 1 in COLUMNS order. start and end are stored as whatever
  // dateToTimestamp returns, and the from and to bounds of sessionsBetween are compared with that
  // stored value, so they must be in the same unit.
  private void __bind(final SupportSQLiteStatement statement, final SessionEntity entity) {
    final Object[] values = {entity.getId(), entity.getUid(), __converters.dateToTimestamp(entity.getStart()), __converters.dateToTimestamp(entity.getEnd()), entity.getTitle(), entity.getDescription(), entity.getCategory(), entity.getExhibitor(), entity.getLocation(), entity.getHall(), entity.getPrice(), entity.getMaxTickets(), entity.getMaxSchedule(), entity.getRoundTable(), entity.getOnline(), __converters.fromSessionOnlineType(entity.getOnlineType()), entity.getOnlineExternal(), entity.getLanguageId(), entity.getLanguage(), entity.getTypeId(), entity.getVisibleAll(), entity.getSignature(), entity.getSlug(), entity.getActive(), entity.getSector(), entity.getLogoExist(), entity.isHybrid(), entity.getBasketProgress(), entity.getLogo()};
    for (int _i = 0; _i < values.length; _i++) {
      DaoSupport.bind(statement, _i + 1, values[_i]);
    }
  }

  // Each column is looked up by name and read with DaoSupport's ...OrNull readers or string. start
  // and end become dates again through fromTimestamp, and online_type is turned back into the
  // session's online type by toSessionOnlineType.
  private SessionEntity __read(final Cursor _cursor) {
    return new SessionEntity(longOrNull(_cursor, "id"), string(_cursor, "uid"),
        __converters.fromTimestamp(longOrNull(_cursor, "start")),
        __converters.fromTimestamp(longOrNull(_cursor, "end")),
        string(_cursor, "title"), string(_cursor, "description"), longOrNull(_cursor, "category"),
        longOrNull(_cursor, "exhibitor"), string(_cursor, "location"), longOrNull(_cursor, "hall"),
        doubleOrNull(_cursor, "price"), intOrNull(_cursor, "maxTickets"), intOrNull(_cursor, "maxSchedule"),
        boolOrNull(_cursor, "roundTable"), boolOrNull(_cursor, "online"),
        __converters.toSessionOnlineType(intOrNull(_cursor, "online_type")), string(_cursor, "online_external"),
        longOrNull(_cursor, "language_id"), string(_cursor, "language"), longOrNull(_cursor, "type_id"),
        boolOrNull(_cursor, "visible_all"), string(_cursor, "signature"), string(_cursor, "slug"),
        boolOrNull(_cursor, "active"), longOrNull(_cursor, "sector"), boolOrNull(_cursor, "logo_exist"),
        boolOrNull(_cursor, "isHybrid"), boolOrNull(_cursor, "basket_progress"), string(_cursor, "logo"));
  }

  // Runs a one-column query once and returns the result as List<Long>, with the arguments bound to
  // the ? placeholders in order. All six id lookups below use it.
  private List<Long> __ids(final String _sql, final Object... args) {
    return DaoSupport.scalars(__db, query(_sql, args), false);
  }

  // Nothing needs to be supplied from outside, since the Converters this class uses is created in
  // its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<SessionEntity>> getAll() {
    // Tied to session only, so a change confined to the user's mark tables does not reach this
    // flow.
    return DaoSupport.flow(__db, new String[] {"session"}, query("SELECT * FROM session"), this::__read);
  }

  @Override
  public SessionEntity sessionById(final long id) {
    // Null when no row has the id; the Kotlin declaration exposes this as SessionEntity?.
    return DaoSupport.one(__db, query("SELECT * FROM session WHERE id = ?", id), this::__read);
  }

  @Override
  public SessionEntity sessionByUid(final String uid) {
    // LIMIT 1 without ORDER BY: if several rows share the uid, which one comes back is not fixed.
    return DaoSupport.one(__db, query("SELECT * FROM session WHERE uid = ? LIMIT 1", uid), this::__read);
  }

  @Override
  public Flow<SessionEntity> sessionFlow(final long id) {
    // Reads only session but is tied to every table in MARKS, so a change to a favorite, basket,
    // bought or rating row also reaches this flow.
    return DaoSupport.flowOne(__db, MARKS, query("SELECT * FROM session WHERE id = ?", id), this::__read);
  }

  @Override
  public Flow<List<SessionEntity>> sessionsBetween(final long from, final long to, final Integer onlineType, final boolean onlyMine) {
    // Arguments follow placeholder order: from, to, onlineType twice (once for the IS NULL test,
    // once for the comparison), then onlyMine. Example: from 1000, to 2000, onlineType null and
    // onlyMine false keep every session with 1000 <= start < 2000, and one starting at 2000 falls
    // in the next window. The subqueries read user_session and user_session_bought, which are both
    // in MARKS.
    return DaoSupport.flow(__db, MARKS, query("SELECT * FROM session WHERE start >= ? AND start < ? AND (? IS NULL OR online_type = ?) AND (? = 0 OR id IN (SELECT id FROM user_session) OR id IN (SELECT session FROM user_session_bought)) ORDER BY start, title", from, to, onlineType, onlineType, onlyMine), this::__read);
  }

  @Override
  public Flow<List<Long>> sessionStarts(final Integer onlineType) {
    // Maps column 0, the only column selected, to one long per row. The flow is tied to session
    // alone because the query reads nothing else.
    return DaoSupport.flow(__db, new String[] {"session"}, query("SELECT start FROM session WHERE (? IS NULL OR online_type = ?) ORDER BY start", onlineType, onlineType), _cursor -> _cursor.getLong(0));
  }

  @Override
  public Flow<List<SessionEntity>> recommended(final String kind) {
    // This query also reads user_recomendations, so that table is added to a copy of MARKS. MARKS
    // itself is shared by the other flows and stays unchanged.
    final String[] tables = __with(MARKS, "user_recomendations");
    return DaoSupport.flow(__db, tables, query("SELECT session.* FROM session INNER JOIN user_recomendations ON user_recomendations.kindId = session.id WHERE user_recomendations.kind = ? ORDER BY session.start", kind), this::__read);
  }

  // Example: MARKS holds 9 names, so the result holds 10, with the added table at index 9.
  // Arrays.copyOf allocates a new array, which leaves the static input untouched.
  private static String[] __with(final String[] tables, final String table) {
    final String[] result = java.util.Arrays.copyOf(tables, tables.length + 1);
    result[tables.length] = table;
    return result;
  }

  @Override
  public List<Long> favoriteIds() {
    // The session id is in user_session's id column here, whereas the basket and bought tables
    // keep it in their session column.
    return __ids("SELECT id FROM user_session");
  }

  @Override
  public List<Long> progressIds() {
    return __ids("SELECT id FROM user_session_progress");
  }

  @Override
  public List<Long> basketIds() {
    return __ids("SELECT session FROM user_session_basket");
  }

  @Override
  public List<Long> boughtIds() {
    return __ids("SELECT session FROM user_session_bought");
  }

  @Override
  public List<Long> speakerIds(final long session) {
    // Only ids are returned; no speaker rows are loaded.
    return __ids("SELECT speaker FROM relation_speaker_session WHERE session = ?", session);
  }

  @Override
  public List<Long> moderatorIds(final long session) {
    return __ids("SELECT moderator FROM relation_session_moderator WHERE session = ?", session);
  }

  @Override
  public List<TagEntity> tags(final long session) {
    // Each tag is built inline from its id, title and image columns, in title order.
    return DaoSupport.list(__db, query("SELECT tag.* FROM relation_session_tag INNER JOIN tag ON tag.id = relation_session_tag.tag WHERE relation_session_tag.session = ? ORDER BY tag.title", session),
        _cursor -> new TagEntity(longOrNull(_cursor, "id"), string(_cursor, "title"), string(_cursor, "image")));
  }

  @Override
  public List<SessionCategoryEntity> categories() {
    // One-shot read of every category with its title and color.
    return DaoSupport.list(__db, query("SELECT * FROM session_category"),
        _cursor -> new SessionCategoryEntity(longOrNull(_cursor, "id"), string(_cursor, "title"), string(_cursor, "color")));
  }

  @Override
  public List<SessionTypeEntity> types() {
    // SessionTypeDAO.getAll reads the same table, but as a flow with its own mapper.
    return DaoSupport.list(__db, query("SELECT * FROM session_type"),
        _cursor -> new SessionTypeEntity(longOrNull(_cursor, "id"), string(_cursor, "title")));
  }

  @Override
  public UserSessionRatingEntity rating(final long session) {
    // Null when the session has no rating row. The fourth constructor argument is true for every
    // row read here and is not taken from a column.
    return DaoSupport.one(__db, query("SELECT * FROM user_session_rating WHERE session = ?", session),
        _cursor -> new UserSessionRatingEntity(longOrNull(_cursor, "session"), intOrNull(_cursor, "rating"), string(_cursor, "notes"), true));
  }

  @Override
  public void deleteById(final List<Long> ids) {
    // DaoSupport.executeIn receives the statement as a prefix and a suffix around the id list.
    DaoSupport.executeIn(__db, "DELETE FROM session WHERE id IN (", ids, ")");
  }

  @Override
  public void insert(final SessionEntity... obj) {
    __writes.insert(obj);
  }

  @Override
  public void insert(final List<? extends SessionEntity> obj) {
    __writes.insert(obj);
  }

  @Override
  public long insertIgnore(final SessionEntity obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public List<Long> insertIgnore(final List<? extends SessionEntity> obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public void update(final SessionEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void update(final List<? extends SessionEntity> obj) {
    __writes.update(obj);
  }

  @Override
  public void updateSuspend(final SessionEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void delete(final SessionEntity obj) {
    __writes.delete(obj);
  }

  @Override
  public void delete(final List<? extends SessionEntity> obj) {
    __writes.delete(obj);
  }

  @Override
  public void upsert(final SessionEntity obj) {
    // Passes the base class's upsert to Writes.upsert as a callback rather than repeating it.
    __writes.upsert(() -> SessionDAO_Impl.super.upsert(obj));
  }

  @Override
  public void upsert(final List<? extends SessionEntity> obj) {
    __writes.upsert(() -> SessionDAO_Impl.super.upsert(obj));
  }
}
