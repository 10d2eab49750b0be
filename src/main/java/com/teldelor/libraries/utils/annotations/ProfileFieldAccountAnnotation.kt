package com.teldelor.libraries.utils.annotations

/**
 * Names a profile field of an account
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ProfileFieldAccountAnnotation (
    val name: String
)
