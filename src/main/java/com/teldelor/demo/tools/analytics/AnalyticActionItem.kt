package com.teldelor.demo.tools.analytics

import bc.c_2

@Suppress("unused")
sealed class AnalyticActionSealed
/**
 * The timestamp default is whole epoch seconds as text, taken when the item is built. For example,
 * 1234567 ms gives "1234". All other optional fields default to null, except
 * isAdditionalExhibitor, which defaults to false.
 */
data class AnalyticActionItem(
        @c_2("action")
        val action:AnalyticAction,
        @c_2("fingerprint")
        val fingerprint:String,
        @c_2("object_type")
        val objectType:AnalyticObjectType? = null,
        @c_2("object_id")
        val objectId:String? = null,
        @c_2("additional_id")
        val additionalId:String? = null,
        @c_2("data")
        val data:AnalyticData? = null,
        @c_2("type_additional")
        val typeAdditional:String? = null,
        @c_2("additional_is_exhibitor")
        val isAdditionalExhibitor:Boolean = false,
        @c_2("timestamp")
        val timestamp:String = (System.currentTimeMillis()/1000L).toString()
):AnalyticActionSealed()  {

    /**
     * This is a plain class, so equality is by identity; toString below spells out all three
     * fields.
     */
    class AnalyticData(
        @c_2("object_types")
        val objectTypes: ObjectTypes? = null,
        @c_2("country")
        val country:String? = null,
        @c_2("ip")
        val ip:String? = null
    ) {
        override fun toString(): String {
            return "(objectTypes=$objectTypes, country=$country, ip=$ip)"
        }
    }
}
