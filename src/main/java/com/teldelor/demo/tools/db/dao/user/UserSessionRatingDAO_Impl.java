/*
 * Implements the rating DAO with the shared helpers in DaoSupport. Every write is handed to one
 * DaoSupport.Writes object, which is given the table name, the column list, the key column
 * session, the full-row binder __bind and a key binder. Reads go through DaoSupport.flow, which is
 * given the table to watch, a prepared query and __read as the row mapper. Because the class holds
 * no state beyond the database and this helper, all its overrides are one-line delegations.
 */
package com.teldelor.demo.tools.db.dao.user;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.query;
import static com.teldelor.demo.tools.db.dao.DaoSupport.string;

/**
 * Data access for the user_session_rating table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSessionRatingDAO_Impl extends UserSessionRatingDAO {
  // __bind binds its values in this order, so this list and that array must change together.
  private static final String[] COLUMNS = {"session", "rating", "notes"};

  private final RoomDatabase __db;

  private final DaoSupport.Writes<UserSessionRatingEntity> __writes;

  public UserSessionRatingDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The key binder is given the parameter index by the helper, which chooses where the session
    // key sits in its statement.
    this.__writes = new DaoSupport.Writes<UserSessionRatingEntity>(__db, "user_session_rating", COLUMNS, new String[] {"session"}, this::__bind, (statement, index, entity) -> {
      statement.bindLong(index, entity.getSession());
    });
  }

  // Binds session, rating and notes to parameters 1, 2 and 3 through DaoSupport.bind, following
  // the order of COLUMNS.
  private void __bind(final SupportSQLiteStatement statement, final UserSessionRatingEntity entity) {
    final Object[] values = {entity.getSession(), entity.getRating(), entity.getNotes()};
    for (int _i = 0; _i < values.length; _i++) {
      DaoSupport.bind(statement, _i + 1, values[_i]);
    }
  }

  private UserSessionRatingEntity __read(final Cursor c) {
    // Every entity read from the table gets true as its fourth constructor argument.
    return new UserSessionRatingEntity(_l(c,"session"), c.getInt(DaoSupport.column(c, "rating")), string(c, "notes"), true);
  }

  // Reads the named column as a long; the column index comes from DaoSupport.column.
  private static long _l(final Cursor c, final String name) {
    return c.getLong(DaoSupport.column(c, name));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<UserSessionRatingEntity>> getAll() {
    return DaoSupport.flow(__db, new String[] {"user_session_rating"}, query("SELECT * FROM user_session_rating"), this::__read);
  }

  @Override
  public void insert(final UserSessionRatingEntity... obj) {
    __writes.insert(obj);
  }

  @Override
  public void insert(final List<? extends UserSessionRatingEntity> obj) {
    __writes.insert(obj);
  }

  @Override
  public long insertIgnore(final UserSessionRatingEntity obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public List<Long> insertIgnore(final List<? extends UserSessionRatingEntity> obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public void update(final UserSessionRatingEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void update(final List<? extends UserSessionRatingEntity> obj) {
    __writes.update(obj);
  }

  // Uses the same blocking update as update.
  @Override
  public void updateSuspend(final UserSessionRatingEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void delete(final UserSessionRatingEntity obj) {
    __writes.delete(obj);
  }

  @Override
  public void delete(final List<? extends UserSessionRatingEntity> obj) {
    __writes.delete(obj);
  }

  @Override
  public void upsert(final UserSessionRatingEntity obj) {
    // The qualified super is needed inside the lambda to reach the inherited upsert; calling
    // upsert without it would recurse into this override.
    __writes.upsert(() -> UserSessionRatingDAO_Impl.super.upsert(obj));
  }

  @Override
  public void upsert(final List<? extends UserSessionRatingEntity> obj) {
    __writes.upsert(() -> UserSessionRatingDAO_Impl.super.upsert(obj));
  }
}
