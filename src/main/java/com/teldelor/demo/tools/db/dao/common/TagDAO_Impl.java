/*
 * Implements TagDAO by delegating writes to a single DaoSupport.Writes created in the constructor
 * and reads to DaoSupport.flow. __bind turns a TagEntity into the three column values, and __read
 * turns a row back into an entity. Both must stay in step with COLUMNS when the table changes.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.TagEntity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.query;
import static com.teldelor.demo.tools.db.dao.DaoSupport.string;

/**
 * Data access for the tag table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDAO_Impl extends TagDAO {
  // Order in which __bind fills the parameters: id at slot 1, title at 2, image at 3.
  private static final String[] COLUMNS = {"id", "title", "image"};

  private final RoomDatabase __db;

  private final DaoSupport.Writes<TagEntity> __writes;

  public TagDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Besides the table, the columns and the key column, Writes gets a binder that places only the
    // id at the slot index it chooses.
    this.__writes = new DaoSupport.Writes<TagEntity>(__db, "tag", COLUMNS, new String[] {"id"}, this::__bind, (statement, index, entity) -> {
      statement.bindLong(index, entity.getId());
    });
  }

  // Slot numbers start at 1, hence _i + 1.
  private void __bind(final SupportSQLiteStatement statement, final TagEntity entity) {
    final Object[] values = {entity.getId(), entity.getTitle(), entity.getImage()};
    for (int _i = 0; _i < values.length; _i++) {
      DaoSupport.bind(statement, _i + 1, values[_i]);
    }
  }

  private TagEntity __read(final Cursor c) {
    // Columns are found by name; id is read as a long, and title and image are read through
    // DaoSupport.string.
    return new TagEntity(_l(c,"id"), string(c, "title"), string(c, "image"));
  }

  private static long _l(final Cursor c, final String name) {
    return c.getLong(DaoSupport.column(c, name));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<TagEntity>> getAll() {
    return DaoSupport.flow(__db, new String[] {"tag"}, query("SELECT * FROM tag"), this::__read);
  }

  @Override
  public void insert(final TagEntity... obj) {
    __writes.insert(obj);
  }

  @Override
  public void insert(final List<? extends TagEntity> obj) {
    __writes.insert(obj);
  }

  @Override
  public long insertIgnore(final TagEntity obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public List<Long> insertIgnore(final List<? extends TagEntity> obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public void update(final TagEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void update(final List<? extends TagEntity> obj) {
    __writes.update(obj);
  }

  @Override
  public void updateSuspend(final TagEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void delete(final TagEntity obj) {
    __writes.delete(obj);
  }

  @Override
  public void delete(final List<? extends TagEntity> obj) {
    __writes.delete(obj);
  }

  @Override
  public void upsert(final TagEntity obj) {
    // The base upsert runs as a callback passed to Writes rather than being called here.
    __writes.upsert(() -> TagDAO_Impl.super.upsert(obj));
  }

  @Override
  public void upsert(final List<? extends TagEntity> obj) {
    __writes.upsert(() -> TagDAO_Impl.super.upsert(obj));
  }
}
