/*
 * Implements the exhibitor-category link DAO by hand on top of DaoSupport. __bind maps an entity
 * onto parameters in COLUMNS order, and __read maps a row back to an entity by column name. The
 * shared Writes helper performs every insert, update, delete and upsert. Unlike the account link,
 * these rows carry their own id, and id alone is the key given to Writes.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.query;

/**
 * Data access for the relation_exhibitor_category table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationExhibitorCategoryDAO_Impl extends RelationExhibitorCategoryDAO {
  // Index in this array plus one is the parameter __bind uses: id 1, exhibitor 2, category 3. Keep
  // it in step with the values array in __bind.
  private static final String[] COLUMNS = {"id", "exhibitor", "category"};

  private final RoomDatabase __db;

  private final DaoSupport.Writes<RelationExhibitorCategoryEntity> __writes;

  public RelationExhibitorCategoryDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Only id is named as a key, so the key binder binds a single parameter at the index it
    // receives, and exhibitor and category play no part in matching a row.
    this.__writes = new DaoSupport.Writes<RelationExhibitorCategoryEntity>(__db, "relation_exhibitor_category", COLUMNS, new String[] {"id"}, this::__bind, (statement, index, entity) -> {
      statement.bindLong(index, entity.getId());
    });
  }

  // Values follow COLUMNS order and are bound from parameter 1 upward.
  private void __bind(final SupportSQLiteStatement statement, final RelationExhibitorCategoryEntity entity) {
    final Object[] values = {entity.getId(), entity.getExhibitor(), entity.getCategory()};
    for (int _i = 0; _i < values.length; _i++) {
      DaoSupport.bind(statement, _i + 1, values[_i]);
    }
  }

  // Columns are looked up by name, so the read does not depend on the column order of SELECT *.
  private RelationExhibitorCategoryEntity __read(final Cursor c) {
    return new RelationExhibitorCategoryEntity(_l(c,"id"), _l(c,"exhibitor"), _l(c,"category"));
  }

  private static long _l(final Cursor c, final String name) {
    return c.getLong(DaoSupport.column(c, name));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<RelationExhibitorCategoryEntity>> getAll() {
    // Tied only to relation_exhibitor_category, the one table the query reads.
    return DaoSupport.flow(__db, new String[] {"relation_exhibitor_category"}, query("SELECT * FROM relation_exhibitor_category"), this::__read);
  }

  @Override
  public void insert(final RelationExhibitorCategoryEntity... obj) {
    __writes.insert(obj);
  }

  @Override
  public void insert(final List<? extends RelationExhibitorCategoryEntity> obj) {
    __writes.insert(obj);
  }

  @Override
  public long insertIgnore(final RelationExhibitorCategoryEntity obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public List<Long> insertIgnore(final List<? extends RelationExhibitorCategoryEntity> obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public void update(final RelationExhibitorCategoryEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void update(final List<? extends RelationExhibitorCategoryEntity> obj) {
    __writes.update(obj);
  }

  @Override
  public void updateSuspend(final RelationExhibitorCategoryEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void delete(final RelationExhibitorCategoryEntity obj) {
    __writes.delete(obj);
  }

  @Override
  public void delete(final List<? extends RelationExhibitorCategoryEntity> obj) {
    __writes.delete(obj);
  }

  @Override
  public void upsert(final RelationExhibitorCategoryEntity obj) {
    // Passes the base class's upsert to Writes.upsert as a callback rather than repeating it.
    __writes.upsert(() -> RelationExhibitorCategoryDAO_Impl.super.upsert(obj));
  }

  @Override
  public void upsert(final List<? extends RelationExhibitorCategoryEntity> obj) {
    __writes.upsert(() -> RelationExhibitorCategoryDAO_Impl.super.upsert(obj));
  }
}
