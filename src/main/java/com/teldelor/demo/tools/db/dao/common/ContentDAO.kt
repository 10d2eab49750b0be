/*
 * Declares the media queries as Room annotations; ContentDAO_Impl overrides each of them with the
 * same SQL, so both copies must match.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.coroutines.flow.Flow

/**
 * The media files of the event and its exhibitors; the flows also follow the user's marks.
 */
@Dao
abstract class ContentDAO {
    /**
     * A false favorite keeps all media, and true keeps only ids found in user_content; results
     * sort by position first, then title.
     */
    @Query("SELECT * FROM content_media WHERE (:favorite = 0 OR id IN (SELECT id FROM user_content)) ORDER BY position, title")
    abstract fun contents(favorite: Boolean): Flow<List<ContentEntity.ContentMediaEntity>>

    @Query("SELECT * FROM content_media WHERE id = :id")
    abstract fun contentById(id: Long): ContentEntity.ContentMediaEntity?

    @Query("SELECT content_media.* FROM content_media INNER JOIN relation_exhibitor_media ON relation_exhibitor_media.content = content_media.id WHERE relation_exhibitor_media.exhibitor = :exhibitor ORDER BY position, title")
    abstract fun contentsByExhibitor(exhibitor: Long): List<ContentEntity.ContentMediaEntity>

    /**
     * When a media file is linked to several exhibitors, only one is returned; no link gives null.
     */
    @Query("SELECT exhibitor FROM relation_exhibitor_media WHERE content = :content LIMIT 1")
    abstract fun exhibitorOf(content: Long): Long?

    @Query("SELECT id FROM user_content")
    abstract fun favoriteIds(): List<Long>

    @Query("SELECT id FROM user_content_progress")
    abstract fun progressIds(): List<Long>
}
