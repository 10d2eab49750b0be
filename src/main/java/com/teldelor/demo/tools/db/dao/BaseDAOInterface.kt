package com.teldelor.demo.tools.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Writes shared by every DAO. upsert keeps an existing row's identity: it inserts when the key is
 * new and updates the stored row otherwise.
 */
abstract class BaseDAOInterface<T> {
    abstract fun getAll(): Flow<List<T>>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg entities: T)

    /**
     * The list forms fall back to one call per row where a DAO has no statement of its own.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    open fun insert(values: List<T>) {
        values.forEach { insert(it) }
    }

    /**
     * Returns the new row id, or -1 when the key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIgnore(entity: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    open fun insertIgnore(entities: List<T>): List<Long> = entities.map { insertIgnore(it) }

    @Update
    abstract fun update(entity: T)

    @Update
    open fun update(entities: List<T>) {
        entities.forEach { update(it) }
    }

    @Update
    abstract fun updateSuspend(entity: T)

    @Update
    open fun updateSuspend(entities: List<T>) {
        entities.forEach { updateSuspend(it) }
    }

    @Delete
    abstract fun delete(entity: T)

    @Delete
    open fun delete(entities: List<T>) {
        entities.forEach { delete(it) }
    }

    @Transaction
    open fun upsert(entity: T) {
        upsertWOTransaction(entity)
    }

    @Transaction
    open fun upsert(entities: List<T>) {
        val inserted = insertIgnore(entities)
        val toUpdate = entities.filterIndexed { index, _ -> inserted[index] == -1L }
        if (toUpdate.isNotEmpty()) update(toUpdate)
    }

    /**
     * The upsert of one row for callers that already hold a transaction; returns the row id of an
     * inserted row, or -1 when an existing row was updated.
     */
    fun upsertWOTransaction(entity: T): Long {
        val id = insertIgnore(entity)
        if (id == -1L) update(entity)
        return id
    }
}
