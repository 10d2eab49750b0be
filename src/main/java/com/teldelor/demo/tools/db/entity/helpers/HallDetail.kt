package com.teldelor.demo.tools.db.entity.helpers

/**
 * A hall of the hall plan. The database keeps no hall table, only each stand's hall id, so a hall
 * is known by that id.
 */
data class HallDetail(val hall: Hall) {
    data class Hall(val id: Long)
}
