/*
 * Room data access for stored scans and their product links. Most queries read, rename or delete
 * the rows of one event and user, while scansToSend returns every row not yet marked Success.
 * insertScan merges an incoming scan into a matching row, found by account, then by barcode, then
 * by time alone, and then replaces that row's product links, all inside one transaction.
 */
package com.teldelor.demo.tools.scanstore.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.helpers.ScanProductsModel
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanProductRelation

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.Flow

/**
 * Inherits upsertWOTransaction from BaseDAOInterface, which insertScan uses to write rows.
 */
@Dao
abstract class ScanDAO : BaseDAOInterface<ScanEntity>() {

	/**
	 * The Flow emits the whole table again whenever the table changes.
	 */
	@Query("SELECT * FROM scan")
	abstract override fun getAll(): Flow<List<ScanEntity>>?

	/**
	 * The local id of the scan with this event, user, account, barcode and time (the unique key of
	 * the table).
	 */
	@Query("SELECT id FROM scan_store WHERE event = :event AND user = :user AND account = :account AND barcode = :barcode AND time = :time LIMIT 1")
	abstract fun getScanBy(event: Long, user: Long, account: Long, barcode: String, time: ZonedDateTime): Long?

	@Query("SELECT * FROM scan WHERE eventId = :event AND placeId = :place AND userId = :user AND time = :time ORDER BY time LIMIT 1")
	abstract fun getScanByTime(event: Long, place: Long, user: Long, time: ZonedDateTime): ScanEntity?

	@Query("SELECT * FROM scan WHERE eventId = :event AND placeId = :place AND userId = :user AND account = :account AND time = :time LIMIT 1")
	abstract fun getScanByAccount(event: Long, place: Long, user: Long, account: Long, time: ZonedDateTime): ScanEntity?

	@Query("SELECT * FROM scan WHERE eventId = :event AND placeId = :place AND userId = :user AND barcode = :barcode AND time = :time LIMIT 1")
	abstract fun getScanByBarcode(event: Long, place: Long, user: Long, barcode: String, time: ZonedDateTime): ScanEntity?

	@Query("SELECT id FROM scan WHERE eventId = :event AND placeId = :place AND userId = :user AND barcode = :barcode AND time = :time LIMIT 1")
	abstract fun getScanIdBy(event: Long, place: Long, user: Long, barcode: String, time: ZonedDateTime): Long?

	@Transaction
	@Query("SELECT * FROM scan WHERE eventId = :event AND userId = :user ORDER BY time DESC")
	abstract fun getAllScansList(event: Long, user: Long): MutableList<ScanProductsModel>

	// 1 is the stored ordinal of ScanError.Success
	@Transaction
	@Query("SELECT * FROM scan WHERE sendProgress != 1")
	abstract fun scansToSend(): MutableList<ScanProductsModel>

	/**
	 * The accounts the user scanned at the event, each once.
	 */
	@Query("SELECT DISTINCT account FROM scan_store WHERE event = :event AND user = :user")
	abstract fun scannedAccountIds(event: Long, user: Long): Flow<List<Long>>

	@Insert
	abstract fun insertScanProductRelation(relations: List<ScanProductRelation>)

	/**
	 * Removes every product link of the scan; IN with a single id acts as an equality test.
	 */
	@Query("DELETE FROM scan_product_relation WHERE relationId IN (:id)")
	abstract fun deleteProductsByScan(id: Long)

	/**
	 * Room finds the row by the primary key in UpdateAccount and changes only the columns that
	 * class declares.
	 */
	@Update(entity = ScanEntity::class)
	abstract fun updateAccount(update: ScanEntity.UpdateAccount)

	@Update(entity = ScanEntity::class)
	abstract fun updateProgress(update: ScanEntity.ScanProgressUpdate)

	/**
	 * Room runs the lookups, writes and link replacement as one transaction, so a failure partway
	 * leaves the scan and its links unchanged.
	 */
	@Transaction
	open fun insertScan(scan: ScanEntity, products: List<Long>?) {
		// First looks for a row with the same account at the same time within the event, place and
		// user.
		val existedScan: ScanEntity? = getScanByAccount(
			event = scan.event,
			place = scan.place,
			user = scan.user,
			account = scan.account,
			time = scan.time
		)

		// Falls back to the same barcode, then to any row at that time, and the first hit wins; a
		// rescan with a new account but the same barcode and time matches the barcode row.
		val existing: ScanEntity? = existedScan ?: getScanByBarcode(
			event = scan.event,
			place = scan.place,
			user = scan.user,
			barcode = scan.barcode,
			time = scan.time
		) ?: getScanByTime(
			event = scan.event,
			place = scan.place,
			user = scan.user,
			time = scan.time
		)

		val insertedId: Long = if (existing == null) {
			upsertWOTransaction(scan)
		} else {
			// The account column is updated only when it differs from the stored one.
			if (scan.account != existing.account) {
				updateAccount(ScanEntity.UpdateAccount(id = existing.id, account = scan.account))
			}
			// The incoming scan is written again with the matched row's id, so it keeps that
			// identity.
			upsertWOTransaction(scan.copy(id = existing.id))
			// Returning existing.id points the product links below at the matched row.
			existing.id
		}

		// Overrides products
		deleteProductsByScan(existing?.id ?: insertedId)
		// The old links are deleted just above even when products is null; 250 products go in as
		// chunks of 100, 100 and 50, and an empty list inserts nothing.
		products?.map { ScanProductRelation(id = insertedId, product = it) }?.chunked(100)?.forEach { insertScanProductRelation(it) }
	}

	/**
	 * Returns how many rows took the new id; 0 means no row matched event, user and oldId.
	 */
	@Query("UPDATE scan SET id = :newId WHERE eventId = :event AND userId = :user AND id = :oldId")
	abstract fun updateId(event: Long, user: Long, oldId: Long, newId: Long): Int

	/**
	 * timestamp is bound as a raw Long and bypasses Converters, so it must be in the epoch seconds
	 * that dateToTimestamp stores.
	 */
	@Query("UPDATE scan SET id = :newId WHERE eventId = :event AND userId = :user AND account = :account AND time = :timestamp")
	abstract fun updateByParameters(event: Long, user: Long, account: Long, timestamp: Long, newId: Long): Int

	/**
	 * Deletes only those listed ids that also belong to this event and user.
	 */
	@Query("DELETE FROM scan WHERE eventId = :event AND userId = :user AND id IN (:ids) ")
	abstract fun deleteById(event: Long, user: Long, ids: List<Long>)

	@Query("DELETE FROM scan WHERE eventId = :event AND userId = :user AND id = :id")
	abstract fun deleteById(event: Long, user: Long, id: Long)

	/**
	 * Unlike deleteById, ignores event and user and matches the id alone.
	 */
	@Query("DELETE FROM scan WHERE id = :id")
	abstract fun deleteBy(id: Long)

	/** Deletes the event's and user's scans that the server holds under scanIds. */
	@Query("DELETE FROM scan_store WHERE event = :event AND user = :user AND scan_id IN (:scanIds)")
	abstract fun deleteByScanIds(event: Long, user: Long, scanIds: List<Long>)

	companion object {
		private val TAG: String = ScanDAO::class.java.simpleName
	}
}
