package com.teldelor.demo.models

/**
 * Category a scanned contact can be filed under.
 */
data class ContactCategory(val id: Int, val name: String)
