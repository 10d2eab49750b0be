/*
 * Implements ProductDAO by hand on top of DaoSupport. Reads build a bound query with
 * DaoSupport.query and pass it with __read to DaoSupport.list, one, flow or flowOne; each flow
 * gets the table names whose changes make it rerun. All writes go to one DaoSupport.Writes built
 * in the constructor from the column list, the id key, __bind and a key binder, so COLUMNS and
 * __bind must stay in the same order.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.Converters;
import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.CategoryEntity;
import com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity;
import com.teldelor.demo.tools.db.entity.common.ProductEntity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.boolOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.intOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.longOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.query;
import static com.teldelor.demo.tools.db.dao.DaoSupport.string;

/**
 * Data access for the product table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDAO_Impl extends ProductDAO {
  // __bind puts the value at position i into parameter i + 1, so each entry here must line up with
  // the same slot in __bind's array; video_url carries getVideoLink.
  private static final String[] COLUMNS = {"id", "exhibitor", "title", "description", "video_type", "video_embed", "video_url", "slug", "is_sponsored", "logo", "signature"};

  // Tables watched by productFlow and products, so a change to a product, the favorite or progress
  // lists or the brand links makes them query again.
  private static final String[] MARKED = {"product", "user_product", "user_product_progress", "relation_brand_product"};

  private final RoomDatabase __db;

  private final Converters __converters = new Converters();

  private final DaoSupport.Writes<ProductEntity> __writes;

  public ProductDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // id is the key for updates and deletes; the key binder puts the entity's id at whatever index
    // Writes passes.
    this.__writes = new DaoSupport.Writes<ProductEntity>(__db, "product", COLUMNS, new String[] {"id"}, this::__bind, (statement, index, entity) -> statement.bindLong(index, entity.getId()));
  }

  private void __bind(final SupportSQLiteStatement statement, final ProductEntity entity) {
    // Eleven values in COLUMNS order; the video type is stored through the converter, and
    // DaoSupport.bind chooses how each value is bound.
    final Object[] values = {entity.getId(), entity.getExhibitor(), entity.getTitle(), entity.getDescription(), __converters.fromVideoType(entity.getVideoType()), entity.getVideoEmbed(), entity.getVideoLink(), entity.getSlug(), entity.isSponsored(), entity.getLogo(), entity.getSignature()};
    for (int _i = 0; _i < values.length; _i++) {
      DaoSupport.bind(statement, _i + 1, values[_i]);
    }
  }

  private ProductEntity __read(final Cursor _cursor) {
    // Reads by column name; video_type goes from a nullable int back through the converter.
    return new ProductEntity(longOrNull(_cursor, "id"), longOrNull(_cursor, "exhibitor"), string(_cursor, "title"),
        string(_cursor, "description"), __converters.toVideoType(intOrNull(_cursor, "video_type")),
        string(_cursor, "video_embed"), string(_cursor, "video_url"), string(_cursor, "slug"),
        boolOrNull(_cursor, "is_sponsored"), string(_cursor, "logo"), string(_cursor, "signature"));
  }

  // Names no converters for Room to supply; this class makes its own Converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ProductEntity>> getAll() {
    return DaoSupport.flow(__db, new String[] {"product"}, query("SELECT * FROM product"), this::__read);
  }

  @Override
  public ProductEntity productById(final long id) {
    return DaoSupport.one(__db, query("SELECT * FROM product WHERE id = ?", id), this::__read);
  }

  @Override
  public ProductEntity productByTitle(final String title) {
    return DaoSupport.one(__db, query("SELECT * FROM product WHERE title = ? LIMIT 1", title), this::__read);
  }

  @Override
  public Flow<ProductEntity> productFlow(final long id) {
    // Emits the product with that id again whenever a MARKED table changes.
    return DaoSupport.flowOne(__db, MARKED, query("SELECT * FROM product WHERE id = ?", id), this::__read);
  }

  @Override
  public Flow<List<ProductEntity>> products(final Long exhibitor, final Long brand, final boolean favorite) {
    // Each nullable filter fills two placeholders, so the arguments are exhibitor, exhibitor,
    // brand, brand, favorite, in the order the ? appear. With exhibitor null, (NULL IS NULL OR
    // ...) is true and every exhibitor passes; with brand 7, only products linked to brand 7 in
    // relation_brand_product remain.
    return DaoSupport.flow(__db, MARKED, query("SELECT * FROM product WHERE (? IS NULL OR exhibitor = ?) AND (? IS NULL OR id IN (SELECT product FROM relation_brand_product WHERE brand = ?)) AND (? = 0 OR id IN (SELECT id FROM user_product)) ORDER BY title", exhibitor, exhibitor, brand, brand, favorite), this::__read);
  }

  @Override
  public List<ProductEntity> productsByExhibitor(final long exhibitor) {
    return DaoSupport.list(__db, query("SELECT * FROM product WHERE exhibitor = ? ORDER BY title", exhibitor), this::__read);
  }

  @Override
  public Flow<List<ProductEntity>> recommended(final String kind) {
    // Also watches user_recomendations, so added or removed recommendations re-emit the list.
    return DaoSupport.flow(__db, new String[] {"product", "user_product", "user_product_progress", "user_recomendations"}, query("SELECT product.* FROM product INNER JOIN user_recomendations ON user_recomendations.kindId = product.id WHERE user_recomendations.kind = ?", kind), this::__read);
  }

  @Override
  public List<Long> favoriteIds() {
    return DaoSupport.scalars(__db, query("SELECT id FROM user_product"), false);
  }

  @Override
  public List<Long> progressIds() {
    return DaoSupport.scalars(__db, query("SELECT id FROM user_product_progress"), false);
  }

  @Override
  public List<CategoryEntity> categories(final long product) {
    return DaoSupport.list(__db, query("SELECT category.* FROM relation_product_category INNER JOIN category ON category.id = relation_product_category.category WHERE relation_product_category.product = ? ORDER BY category.title", product),
        _cursor -> new CategoryEntity(longOrNull(_cursor, "id"), string(_cursor, "title"), longOrNull(_cursor, "parent")));
  }

  @Override
  public List<CustomFieldProductEntity> customFields(final long product) {
    // Objects.toString turns a NULL value column into an empty string, so the entity never gets
    // null there.
    return DaoSupport.list(__db, query("SELECT * FROM custom_field_product WHERE product = ?", product),
        _cursor -> new CustomFieldProductEntity(longOrNull(_cursor, "product"), string(_cursor, "name"), string(_cursor, "title"),
            __converters.toCustomFieldType(string(_cursor, "type")), Objects.toString(string(_cursor, "value"), "")));
  }

  @Override
  public void deleteById(final List<Long> ids) {
    // The SQL head and tail go to DaoSupport.executeIn with the ids, to be joined around their
    // placeholders.
    DaoSupport.executeIn(__db, "DELETE FROM product WHERE id IN (", ids, ")");
  }

  @Override
  public void insert(final ProductEntity... obj) {
    // Every write below hands the work to __writes, which owns the SQL and binding.
    __writes.insert(obj);
  }

  @Override
  public void insert(final List<? extends ProductEntity> obj) {
    __writes.insert(obj);
  }

  @Override
  public long insertIgnore(final ProductEntity obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public List<Long> insertIgnore(final List<? extends ProductEntity> obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public void update(final ProductEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void update(final List<? extends ProductEntity> obj) {
    __writes.update(obj);
  }

  // Runs the blocking update on the calling thread.
  @Override
  public void updateSuspend(final ProductEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void delete(final ProductEntity obj) {
    __writes.delete(obj);
  }

  @Override
  public void delete(final List<? extends ProductEntity> obj) {
    __writes.delete(obj);
  }

  @Override
  public void upsert(final ProductEntity obj) {
    // Passes the base class's upsert as a callback so __writes decides how it is run;
    // ProductDAO_Impl.super names the base method from inside the lambda.
    __writes.upsert(() -> ProductDAO_Impl.super.upsert(obj));
  }

  @Override
  public void upsert(final List<? extends ProductEntity> obj) {
    __writes.upsert(() -> ProductDAO_Impl.super.upsert(obj));
  }
}
