/*
 * Thin repository over AnalyticDatabase. Records go through dao() and timing rows through
 * timingDao(), with one DAO call per method and no caching, so every call blocks on the database.
 */
package com.teldelor.demo.tools.analytics.db

interface DbRepository {
    fun saveInfo(info: AnalyticEntity)
    fun info(sending: Boolean): List<AnalyticEntity>
    fun updatePrepared(list: List<Long>, prepared: Boolean = true)
    fun removeItemsByIdList(list: List<Long>)
    fun addTiming(entity: AnalyticTimingEntity)
    fun deleteTiming(uuid: String)
    fun timingToSend(): List<AnalyticTimingEntity>
}

class DbRepositoryImpl(private val db: AnalyticDatabase) : DbRepository {
    override fun saveInfo(info: AnalyticEntity) = db.dao().insert(info)

    override fun info(sending: Boolean): List<AnalyticEntity> = db.dao().getPrepared(sending)

    /**
     * Each id becomes one UpdatePrepared. For example, ids 3 and 4 with prepared false become two
     * partial updates that clear sending.
     */
    override fun updatePrepared(list: List<Long>, prepared: Boolean) = db.dao().updatePrepared(list.map { UpdatePrepared(it, prepared) })

    override fun removeItemsByIdList(list: List<Long>) = db.dao().deleteByIdList(list)

    override fun addTiming(entity: AnalyticTimingEntity) = db.timingDao().insert(entity)

    override fun deleteTiming(uuid: String) = db.timingDao().deleteByUuid(uuid)

    override fun timingToSend(): List<AnalyticTimingEntity> = db.timingDao().getAll()
}
