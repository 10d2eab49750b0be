/*
 * Runs the exhibitor queries of ExhibitorDAO through the DaoSupport helpers. Reads build
 * statements with query, or with queryIn and executeIn when a list goes into an IN clause, and
 * turn rows into entities with __read or with inline lambdas for categories, tags, sponsors and
 * stands. Most exhibitor flows also receive MARKED as their table names, while standFlow gets only
 * the stand table. Writes go through one DaoSupport.Writes built in the constructor from the table
 * name, COLUMNS, the id key and two binders.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity;
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity;
import com.teldelor.demo.tools.db.entity.common.SponsorEntity;
import com.teldelor.demo.tools.db.entity.common.StandEntity;
import com.teldelor.demo.tools.db.entity.common.TagEntity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.boolOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.intOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.longOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.query;
import static com.teldelor.demo.tools.db.dao.DaoSupport.string;

/**
 * Data access for the exhibitor table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExhibitorDAO_Impl extends ExhibitorDAO {
  // Column order of the exhibitor table for writes; __bind supplies its values in this order.
  private static final String[] COLUMNS = {"id", "account", "company", "country", "country_id", "city", "address", "category_id", "parent", "external_id", "logo", "is_new", "signature"};

  // Table names for exhibitorFlow and exhibitors; recommended uses the same tables plus
  // user_recomendations.
  private static final String[] MARKED = {"exhibitor", "visitor", "user_connection", "user_account_progress", "sponsor"};

  private final RoomDatabase __db;

  private final DaoSupport.Writes<ExhibitorEntity> __writes;

  public ExhibitorDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The last lambda binds only the id, for the key column named just before it.
    this.__writes = new DaoSupport.Writes<ExhibitorEntity>(__db, "exhibitor", COLUMNS, new String[] {"id"}, this::__bind, (statement, index, entity) -> statement.bindLong(index, entity.getId()));
  }

  private void __bind(final SupportSQLiteStatement statement, final ExhibitorEntity entity) {
    // Values follow COLUMNS one by one: getParentExhibitor fills parent and isNew fills is_new, so
    // a column added to COLUMNS needs its value at the same position here.
    final Object[] values = {entity.getId(), entity.getAccount(), entity.getCompany(), entity.getCountry(), entity.getCountryId(), entity.getCity(), entity.getAddress(), entity.getCategoryId(), entity.getParentExhibitor(), entity.getExternalId(), entity.getLogo(), entity.isNew(), entity.getSignature()};
    for (int _i = 0; _i < values.length; _i++) {
      // Statement parameters count from 1, hence _i + 1.
      DaoSupport.bind(statement, _i + 1, values[_i]);
    }
  }

  // Reads by column name, so the join in recommended, which selects exhibitor.*, maps the same
  // way; the argument order must match the ExhibitorEntity constructor.
  private ExhibitorEntity __read(final Cursor _cursor) {
    return new ExhibitorEntity(longOrNull(_cursor, "id"), longOrNull(_cursor, "account"), string(_cursor, "company"),
        string(_cursor, "country"), longOrNull(_cursor, "country_id"), string(_cursor, "city"), string(_cursor, "address"),
        longOrNull(_cursor, "category_id"), longOrNull(_cursor, "parent"), string(_cursor, "external_id"),
        string(_cursor, "logo"), boolOrNull(_cursor, "is_new"), string(_cursor, "signature"));
  }

  // No type converters are needed: the readers use only the long, int, boolean and string helpers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ExhibitorEntity>> getAll() {
    return DaoSupport.flow(__db, new String[] {"exhibitor"}, query("SELECT * FROM exhibitor"), this::__read);
  }

  @Override
  public ExhibitorEntity exhibitorById(final long id) {
    return DaoSupport.one(__db, query("SELECT * FROM exhibitor WHERE id = ?", id), this::__read);
  }

  @Override
  public ExhibitorEntity exhibitorByAccount(final long account) {
    return DaoSupport.one(__db, query("SELECT * FROM exhibitor WHERE account = ? LIMIT 1", account), this::__read);
  }

  @Override
  public Flow<ExhibitorEntity> exhibitorFlow(final long id) {
    return DaoSupport.flowOne(__db, MARKED, query("SELECT * FROM exhibitor WHERE id = ?", id), this::__read);
  }

  @Override
  public Flow<List<ExhibitorEntity>> exhibitors(final boolean favoritesOnly) {
    // favoritesOnly fills the one placeholder; false keeps every exhibitor.
    return DaoSupport.flow(__db, MARKED, query("SELECT * FROM exhibitor WHERE (? = 0 OR account IN (SELECT id FROM user_connection)) ORDER BY company", favoritesOnly), this::__read);
  }

  @Override
  public Flow<List<ExhibitorEntity>> recommended(final String kind) {
    // The table list is MARKED plus user_recomendations, the table the join reads.
    return DaoSupport.flow(__db, new String[] {"exhibitor", "visitor", "user_connection", "user_account_progress", "sponsor", "user_recomendations"}, query("SELECT exhibitor.* FROM exhibitor INNER JOIN user_recomendations ON user_recomendations.kindId = exhibitor.id WHERE user_recomendations.kind = ?", kind), this::__read);
  }

  @Override
  public ExhibitorCategoryEntity category(final long id) {
    // Only id, title and enable_table_meetings are read into the category.
    return DaoSupport.one(__db, query("SELECT * FROM exhibitor_category WHERE id = ?", id),
        _cursor -> new ExhibitorCategoryEntity(longOrNull(_cursor, "id"), string(_cursor, "title"), boolOrNull(_cursor, "enable_table_meetings")));
  }

  @Override
  public List<TagEntity> tags(final long exhibitor) {
    return DaoSupport.list(__db, query("SELECT tag.* FROM relation_exhibitor_tag INNER JOIN tag ON tag.id = relation_exhibitor_tag.tag WHERE relation_exhibitor_tag.exhibitor = ? ORDER BY tag.title", exhibitor),
        _cursor -> new TagEntity(longOrNull(_cursor, "id"), string(_cursor, "title"), string(_cursor, "image")));
  }

  @Override
  public SponsorEntity sponsor(final long exhibitor) {
    // Maps each sponsor column by name, in the order of the SponsorEntity constructor; LIMIT 1
    // keeps one row when an exhibitor has several.
    return DaoSupport.one(__db, query("SELECT * FROM sponsor WHERE exhibitor = ? LIMIT 1", exhibitor),
        _cursor -> new SponsorEntity(longOrNull(_cursor, "id"), string(_cursor, "title"), string(_cursor, "website"),
            longOrNull(_cursor, "exhibitor"), boolOrNull(_cursor, "partner"), boolOrNull(_cursor, "enabled"),
            boolOrNull(_cursor, "search_mark"), intOrNull(_cursor, "weight"), intOrNull(_cursor, "weight_product"),
            string(_cursor, "logo"), string(_cursor, "signature")));
  }

  @Override
  public List<StandEntity> stands(final List<Long> exhibitors) {
    // queryIn gets the SQL split around the IN list, with the ids placed between the parts; the
    // empty array means no arguments follow the list.
    return DaoSupport.list(__db, DaoSupport.queryIn("SELECT * FROM stand WHERE exhibitor IN (", exhibitors, ") ORDER BY title", new Object[0]),
        _cursor -> new StandEntity(longOrNull(_cursor, "id"), string(_cursor, "title"), longOrNull(_cursor, "hall"), longOrNull(_cursor, "exhibitor")));
  }

  @Override
  public List<StandEntity> allStands() {
    // Same stand mapping as stands, without the exhibitor filter.
    return DaoSupport.list(__db, query("SELECT * FROM stand ORDER BY title"),
        _cursor -> new StandEntity(longOrNull(_cursor, "id"), string(_cursor, "title"), longOrNull(_cursor, "hall"), longOrNull(_cursor, "exhibitor")));
  }

  @Override
  public Long hallByStand(final String title) {
    // Maps the single hall column, so the reader returns the hall id itself rather than a row.
    return DaoSupport.one(__db, query("SELECT hall FROM stand WHERE title = ? LIMIT 1", title), _cursor -> longOrNull(_cursor, "hall"));
  }

  @Override
  public Flow<StandEntity> standFlow(final long id) {
    // Only the stand table is named for this flow.
    return DaoSupport.flowOne(__db, new String[] {"stand"}, query("SELECT * FROM stand WHERE id = ?", id),
        _cursor -> new StandEntity(longOrNull(_cursor, "id"), string(_cursor, "title"), longOrNull(_cursor, "hall"), longOrNull(_cursor, "exhibitor")));
  }

  @Override
  public void deleteById(final List<Long> ids) {
    // Uses the same split form as stands: the statement text before the ids, then the ids, then
    // the text after them.
    DaoSupport.executeIn(__db, "DELETE FROM exhibitor WHERE id IN (", ids, ")");
  }

  @Override
  public void insert(final ExhibitorEntity... obj) {
    __writes.insert(obj);
  }

  @Override
  public void insert(final List<? extends ExhibitorEntity> obj) {
    __writes.insert(obj);
  }

  @Override
  public long insertIgnore(final ExhibitorEntity obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public List<Long> insertIgnore(final List<? extends ExhibitorEntity> obj) {
    return __writes.insertIgnore(obj);
  }

  @Override
  public void update(final ExhibitorEntity obj) {
    __writes.update(obj);
  }

  @Override
  public void update(final List<? extends ExhibitorEntity> obj) {
    __writes.update(obj);
  }

  @Override
  public void updateSuspend(final ExhibitorEntity obj) {
    // Runs the same update as update.
    __writes.update(obj);
  }

  @Override
  public void delete(final ExhibitorEntity obj) {
    __writes.delete(obj);
  }

  @Override
  public void delete(final List<? extends ExhibitorEntity> obj) {
    __writes.delete(obj);
  }

  @Override
  public void upsert(final ExhibitorEntity obj) {
    // The inherited upsert from BaseDAOInterface runs inside the lambda given to Writes.upsert
    // instead of being called directly.
    __writes.upsert(() -> ExhibitorDAO_Impl.super.upsert(obj));
  }

  @Override
  public void upsert(final List<? extends ExhibitorEntity> obj) {
    __writes.upsert(() -> ExhibitorDAO_Impl.super.upsert(obj));
  }
}
