/*
 * Room access to the table that links scans to products, keyed by the scan id in relation_id.
 */
package com.teldelor.demo.tools.scanstore.db

import androidx.room.Dao
import androidx.room.Query

import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.scan.ScanProductRelation

import kotlinx.coroutines.flow.Flow

@Dao
abstract class ScanProductDAO : BaseDAOInterface<ScanProductRelation>() {
	@Query("SELECT * FROM scan_product_relation")
	abstract override fun getAll(): Flow<List<ScanProductRelation>>

	/**
	 * Returns the product ids linked to one scan, or an empty list for an unknown id.
	 */
	@Query("SELECT product_id FROM scan_product_relation WHERE relation_id == :id")
	abstract fun getByScan(id: Long): MutableList<Long>?

	@Query("DELETE FROM scan_product_relation WHERE relation_id == :id")
	abstract fun removeByScan(id: Long)
}
