/*
 * Room database of the analytics records and timing rows, kept in one file per application id.
 * Each DAO accessor returns Room's implementation for that DAO. The builder registers no
 * migrations, so opening a file from another schema version drops and recreates both tables, and
 * any records not yet uploaded are lost.
 */
package com.teldelor.demo.tools.analytics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [AnalyticEntity::class, AnalyticTimingEntity::class], version = 7, exportSchema = false)
@TypeConverters(AnalyticConverters::class)
abstract class AnalyticDatabase : RoomDatabase() {
    abstract fun dao(): AnalyticDAO
    abstract fun timingDao(): AnalyticTimingDAO

    companion object {
        /**
         * One database file per application id; the device id names nothing here, the records
         * carry it themselves.
         */
        operator fun invoke(context: Context, appId: Int, deviceUUID: String): AnalyticDatabase =
            Room.databaseBuilder(context.applicationContext, AnalyticDatabase::class.java, "analytics_$appId.db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
