/*
 * Groups a required object type and element id with optional ObjectTypes, an additional id and an
 * additional type.
 */
package com.teldelor.demo.tools.analytics

data class AnalyticOperableData(
        val objectType:AnalyticObjectType,
        val elementId:String,
        val elementObjectTypes: ObjectTypes? = null,
        val additionalId:String? = null,
        val additionalObjectTypes: ObjectTypes? = null,
        val additionalType:String? = null
)
