/*
 * Implements the account-category interest DAO on DaoSupport. getAll turns the table into a flow
 * mapped by __read. Every write goes to one DaoSupport.Writes built in the constructor, where
 * account and category together form the key.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.query;

/**
 * Data access for the relation_visitor_category_interest table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationAccountCategoryInterestDAO_Impl extends RelationAccountCategoryInterestDAO {
  // Column order for writes; __bind fills its values in the same order, account at parameter 1 and
  // category at 2.
  private static final String[] COLUMNS = {"account", "category"};

  private final RoomDatabase __db;

  private final DaoSupport.Writes<RelationAccountCategoryInterestEntity> __writes;

  public RelationAccountCategoryInterestDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Both columns make up the key, so updates and deletes find a row by the pair. The key binder
    // puts account at the given index and category right after it, matching the key array's order.
    this.__writes = new DaoSupport.Writes<RelationAccountCategoryInterestEntity>(__db, "relation_visitor_category_interest", COLUMNS, new String[] {"account", "category"}, this::__bind, (statement, index, entity) -> {
      statement.bindLong(index, entity.getAccount());
      statement.bindLong(index + 1, entity.getCategory());
    });
  }

  private void __bind(final SupportSQLiteStatement statement, final RelationAccountCategoryInterestEntity entity) {
    final Object[] values = {entity.getAccount(), entity.getCategory()};
    for (int _i = 0; _i < values.length; _i++) {
      DaoSupport.bind(statement, _i + 1, values[_i]);
    }
  }

  // Reads both ids by column name as primitive longs.
  private RelationAccountCategoryInterestEntity __read(final Cursor c) {
    return new RelationAccountCategoryInterestEntity(_l(c,"account"), _l(c,"category"));
  }

  // Finds the column index by name through DaoSupport.column and reads it with Cursor.getLong.
  private static long _l(final Cursor c, final String name) {
    return c.getLong(DaoSupport.column(c, name));
  }

  // Names no converters for Room to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<RelationAccountCategoryInterestEntity>> getAll() {
    // Reruns and re-emits whenever relation_visitor_category_interest changes.
    return DaoSupport.flow(__db, new String[] {"relation_visitor_category_interest"}, query("SELECT * FROM relation_visitor_category_interest"), this::__read);
  }

  @Override
  public void insert(final RelationAccountCategoryInterestEntity... obj) {
    // All writes below delegate to __writes, which owns the SQL and the binding.
    __writes.insert(obj);
  }

  @Override
  public void insert(final List<? extends RelationAccountCategoryInterestEntity> obj) {
    __writes.insert(obj);
  }

  @Override
  public long insertIgnore(final RelationAccountCategoryInterestEntity obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public List<Long> insertIgnore(final List<? extends RelationAccountCategoryInterestEntity> obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public void update(final RelationAccountCategoryInterestEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void update(final List<? extends RelationAccountCategoryInterestEntity> obj) {
    __writes.update(obj);
  }

  @Override
  public void updateSuspend(final RelationAccountCategoryInterestEntity obj) {
    // Runs the blocking update on the calling thread.
    __writes.update(obj);
  }

  @Override
  public void delete(final RelationAccountCategoryInterestEntity obj) {
    __writes.delete(obj);
  }

  @Override
  public void delete(final List<? extends RelationAccountCategoryInterestEntity> obj) {
    __writes.delete(obj);
  }

  @Override
  public void upsert(final RelationAccountCategoryInterestEntity obj) {
    // The base class's upsert is passed as a callback for __writes to run.
    __writes.upsert(() -> RelationAccountCategoryInterestDAO_Impl.super.upsert(obj));
  }

  @Override
  public void upsert(final List<? extends RelationAccountCategoryInterestEntity> obj) {
    __writes.upsert(() -> RelationAccountCategoryInterestDAO_Impl.super.upsert(obj));
  }
}
