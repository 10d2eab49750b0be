/*
 * Small helpers for arrays, nested arrays and LongSparseArray, plus an emptiness check for
 * ArrayList that also accepts null.
 */
package com.teldelor.libraries.utils.extension

import android.util.LongSparseArray

fun <T> Array<T>.joinedBySeparator(separator: String = ", ") = this.asList().joinToString(separator)

fun <T> Array<Array<T>>.getTotalSize(): Int {
    var size = 0
    for (subArray in this) {
        size += subArray.size
    }
    return size
}

fun <T> Array<T>.swap(i: Int, j: Int): Array<T> {
    val temp = get(i)
    set(i, get(j))
    set(j, temp)
    // Swaps in place and returns the same array for chaining; an index out of range throws.
    return this
}

fun Array<String>.filterNotEmpty(): List<String> = filter { it.isNotEmpty() }

fun <T> LongSparseArray<T>.toArrayList(): ArrayList<T> {
    // Copies values in index order, which is ascending key order; the keys are dropped.
    val arrayList = ArrayList<T>(size())

    for (i in 0 until size()) {
        arrayList.add(valueAt(i))
    }

    return arrayList
}

/**
 * True for null as well as for an empty list.
 */
fun <T> ArrayList<T>?.isEmpty() = this?.isEmpty() != false
