package com.teldelor.demo.tools.analytics.db

class DbRepositoryImpl(private val db: AnalyticDatabase) : DbRepository {

    override fun saveInfo(info: AnalyticEntity) = db.dao().insert(info)

    override fun info(sending: Boolean): List<AnalyticEntity> = db.dao().getPrepared(sending)

    /**
     * Marks the rows as handed out, so the next read of unsent rows skips them.
     */
    override fun updatePrepared(ids: List<Long>) = db.dao().updatePrepared(ids.map { UpdatePrepared(it, true) })

    override fun removeItemsByIdList(list: List<Long>) = db.dao().deleteByIdList(list)

    override fun addTiming(entity: AnalyticTimingEntity) = db.timingDao().insert(entity)

    override fun deleteTiming(uuid: String) = db.timingDao().delete(uuid)

    override fun timingToSend(): List<AnalyticTimingEntity> = db.timingDao().getAll()
}
