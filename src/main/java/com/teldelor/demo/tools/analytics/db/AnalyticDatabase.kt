package com.teldelor.demo.tools.analytics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Analytics records and screen timings waiting for upload, kept apart from the event data so
 * that they outlive an event change. Built through the companion like a constructor.
 */
@Database(entities = [AnalyticEntity::class, AnalyticTimingEntity::class], version = 7)
@TypeConverters(AnalyticConverters::class)
abstract class AnalyticDatabase : RoomDatabase() {
    abstract fun dao(): AnalyticDAO
    abstract fun timingDao(): AnalyticTimingDAO

    companion object {
        /**
         * One file per app id. The records carry no device data of their own, the device id goes
         * into each action and timing.
         */
        operator fun invoke(context: Context, appId: Int, deviceUUID: String): AnalyticDatabase =
            Room.databaseBuilder(context.applicationContext, AnalyticDatabase::class.java, "app_analytics_$appId.db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
