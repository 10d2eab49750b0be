/*
 * Implements the session type DAO by hand through DaoSupport, using the same pattern as the room
 * DAO. __bind maps a type onto parameters, __read maps a row back by column name, and the shared
 * Writes helper, keyed on id, performs every write. SessionDAO.types reads this table too, but
 * once and without a flow.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.query;
import static com.teldelor.demo.tools.db.dao.DaoSupport.string;

/**
 * Data access for the session_type table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionTypeDAO_Impl extends SessionTypeDAO {
  // Position plus one is the bound parameter: id 1, title 2. Keep it in step with __bind.
  private static final String[] COLUMNS = {"id", "title"};

  private final RoomDatabase __db;

  private final DaoSupport.Writes<SessionTypeEntity> __writes;

  public SessionTypeDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // With id as the only key, the key binder binds one parameter at the index it is given.
    this.__writes = new DaoSupport.Writes<SessionTypeEntity>(__db, "session_type", COLUMNS, new String[] {"id"}, this::__bind, (statement, index, entity) -> {
      statement.bindLong(index, entity.getId());
    });
  }

  private void __bind(final SupportSQLiteStatement statement, final SessionTypeEntity entity) {
    // Values are bound in COLUMNS order, starting at parameter 1.
    final Object[] values = {entity.getId(), entity.getTitle()};
    for (int _i = 0; _i < values.length; _i++) {
      DaoSupport.bind(statement, _i + 1, values[_i]);
    }
  }

  private SessionTypeEntity __read(final Cursor c) {
    // Looked up by name, so the column order of SELECT * does not matter here.
    return new SessionTypeEntity(_l(c,"id"), string(c, "title"));
  }

  private static long _l(final Cursor c, final String name) {
    return c.getLong(DaoSupport.column(c, name));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<SessionTypeEntity>> getAll() {
    // Tied only to session_type, so this flow does not follow changes to the session rows that
    // refer to a type.
    return DaoSupport.flow(__db, new String[] {"session_type"}, query("SELECT * FROM session_type"), this::__read);
  }

  @Override
  public void insert(final SessionTypeEntity... obj) {
    __writes.insert(obj);
  }

  @Override
  public void insert(final List<? extends SessionTypeEntity> obj) {
    __writes.insert(obj);
  }

  @Override
  public long insertIgnore(final SessionTypeEntity obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public List<Long> insertIgnore(final List<? extends SessionTypeEntity> obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public void update(final SessionTypeEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void update(final List<? extends SessionTypeEntity> obj) {
    __writes.update(obj);
  }

  @Override
  public void updateSuspend(final SessionTypeEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void delete(final SessionTypeEntity obj) {
    __writes.delete(obj);
  }

  @Override
  public void delete(final List<? extends SessionTypeEntity> obj) {
    __writes.delete(obj);
  }

  @Override
  public void upsert(final SessionTypeEntity obj) {
    // Passes the base class's upsert to Writes.upsert as a callback rather than repeating it.
    __writes.upsert(() -> SessionTypeDAO_Impl.super.upsert(obj));
  }

  @Override
  public void upsert(final List<? extends SessionTypeEntity> obj) {
    __writes.upsert(() -> SessionTypeDAO_Impl.super.upsert(obj));
  }
}
