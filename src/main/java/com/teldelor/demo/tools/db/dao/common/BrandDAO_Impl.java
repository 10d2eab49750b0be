/*
 * Runs the brand queries of BrandDAO through the DaoSupport helpers instead of through annotation
 * processing. Each read builds its statement with query, passing arguments in placeholder order,
 * and turns cursor rows into entities with __read or an inline lambda; each flow also gets a list
 * of table names, either MARKED or a shorter one. All writes go through one DaoSupport.Writes
 * built in the constructor from the table name, COLUMNS, the key column and two binders.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.BrandEntity;
import com.teldelor.demo.tools.db.entity.common.CategoryEntity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.longOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.query;
import static com.teldelor.demo.tools.db.dao.DaoSupport.string;

/**
 * Data access for the brand table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandDAO_Impl extends BrandDAO {
  // Table names given to the filtered brand flows; besides brand, it names the exhibitor link and
  // both user tables, though no query here reads user_brand_progress.
  private static final String[] MARKED = {"brand", "relation_brand_exhibitor", "user_brand", "user_brand_progress"};

  // Column order of the brand table for writes; __bind supplies its values in this order.
  private static final String[] COLUMNS = {"id", "name", "image", "info", "signature"};

  private final RoomDatabase __db;

  private final DaoSupport.Writes<BrandEntity> __writes;

  public BrandDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The last lambda binds only the id, for the key column named just before it, while __bind
    // binds every column.
    this.__writes = new DaoSupport.Writes<BrandEntity>(__db, "brand", COLUMNS, new String[] {"id"}, this::__bind, (statement, index, entity) -> {
      statement.bindLong(index, entity.getId());
    });
  }

  private void __bind(final SupportSQLiteStatement statement, final BrandEntity entity) {
    // Values follow COLUMNS one by one; statement parameters count from 1, so value 0 goes to
    // parameter 1.
    final Object[] values = {entity.getId(), entity.getName(), entity.getImage(), entity.getInfo(), entity.getSignature()};
    for (int _i = 0; _i < values.length; _i++) {
      DaoSupport.bind(statement, _i + 1, values[_i]);
    }
  }

  // Reads columns by name, so any SELECT * from brand maps the same way whatever the column order;
  // the argument order must match the BrandEntity constructor.
  private BrandEntity __read(final Cursor _cursor) {
    return new BrandEntity(longOrNull(_cursor, "id"), string(_cursor, "name"), string(_cursor, "image"), string(_cursor, "info"), string(_cursor, "signature"));
  }

  // No type converters are needed, as the reader uses only the long and string helpers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<BrandEntity>> brands(final Long exhibitor, final boolean favorite) {
    // exhibitor is passed twice because the SQL uses it at two placeholders, once for the null
    // test and once for the match; favorite fills the third.
    return DaoSupport.flow(__db, MARKED, query("SELECT * FROM brand WHERE (? IS NULL OR id IN (SELECT brand FROM relation_brand_exhibitor WHERE exhibitor = ?)) AND (? = 0 OR id IN (SELECT id FROM user_brand)) ORDER BY name", exhibitor, exhibitor, favorite), this::__read);
  }

  @Override
  public BrandEntity brandById(final long id) {
    return DaoSupport.one(__db, query("SELECT * FROM brand WHERE id = ?", id), this::__read);
  }

  @Override
  public Flow<BrandEntity> brandFlow(final long id) {
    return DaoSupport.flowOne(__db, MARKED, query("SELECT * FROM brand WHERE id = ?", id), this::__read);
  }

  @Override
  public Long exhibitorOf(final long brand) {
    // LIMIT 1 leaves at most one value, so an empty list means the brand has no exhibitor and
    // gives null.
    final List<Long> _result = DaoSupport.scalars(__db, query("SELECT exhibitor FROM relation_brand_exhibitor WHERE brand = ? LIMIT 1", brand), false);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<CategoryEntity> categories(final long brand) {
    // Builds each category inline from id, title and parent, since __read only makes brands.
    return DaoSupport.list(__db, query("SELECT category.* FROM relation_brand_category INNER JOIN category ON category.id = relation_brand_category.category WHERE relation_brand_category.brand = ? ORDER BY category.title", brand),
        _cursor -> new CategoryEntity(longOrNull(_cursor, "id"), string(_cursor, "title"), longOrNull(_cursor, "parent")));
  }

  @Override
  public List<Long> favoriteIds() {
    return DaoSupport.scalars(__db, query("SELECT id FROM user_brand"), false);
  }

  @Override
  public List<Long> progressIds() {
    return DaoSupport.scalars(__db, query("SELECT id FROM user_brand_progress"), false);
  }

  @Override
  public Flow<List<BrandEntity>> getAll() {
    // Only the brand table is named here, unlike in the filtered flows.
    return DaoSupport.flow(__db, new String[] {"brand"}, query("SELECT * FROM brand"), this::__read);
  }

  @Override
  public void insert(final BrandEntity... obj) {
    __writes.insert(obj);
  }

  @Override
  public void insert(final List<? extends BrandEntity> obj) {
    __writes.insert(obj);
  }

  @Override
  public long insertIgnore(final BrandEntity obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public List<Long> insertIgnore(final List<? extends BrandEntity> obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public void update(final BrandEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void update(final List<? extends BrandEntity> obj) {
    __writes.update(obj);
  }

  @Override
  public void updateSuspend(final BrandEntity obj) {
    // Runs the same update as update.
    __writes.update(obj);
  }

  @Override
  public void delete(final BrandEntity obj) {
    __writes.delete(obj);
  }

  @Override
  public void delete(final List<? extends BrandEntity> obj) {
    __writes.delete(obj);
  }

  @Override
  public void upsert(final BrandEntity obj) {
    // The inherited upsert from BaseDAOInterface runs inside the lambda handed to Writes.upsert
    // rather than being called directly.
    __writes.upsert(() -> BrandDAO_Impl.super.upsert(obj));
  }

  @Override
  public void upsert(final List<? extends BrandEntity> obj) {
    __writes.upsert(() -> BrandDAO_Impl.super.upsert(obj));
  }
}
