/*
 * Links accounts to the product categories they are interested in, with one row per pair. The pair
 * is the primary key, so duplicate links are rejected. Only category has a foreign key, so
 * deleting a category removes its rows, while account values are not checked against any table.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(tableName = RelationAccountCategoryInterestEntity.TableName,
    primaryKeys = ["account", "category"],
    indices = [Index("category")],
    foreignKeys = [
        ForeignKey(entity = ProductCategoryEntity::class,
            parentColumns = ["id"],
            childColumns = ["category"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
            deferred = true)
])
data class RelationAccountCategoryInterestEntity(
    @ColumnInfo(name = "account")
    val account: Long,

    @ColumnInfo(name = "category")
    val category: Long
) {
    companion object {
        const val TableName = "relation_visitor_category_interest"
    }
}
