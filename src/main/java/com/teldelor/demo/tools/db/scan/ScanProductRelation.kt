/*
 * A link row joining one id to one product. The composite primary key (id, product) stops the same
 * pair from being stored twice.
 */
package com.teldelor.demo.tools.db.scan

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Entity(tableName = ScanProductRelation.Table, primaryKeys = ["id", "product"])
@Parcelize
data class ScanProductRelation(
  @ColumnInfo(name = "id") val id: Long,
  @ColumnInfo(name = "product") val product: Long
) : Parcelable {
    companion object {
        const val Table = "scan_product"
    }
}
