/*
 * Records a visited stand; the stand id is the primary key, so each stand has at most one row.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = UserStandVisitedEntity.TableName)
data class UserStandVisitedEntity constructor(
    @PrimaryKey val stand: Long
) {

    companion object {
        const val TableName = "user_visited_stand"
    }
}
