package com.teldelor.libraries.utils.extension

import com.teldelor.libraries.utils.annotations.ProfileFieldAccountAnnotation
import com.teldelor.libraries.utils.annotations.ProfileFieldExhibitorAnnotation
import java.lang.reflect.Field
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

/**
 * The class name and identity of an object, e.g. "SessionsAdapter@1b2c3d", to tell instances
 * apart in logs.
 */
fun Any.getObjectScopeName(): String = "${javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(this))}"

@JvmName("objectScopeNameOf")
fun getObjectScopeName(scope: Any): String = scope.getObjectScopeName()

/**
 * Calls block with the profile name that the field's annotation gives; a field without the
 * annotation is skipped.
 */
fun Field.getFieldAccountByAnnotation(block: (name: String) -> Unit) {
    getAnnotation(ProfileFieldAccountAnnotation::class.java)?.let { block(it.name) }
}

fun Field.getFieldExhibitorByAnnotation(block: (name: String) -> Unit) {
    getAnnotation(ProfileFieldExhibitorAnnotation::class.java)?.let { block(it.name) }
}
