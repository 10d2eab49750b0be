package com.teldelor.demo.tools.db.migration.auto

import androidx.room.DeleteTable

/**
 * The separate basket status table of 55 is dropped again.
 */
@DeleteTable(tableName = "user_session_in_my_basket")
class AutoMigration55to56 : AutoMigrationSpecUser()
