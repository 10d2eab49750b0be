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
    abstract fun insert(vararg obj: T)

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
    open fun insertIgnore(obj: List<T>): List<Long> = obj.map { insertIgnore(it) }

    @Update
    abstract fun update(entity: T)

    @Update
    open fun update(obj: List<T>) {
        obj.forEach { update(it) }
    }

    @Update
    abstract fun updateSuspend(obj: T)

    @Update
    open fun updateSuspend(obj: List<T>) {
        obj.forEach { updateSuspend(it) }
    }

    @Delete
    abstract fun delete(obj: T)

    @Delete
    open fun delete(obj: List<T>) {
        obj.forEach { delete(it) }
    }

    @Transaction
    open fun upsert(entity: T) {
        upsertWOTransaction(entity)
    }

    @Transaction
    open fun upsert(obj: List<T>) {
        val inserted = insertIgnore(obj)
        val toUpdate = obj.filterIndexed { index, _ -> inserted[index] == -1L }
        if (toUpdate.isNotEmpty()) update(toUpdate)
    }

    /**
     * The upsert of one row for callers that already hold a transaction; returns the row id of an
     * inserted row, or -1 when an existing row was updated.
     */
    fun upsertWOTransaction(obj: T): Long {
        val id = insertIgnore(obj)
        if (id == -1L) update(obj)
        return id
    }
}
