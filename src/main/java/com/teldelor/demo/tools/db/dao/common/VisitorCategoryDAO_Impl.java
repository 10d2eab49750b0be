/*
 * Implements VisitorCategoryDAO with a single DaoSupport.Writes for all writes and DaoSupport.flow
 * for the stream of rows. Each category has an id, a title and five boolean flags. __bind writes
 * them as boxed values through DaoSupport.bind, and __read reads the flags back through _b.
 * COLUMNS, the values array in __bind and the constructor call in __read list the fields in the
 * same order.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.query;
import static com.teldelor.demo.tools.db.dao.DaoSupport.string;

/**
 * Data access for the visitor_category table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitorCategoryDAO_Impl extends VisitorCategoryDAO {
  // Binding order for __bind: slot 1 is id, slot 2 title, and slots 3 to 7 are the five flags in
  // the order listed.
  private static final String[] COLUMNS = {"id", "title", "hide_meetings", "hide_matchmaking", "hide_delegates", "enable_table_meetings", "disable_front_list"};

  private final RoomDatabase __db;

  private final DaoSupport.Writes<VisitorCategoryEntity> __writes;

  public VisitorCategoryDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Writes is keyed on the id column alone; the lambda binds just the id at the slot index
    // Writes supplies.
    this.__writes = new DaoSupport.Writes<VisitorCategoryEntity>(__db, "visitor_category", COLUMNS, new String[] {"id"}, this::__bind, (statement, index, entity) -> {
      statement.bindLong(index, entity.getId());
    });
  }

  private void __bind(final SupportSQLiteStatement statement, final VisitorCategoryEntity entity) {
    // The array order must match COLUMNS, since element _i lands at slot _i + 1; hide_meetings,
    // for example, is element 2 at slot 3.
    final Object[] values = {entity.getId(), entity.getTitle(), entity.getHideMeetings(), entity.getHideMatchmaking(), entity.getHideDelegates(), entity.getEnableTableMeetings(), entity.getDisableFrontList()};
    for (int _i = 0; _i < values.length; _i++) {
      DaoSupport.bind(statement, _i + 1, values[_i]);
    }
  }

  private VisitorCategoryEntity __read(final Cursor c) {
    // Reads each column by name and passes the values to the constructor in the same order as
    // COLUMNS.
    return new VisitorCategoryEntity(_l(c,"id"), string(c, "title"), _b(c, "hide_meetings"), _b(c, "hide_matchmaking"), _b(c, "hide_delegates"), _b(c, "enable_table_meetings"), _b(c, "disable_front_list"));
  }

  private static long _l(final Cursor c, final String name) {
    return c.getLong(DaoSupport.column(c, name));
  }

  // Any nonzero integer reads as true, so a stored 1 gives true and a stored 0 gives false.
  private static boolean _b(final Cursor c, final String name) {
    return c.getInt(DaoSupport.column(c, name)) != 0;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<VisitorCategoryEntity>> getAll() {
    return DaoSupport.flow(__db, new String[] {"visitor_category"}, query("SELECT * FROM visitor_category"), this::__read);
  }

  @Override
  public void insert(final VisitorCategoryEntity... obj) {
    __writes.insert(obj);
  }

  @Override
  public void insert(final List<? extends VisitorCategoryEntity> obj) {
    __writes.insert(obj);
  }

  @Override
  public long insertIgnore(final VisitorCategoryEntity obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public List<Long> insertIgnore(final List<? extends VisitorCategoryEntity> obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public void update(final VisitorCategoryEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void update(final List<? extends VisitorCategoryEntity> obj) {
    __writes.update(obj);
  }

  @Override
  public void updateSuspend(final VisitorCategoryEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void delete(final VisitorCategoryEntity obj) {
    __writes.delete(obj);
  }

  @Override
  public void delete(final List<? extends VisitorCategoryEntity> obj) {
    __writes.delete(obj);
  }

  @Override
  public void upsert(final VisitorCategoryEntity obj) {
    __writes.upsert(() -> VisitorCategoryDAO_Impl.super.upsert(obj));
  }

  @Override
  public void upsert(final List<? extends VisitorCategoryEntity> obj) {
    __writes.upsert(() -> VisitorCategoryDAO_Impl.super.upsert(obj));
  }
}
