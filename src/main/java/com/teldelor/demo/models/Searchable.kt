package com.teldelor.demo.models

/**
 * An item that a text search matches against its base fields and its custom fields.
 */
interface Searchable {
    fun searchBaseFields(text: String): Boolean
    fun searchCustomFields(text: String): Boolean
}
