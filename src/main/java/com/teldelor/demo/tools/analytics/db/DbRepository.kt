package com.teldelor.demo.tools.analytics.db

/**
 * The analytics manager's access to its database.
 */
interface DbRepository {
    fun saveInfo(info: AnalyticEntity)
    fun info(sending: Boolean): List<AnalyticEntity>
    fun updatePrepared(ids: List<Long>)
    fun removeItemsByIdList(list: List<Long>)
    fun addTiming(entity: AnalyticTimingEntity)
    fun deleteTiming(uuid: String)
    fun timingToSend(): List<AnalyticTimingEntity>
}
