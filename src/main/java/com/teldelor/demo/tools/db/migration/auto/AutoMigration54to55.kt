package com.teldelor.demo.tools.db.migration.auto

import androidx.room.DeleteColumn

/**
 * The basket is keyed by session from 55 on; its old id column goes.
 */
@DeleteColumn(tableName = "user_session_basket", columnName = "id")
class AutoMigration54to55 : AutoMigrationSpecUser()
