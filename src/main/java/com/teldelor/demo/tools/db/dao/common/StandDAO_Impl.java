/*
 * Implements StandDAO on top of DaoSupport. The constructor builds one DaoSupport.Writes, and
 * every insert, update, delete and upsert delegates to it. getAll streams the table through
 * DaoSupport.flow, with __read mapping each row. __bind and __read are the only places that turn a
 * StandEntity into column values and back, so a new column has to be added to COLUMNS, __bind and
 * __read together.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.StandEntity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.longOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.query;
import static com.teldelor.demo.tools.db.dao.DaoSupport.string;

/**
 * Data access for the stand table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StandDAO_Impl extends StandDAO {
  // Column names in binding order: __bind puts id at slot 1, title at 2, hall at 3 and exhibitor
  // at 4.
  private static final String[] COLUMNS = {"id", "title", "hall", "exhibitor"};

  private final RoomDatabase __db;

  private final DaoSupport.Writes<StandEntity> __writes;

  public StandDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Writes receives the table name, the columns, the key column id, the full-row binder, and a
    // second binder that writes only getId() at whatever slot index Writes passes in.
    this.__writes = new DaoSupport.Writes<StandEntity>(__db, "stand", COLUMNS, new String[] {"id"}, this::__bind, (statement, index, entity) -> {
      statement.bindLong(index, entity.getId());
    });
  }

  // Binds value _i at slot _i + 1, because statement parameters are numbered from 1.
  private void __bind(final SupportSQLiteStatement statement, final StandEntity entity) {
    final Object[] values = {entity.getId(), entity.getTitle(), entity.getHall(), entity.getExhibitor()};
    for (int _i = 0; _i < values.length; _i++) {
      DaoSupport.bind(statement, _i + 1, values[_i]);
    }
  }

  // Looks columns up by name rather than by position, so the mapping holds whatever order SELECT *
  // returns; id is read as a primitive long, and hall and exhibitor go through longOrNull.
  private StandEntity __read(final Cursor c) {
    return new StandEntity(_l(c,"id"), string(c, "title"), longOrNull(c, "hall"), longOrNull(c, "exhibitor"));
  }

  private static long _l(final Cursor c, final String name) {
    return c.getLong(DaoSupport.column(c, name));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<StandEntity>> getAll() {
    return DaoSupport.flow(__db, new String[] {"stand"}, query("SELECT * FROM stand"), this::__read);
  }

  @Override
  public void insert(final StandEntity... obj) {
    __writes.insert(obj);
  }

  @Override
  public void insert(final List<? extends StandEntity> obj) {
    __writes.insert(obj);
  }

  @Override
  public long insertIgnore(final StandEntity obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public List<Long> insertIgnore(final List<? extends StandEntity> obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public void update(final StandEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void update(final List<? extends StandEntity> obj) {
    __writes.update(obj);
  }

  @Override
  public void updateSuspend(final StandEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void delete(final StandEntity obj) {
    __writes.delete(obj);
  }

  @Override
  public void delete(final List<? extends StandEntity> obj) {
    __writes.delete(obj);
  }

  @Override
  public void upsert(final StandEntity obj) {
    // Hands the base class's upsert to Writes as a callback instead of calling it directly,
    // leaving Writes to run it.
    __writes.upsert(() -> StandDAO_Impl.super.upsert(obj));
  }

  @Override
  public void upsert(final List<? extends StandEntity> obj) {
    __writes.upsert(() -> StandDAO_Impl.super.upsert(obj));
  }
}
