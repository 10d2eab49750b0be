/*
 * Writes a nullable boolean and then an optional string to one Parcel, then reads both back. This
 * checks that the boolean takes exactly the space it wrote, so the string after it still lines up.
 */
package com.teldelor.libraries.utils.extension

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelExtTest {
    @Test
    fun aBooleanWrittenOptionalReadsBackWithTheFieldsAfterIt() {
        val parcel = Parcel.obtain()
        parcel.writeBooleanNullable(true)
        parcel.writeStringOptional("after")
        parcel.setDataPosition(0)
        assertEquals(true, parcel.readBooleanNullable())
        assertEquals("after", parcel.readStringOptional())
        parcel.recycle()
    }
}
