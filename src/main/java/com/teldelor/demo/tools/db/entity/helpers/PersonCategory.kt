package com.teldelor.demo.tools.db.entity.helpers

/**
 * A category that accounts hold as their own activity or as an interest.
 */
data class PersonCategory(val id: Long, val title: String?, val parent: Long?)
