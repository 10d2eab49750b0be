/*
 * Nullable String, Long and Boolean parcel I/O built on writeValue and readValue, which write a
 * type tag so that null survives. Each read must come in the same order as its write.
 */
package com.teldelor.libraries.utils.extension

import android.os.Parcel

fun Parcel.writeStringOptional(s: String?) {
    writeValue(s)
}

fun Parcel.readStringOptional(): String? {
    return readValue(String::class.java.classLoader) as? String
}

fun Parcel.writeLongOptional(value: Long?) {
    writeValue(value)
}

fun Parcel.readLongOptional(): Long? {
    return readValue(Long::class.java.classLoader) as? Long
}

fun Parcel.writeBooleanNullable(value: Boolean?) {
    writeValue(value)
}

fun Parcel.readBooleanNullable(): Boolean? {
    return readValue(Boolean::class.java.classLoader) as? Boolean
}
