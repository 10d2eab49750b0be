/*
 * Writes the event's common synchronization answer into the database while JsonSyncHandler streams
 * it. readField sends each top-level field either to its own branch (products with their media and
 * images, and the tables written by raw SQL) or to the sections map. Each entry in that map ties a
 * JSON name to a table, a row class, a DAO and a per-row preparation. "deleted" uses the same map
 * to find the table for each kind. Paths that start with / are resolved against apiUrl, and finish
 * stores the answer's timestamp as the common time.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.BrandEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandProductEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductImageEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductMediaEntity
import com.teldelor.demo.tools.db.entity.common.RelationSpeakerSessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionRoomEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.pojo.ProductPojo

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import java.net.URI

/**
 * Reads the event's common data (profileappnew?getSynchronise=true): one array of rows per kind,
 * written over the stored rows, "deleted" with the ids removed per kind since the timestamp sent,
 * and the timestamp for the next request. Logos given as paths are made absolute on the API host.
 */
class JsonCommonHandler(db: AppDatabase, apiUrl: String) : JsonSyncHandler(db) {

    /**
     * Parsed once when the handler is made. An apiUrl that is not a valid URI makes the
     * constructor throw URISyntaxException.
     */
    private val apiUri = URI(apiUrl)

    /**
     * dao is a function, so readSection fetches a DAO only when that array is present in the
     * answer. prepare defaults to returning the row unchanged.
     */
    private class Section<T>(val table: String, val type: Class<T>, val dao: () -> BaseDAOInterface<T>, val prepare: (T) -> T = { it })

    /**
     * Keyed by the JSON field name. One entry serves both the array of that name and the id list
     * of that name inside "deleted". "products" is used here only for "deleted", because
     * readField's own "products" branch comes first.
     */
    private val sections: Map<String, Section<*>> = mapOf(
        "categories" to Section(CategoryEntity.TableName, CategoryEntity::class.java, { db.categoryDao() }),
        "exhibitors" to Section(ExhibitorEntity.TableName, ExhibitorEntity::class.java, { db.exhibitorDao() }) {
            // Rows are data-class copies with the logo replaced, so a stored exhibitor always
            // holds the resolved form.
            it.copy(logo = absolute(it.logo))
        },
        "exhibitor_categories" to Section(RelationExhibitorCategoryEntity.TableName, RelationExhibitorCategoryEntity::class.java, { db.relationExhibitorCategoryDao() }),
        // Products come in their JSON form, ProductPojo, and are read below; the entry names
        // their table for "deleted".
        "products" to Section(ProductEntity.TableName, ProductEntity::class.java, { db.productDao() }),
        "brands" to Section(BrandEntity.TableName, BrandEntity::class.java, { db.brandDao() }) {
            // Brand images get the same resolution as exhibitor logos.
            it.copy(image = absolute(it.image))
        },
        "product_categories" to Section(RelationProductCategoryEntity.TableName, RelationProductCategoryEntity::class.java, { db.relationProductCategoryDao() }),
        "sponsors" to Section(SponsorEntity.TableName, SponsorEntity::class.java, { db.sponsorDao() }) {
            it.copy(logo = absolute(it.logo))
        },
        "stands" to Section(StandEntity.TableName, StandEntity::class.java, { db.standDao() }),
        "tags" to Section(TagEntity.TableName, TagEntity::class.java, { db.tagDao() }),
        "visitor_categories" to Section(VisitorCategoryEntity.TableName, VisitorCategoryEntity::class.java, { db.visitorCategoryDao() }),
        "sessions" to Section(SessionEntity.TableName, SessionEntity::class.java, { db.sessionDao() }),
        "session_types" to Section(SessionTypeEntity.TableName, SessionTypeEntity::class.java, { db.sessionTypeDao() }),
        "session_rooms" to Section(SessionRoomEntity.TableName, SessionRoomEntity::class.java, { db.sessionRoomDao() }),
    )

