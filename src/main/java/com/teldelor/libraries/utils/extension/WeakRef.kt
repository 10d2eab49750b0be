package com.teldelor.libraries.utils.extension

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * Holds an object weakly. Read it with get(), by calling the reference, or as a delegate:
 * `val self by weak()`; each read gives null once the object is collected.
 */
class WeakRef<out T : Any>(value: T?) {
    private val reference = WeakReference(value)

    fun get(): T? = reference.get()

    operator fun invoke(): T? = get()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = get()
}

fun <T : Any> T.weak(): WeakRef<T> = WeakRef(this)

@JvmName("weakOf")
fun <T : Any> weak(value: T?): WeakRef<T> = WeakRef(value)
