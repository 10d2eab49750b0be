package com.teldelor.demo.tools.analytics

/**
 * What an analytics record is about: the action, the object and, optionally, the object it was
 * reached from.
 */
data class AnalyticSourceData(
    val action: AnalyticAction,
    val objectType: AnalyticObjectType,
    val objectId: String,
    val elementObjectTypes: ObjectTypes? = null,
    val additionalId: String? = null,
    val additionalObjectTypes: ObjectTypes? = null,
)
