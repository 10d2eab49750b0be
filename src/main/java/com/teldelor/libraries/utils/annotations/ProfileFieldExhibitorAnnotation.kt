package com.teldelor.libraries.utils.annotations

/**
 * Annotacion per Exhibitors
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ProfileFieldExhibitorAnnotation (
    val name: String
)
