package com.teldelor.libraries.utils.extension

import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

@Throws(IllegalAccessException::class, ClassCastException::class)
inline fun <reified T> Any.getField(fieldName: String): T? {
    // Reified T makes the cast checked, so a mismatch throws here; an unknown name returns null.
    return this::class.memberProperties.firstOrNull { fieldName == it.name }
        ?.let {
            it.getter.call(this) as T?
        }
}

inline fun <T : Any> T.logTag(): String = this::class.java.simpleName

@Suppress("UNCHECKED_CAST")
fun <R> readInstanceProperty(instance: Any, propertyName: String): R {
    // first throws NoSuchElementException for an unknown name.
    val property = instance::class.memberProperties
        // don't cast here to <Any, R>, it would succeed silently
        .first { it.name == propertyName } as KProperty1<Any, *>
    // The R cast is unchecked, so a type mismatch surfaces at the caller.
    return property.get(instance) as R
}
