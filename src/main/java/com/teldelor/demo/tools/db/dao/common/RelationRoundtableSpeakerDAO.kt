/*
 * Room DAO for the links between roundtables and their speakers. Besides the inherited writes, it
 * reads all links as a flow and removes them by roundtable, or by the session the roundtables
 * belong to, with the session found through round_table.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationRoundtableSpeakerEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationRoundtableSpeakerDAO : BaseDAOInterface<RelationRoundtableSpeakerEntity>() {
    @Query("SELECT * FROM relation_table_speaker")
    abstract override fun getAll(): Flow<List<RelationRoundtableSpeakerEntity>>

    /**
     * The id is compared with the roundtable column, so this removes every speaker link of that
     * roundtable rather than one link row.
     */
    @Query("DELETE FROM relation_table_speaker WHERE roundtable = :id")
    abstract fun delete(id: Long)

    @Query("DELETE FROM relation_table_speaker WHERE roundtable IN (:roundtable)")
    abstract fun deleteById(roundtable: List<Long>)

    /**
     * The subquery finds the roundtables only while their round_table rows still exist. Called
     * after those rows have been deleted, it matches nothing and the links stay.
     */
    @Query("DELETE FROM relation_table_speaker WHERE roundtable IN (SELECT id FROM round_table WHERE session = :session)")
    abstract fun deleteBySession(session: Long)

    /**
     * The same rule for several sessions: run this before the round_table rows of those sessions
     * are deleted.
     */
    @Query("DELETE FROM relation_table_speaker WHERE roundtable IN (SELECT id FROM round_table WHERE session IN (:session))")
    abstract fun deleteBySession(session: List<Long>)
}
