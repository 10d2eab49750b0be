/*
 * Implements the session room DAO by hand through DaoSupport. __bind maps a room onto parameters
 * in COLUMNS order, and __read maps a row back by column name. The shared Writes helper, keyed on
 * id, performs every insert, update, delete and upsert. A room's hall may be null, while its id is
 * read as a plain long.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.SessionRoomEntity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.longOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.query;
import static com.teldelor.demo.tools.db.dao.DaoSupport.string;

/**
 * Data access for the session_room table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionRoomDAO_Impl extends SessionRoomDAO {
  // Position plus one is the bound parameter: id 1, title 2, hall 3. This array and the values
  // array in __bind change together.
  private static final String[] COLUMNS = {"id", "title", "hall"};

  private final RoomDatabase __db;

  private final DaoSupport.Writes<SessionRoomEntity> __writes;

  public SessionRoomDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Only id is named as a key, so the key binder binds one parameter at the index it receives.
    this.__writes = new DaoSupport.Writes<SessionRoomEntity>(__db, "session_room", COLUMNS, new String[] {"id"}, this::__bind, (statement, index, entity) -> {
      statement.bindLong(index, entity.getId());
    });
  }

  private void __bind(final SupportSQLiteStatement statement, final SessionRoomEntity entity) {
    // Values are bound from parameter 1 upward, in the same order as COLUMNS.
    final Object[] values = {entity.getId(), entity.getTitle(), entity.getHall()};
    for (int _i = 0; _i < values.length; _i++) {
      DaoSupport.bind(statement, _i + 1, values[_i]);
    }
  }

  private SessionRoomEntity __read(final Cursor c) {
    // id goes through _l as a primitive long, while hall goes through longOrNull, since the entity
    // takes a nullable hall.
    return new SessionRoomEntity(_l(c,"id"), string(c, "title"), longOrNull(c, "hall"));
  }

  private static long _l(final Cursor c, final String name) {
    return c.getLong(DaoSupport.column(c, name));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<SessionRoomEntity>> getAll() {
    // Tied only to session_room, the one table the query reads.
    return DaoSupport.flow(__db, new String[] {"session_room"}, query("SELECT * FROM session_room"), this::__read);
  }

  @Override
  public void insert(final SessionRoomEntity... obj) {
    __writes.insert(obj);
  }

  @Override
  public void insert(final List<? extends SessionRoomEntity> obj) {
    __writes.insert(obj);
  }

  @Override
  public long insertIgnore(final SessionRoomEntity obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public List<Long> insertIgnore(final List<? extends SessionRoomEntity> obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public void update(final SessionRoomEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void update(final List<? extends SessionRoomEntity> obj) {
    __writes.update(obj);
  }

  @Override
  public void updateSuspend(final SessionRoomEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void delete(final SessionRoomEntity obj) {
    __writes.delete(obj);
  }

  @Override
  public void delete(final List<? extends SessionRoomEntity> obj) {
    __writes.delete(obj);
  }

  @Override
  public void upsert(final SessionRoomEntity obj) {
    // Passes the base class's upsert to Writes.upsert as a callback rather than repeating it.
    __writes.upsert(() -> SessionRoomDAO_Impl.super.upsert(obj));
  }

  @Override
  public void upsert(final List<? extends SessionRoomEntity> obj) {
    __writes.upsert(() -> SessionRoomDAO_Impl.super.upsert(obj));
  }
}
