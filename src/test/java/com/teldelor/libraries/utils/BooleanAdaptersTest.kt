/*
 * Pins the JSON rules of the boolean Gson adapters by decoding a single field and comparing the
 * result. Both Boolean adapters run over the same case table, and each must write true and false
 * as 1 and 0. BooleanInt has its own reading of text, which differs from the table.
 */
package com.teldelor.libraries.utils

import com.google.gson.GsonBuilder
import com.teldelor.libraries.utils.json.BooleanInt
import com.teldelor.libraries.utils.json.BooleanIntSerializer
import com.teldelor.libraries.utils.json.BooleanPrimitiveTypeAdapter
import com.teldelor.libraries.utils.json.BooleanSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

class BooleanAdaptersTest {
    private data class Flags(val a: Boolean?, val b: BooleanInt?)

    /**
     * Numbers read true only from 1 up: 0.9 is false, 2 is true. Numeric text follows the same
     * rule, and negatives are false. "yes" and "TRUE" read true, "abc" reads false, and both null
     * and an object read null.
     */
    private val cases = mapOf(
        "true" to true, "false" to false, "1" to true, "0" to false, "0.9" to false, "2" to true,
        "\"3\"" to true, "\"0\"" to false, "\"-2\"" to false, "\"yes\"" to true, "\"TRUE\"" to true,
        "\"abc\"" to false, "null" to null, "{}" to null
    )

    @Test
    fun booleanAdaptersReadNumbersAndTextAndWriteOneOrZero() {
        for (adapter in listOf(BooleanSerializer(), BooleanPrimitiveTypeAdapter())) {
            // The adapter is registered on the boxed Boolean class, which matches the nullable
            // type of Flags.a.
            val gson = GsonBuilder().registerTypeAdapter(Boolean::class.javaObjectType, adapter).create()
            for ((json, expected) in cases) {
                assertEquals("${adapter.javaClass.simpleName} $json", expected, gson.fromJson("""{"a": $json}""", Flags::class.java).a)
            }
            assertEquals("""{"a":1}""", gson.toJson(Flags(true, null)))
            assertEquals("""{"a":0}""", gson.toJson(Flags(false, null)))
        }
    }

    @Test
    fun booleanIntReadsPositiveNumbersAsTrueAndWritesOneOrZero() {
        val gson = GsonBuilder().registerTypeAdapter(BooleanInt::class.java, BooleanIntSerializer()).create()
        // Unlike with the Boolean adapters, "yes" reads false here, and an array reads null.
        val read = { json: String -> gson.fromJson("""{"b": $json}""", Flags::class.java).b?.value }

        assertEquals(true, read("true"))
        assertEquals(true, read("\"5\""))
        assertEquals(false, read("\"-1\""))
        assertEquals(false, read("\"yes\""))
        assertEquals(false, read("0.5"))
        assertEquals(null, read("[]"))
        assertEquals("""{"b":1}""", gson.toJson(Flags(null, BooleanInt(true))))
    }
}
