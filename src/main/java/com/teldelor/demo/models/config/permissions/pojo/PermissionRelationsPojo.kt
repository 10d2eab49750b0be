/*
 * Gson-mapped relation from one model type ("from") to its permission items ("to"); either may be
 * null.
 */
package com.teldelor.demo.models.config.permissions.pojo

import com.google.gson.annotations.SerializedName

internal data class PermissionRelationsPojo (
    @SerializedName("from")   val fromEntity: PermissionModelTypePojo? = null,
    @SerializedName("to")     val to: List<PermissionItemPojo>? = null
)
