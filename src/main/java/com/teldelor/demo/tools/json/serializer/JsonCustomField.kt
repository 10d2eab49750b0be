package com.teldelor.demo.tools.json.serializer

import com.google.gson.Gson

/**
 * The Gson with which custom field values, roles and id lists are stored in the database.
 */
object JsonCustomField {
    val gson: Gson = Gson()
}
