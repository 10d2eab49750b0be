/*
 * Runs the media queries of ContentDAO through DaoSupport. Each method builds a statement with
 * query, binding arguments in placeholder order, and maps rows with __read. The class holds only
 * the database handle and has no write path.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.ContentEntity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import static com.teldelor.demo.tools.db.dao.DaoSupport.intOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.longOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.query;
import static com.teldelor.demo.tools.db.dao.DaoSupport.string;

/**
 * Data access for the content_media table, written in the form of the generated DAO classes
 * beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDAO_Impl extends ContentDAO {
  private final RoomDatabase __db;

  public ContentDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Reads columns by name, so it also fits the joined query that selects content_media.*; the
  // argument order must match the ContentMediaEntity constructor.
  private ContentEntity.ContentMediaEntity __read(final Cursor _cursor) {
    return new ContentEntity.ContentMediaEntity(longOrNull(_cursor, "id"), string(_cursor, "title"), string(_cursor, "url"),
        intOrNull(_cursor, "position"), string(_cursor, "format"), longOrNull(_cursor, "size"));
  }

  // No type converters are needed: each column maps to a long, int or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ContentEntity.ContentMediaEntity>> contents(final boolean favorite) {
    // The flow is given content_media and both user tables, while the SQL itself reads only
    // user_content besides content_media.
    return DaoSupport.flow(__db, new String[] {"content_media", "user_content", "user_content_progress"}, query("SELECT * FROM content_media WHERE (? = 0 OR id IN (SELECT id FROM user_content)) ORDER BY position, title", favorite), this::__read);
  }

  @Override
  public ContentEntity.ContentMediaEntity contentById(final long id) {
    return DaoSupport.one(__db, query("SELECT * FROM content_media WHERE id = ?", id), this::__read);
  }

  @Override
  public List<ContentEntity.ContentMediaEntity> contentsByExhibitor(final long exhibitor) {
    // Media linked to the exhibitor through relation_exhibitor_media, sorted like contents.
    return DaoSupport.list(__db, query("SELECT content_media.* FROM content_media INNER JOIN relation_exhibitor_media ON relation_exhibitor_media.content = content_media.id WHERE relation_exhibitor_media.exhibitor = ? ORDER BY position, title", exhibitor), this::__read);
  }

  @Override
  public Long exhibitorOf(final long content) {
    // LIMIT 1 leaves at most one value, so an empty list gives null.
    final List<Long> _result = DaoSupport.scalars(__db, query("SELECT exhibitor FROM relation_exhibitor_media WHERE content = ? LIMIT 1", content), false);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Long> favoriteIds() {
    // A one-time list of marked ids, not a flow.
    return DaoSupport.scalars(__db, query("SELECT id FROM user_content"), false);
  }

  @Override
  public List<Long> progressIds() {
    return DaoSupport.scalars(__db, query("SELECT id FROM user_content_progress"), false);
  }
}
