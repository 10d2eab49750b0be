/*
 * Holds one analytics record for Gson, whose SerializedName annotations give the snake_case JSON
 * keys. Only action and fingerprint are required; the other fields default to null, false or the
 * construction time.
 */
package com.teldelor.demo.tools.analytics

import com.google.gson.annotations.SerializedName

@Suppress("unused")
sealed class AnalyticActionSealed
/**
 * timestamp is whole epoch seconds as text, fixed when the item is built, so 1700000000999 ms
 * gives "1700000000".
 */
data class AnalyticActionItem(
        @SerializedName("action")
        val action:AnalyticAction,
        @SerializedName("fingerprint")
        val fingerprint:String,
        @SerializedName("object_type")
        val objectType:AnalyticObjectType? = null,
        @SerializedName("object_id")
        val objectId:String? = null,
        @SerializedName("additional_id")
        val additionalId:String? = null,
        @SerializedName("data")
        val data:AnalyticData? = null,
        @SerializedName("type_additional")
        val typeAdditional:String? = null,
        @SerializedName("additional_is_exhibitor")
        val isAdditionalExhibitor:Boolean = false,
        @SerializedName("timestamp")
        val timestamp:String = (System.currentTimeMillis()/1000L).toString()
):AnalyticActionSealed()  {

    /**
     * Not a data class, so the item's generated equals compares data by reference.
     */
    class AnalyticData(
        @SerializedName("object_types")
        val objectTypes: ObjectTypes? = null,
        @SerializedName("country")
        val country:String? = null,
        @SerializedName("ip")
        val ip:String? = null
    ) {
        override fun toString(): String {
            return "(objectTypes=$objectTypes, country=$country, ip=$ip)"
        }
    }
}
