/*
 * Room database of scans, their product links and question-field entries, at schema version 4.
 * Callers obtain it through invoke, which builds it with the version 3 to 4 migration, and then
 * reach the tables through the three DAO accessors.
 */
package com.teldelor.demo.tools.scanstore.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import com.teldelor.demo.tools.db.migration.MigrationScan3To4
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanProductRelation
import com.teldelor.demo.tools.db.scan.ScanQuestionFieldDAO
import com.teldelor.demo.tools.db.scan.UserScanQuestionFieldEntity

/**
 * Local database of scans
 */
@Database(
	entities = [
		ScanEntity::class,
		ScanProductRelation::class,
		UserScanQuestionFieldEntity::class
	],
	version = 4,
	exportSchema = false
)
/**
 * Applies Converters to every entity and DAO in this database.
 */
@TypeConverters(Converters::class)
abstract class ScanDatabase : RoomDatabase() {
	abstract fun scanDAO(): ScanDAO
	abstract fun productDAO(): ScanProductDAO
	abstract fun scanQuestionFieldDAO(): ScanQuestionFieldDAO

	companion object {
		private val TAG: String = ScanDatabase::class.java.simpleName
		private val LOCK = Any()

		/**
		 * Each call builds and returns a new instance while holding LOCK.
		 */
		operator fun invoke(context: Context) = synchronized(LOCK) {
			buildDatabase(context)
		}

		private fun buildDatabase(context: Context): ScanDatabase {
			// Opens the app_scans.db file, and upgrading from version 3 runs MigrationScan3To4.
			return Room.databaseBuilder(context, ScanDatabase::class.java, "app_scans.db")
			.addMigrations(MigrationScan3To4())
			.addCallback(object : RoomDatabase.Callback() {
				override fun onCreate(db: SupportSQLiteDatabase) {
				}
			}).build()
		}
	}
}