    /**
     * Branch order matters: every named branch is tried before the sections lookup. A name found
     * in neither place returns false, and readObject skips its value.
     */
    override fun readField(name: String, reader: JsonReader): Boolean = when (name) {
        "timestamp" -> readTimestamp(reader)
        "deleted" -> {
            // Each key inside "deleted" names a kind. For {"tags":[3,4],"foo":[1]}, one DELETE …
            // WHERE `id` IN (?,?) runs on the tag table with 3 and 4. "foo" has no section, so the
            // block returns false and its list is skipped. Kinds read by their own branches
            // (session_categories, content_media, brand links) are skipped the same way.
            readObject(reader) { kind ->
                sections[kind]?.let { deleteIds(it.table, read(reader, DeleteIdsToken())) } != null
            }
            // readObject has consumed the whole object, so the field counts as read.
            true
        }
        "products" -> readArray(reader, ProductPojo::class.java) { products ->
            db.productDao().upsert(products.map { ProductEntity(it).run { copy(logo = absolute(logo)) } })
            // One link row per media id of each product, keyed by the product's id. A null media
            // list adds no rows.
            db.relationProductMediaDao().upsert(products.flatMap { product -> product.media.orEmpty().map { RelationProductMediaEntity(product.id, it) } })
            // Images are linked the same way as media, one row per image id.
            db.relationProductImageDao().upsert(products.flatMap { product -> product.images.orEmpty().map { RelationProductImageEntity(product.id, it) } })
        }
        "session_categories" -> readArray(reader, SessionCategoryEntity::class.java) { rows ->
            rows.forEach { insertRow(SessionCategoryEntity.TableName, "id" to it.id, "title" to it.title, "color" to it.color) }
        }
        "content_media" -> readArray(reader, ContentEntity.ContentMediaEntity::class.java) { rows ->
            rows.forEach { insertRow(ContentEntity.TableMedia, "id" to it.id, "title" to it.title, "url" to absolute(it.url), "position" to it.position, "format" to it.format, "size" to it.size) }
        }
        "session_speakers" -> readArray(reader, RelationSpeakerSessionEntity::class.java) { rows ->
            rows.forEach { insertRow(RelationSpeakerSessionEntity.TableName, "id" to it.id, "speaker" to it.speaker, "session" to it.session) }
        }
        // These three branches match on the table name itself, so the JSON field must be spelled
        // exactly as the table is named.
        RelationBrandExhibitorEntity.TableName -> readArray(reader, RelationBrandExhibitorEntity::class.java) { rows ->
            rows.forEach { insertRow(RelationBrandExhibitorEntity.TableName, "exhibitor" to it.exhibitor, "brand" to it.brand) }
        }
        RelationBrandProductEntity.TableName -> readArray(reader, RelationBrandProductEntity::class.java) { rows ->
            rows.forEach { insertRow(RelationBrandProductEntity.TableName, "product" to it.product, "brand" to it.brand) }
        }
        RelationBrandCategoryEntity.TableName -> readArray(reader, RelationBrandCategoryEntity::class.java) { rows ->
            rows.forEach { insertRow(RelationBrandCategoryEntity.TableName, "brand" to it.brand, "category" to it.category) }
        }
        else -> sections[name]?.let { readSection(reader, it) } ?: false
    }

    /** Tables that no DAO writes (session tracks, speakers of sessions, content files, brand links) take their rows by SQL. */
    private fun insertRow(table: String, vararg columns: Pair<String, Any?>) {
        // For insertRow(t, "a" to 1, "b" to null), this runs INSERT OR REPLACE INTO `t` (`a`,`b`)
        // VALUES (?,?) with [1, null]. A row with the same key replaces the stored one, and values
        // always go as bound arguments.
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO `$table` (${columns.joinToString(",") { "`${it.first}`" }}) VALUES (${columns.joinToString(",") { "?" }})",
            columns.map { it.second }.toTypedArray()
        )
    }

    /**
     * Each batch of up to BATCH rows passes through the section's prepare and is then upserted.
     */
    private fun <T> readSection(reader: JsonReader, section: Section<T>): Boolean {
        // The DAO is fetched once per array, not once per batch.
        val dao = section.dao()
        return readArray(reader, section.type) { rows -> dao.upsert(rows.map(section.prepare)) }
    }

    /**
     * Only values starting with / are resolved. With an apiUrl whose path is /api/v2/, the logo
     * /media/x.png keeps the API's scheme and host but gets the path /media/x.png, because a path
     * starting with / replaces the base path. Anything else, including null, comes back as given.
     */
    private fun absolute(url: String?): String? =
        url?.takeIf { it.startsWith("/") }?.let { apiUri.resolve(it).toString() } ?: url

    override fun finish() {
        // putCommonTime is called only when the answer carried a timestamp.
        timestamp?.let { db.putCommonTime(it) }
    }

    /**
     * Subclassing TypeToken keeps List<Long> at runtime, so Gson reads the ids as Long rather than
     * as Double.
     */
    private class DeleteIdsToken : TypeToken<List<Long>>()
}
