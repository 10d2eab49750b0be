/*
 * Gson-mapped pair of an id and an optional PermissionModel, used as a relation's source.
 */
package com.teldelor.demo.models.config.permissions.pojo

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.models.config.permissions.PermissionModel

internal data class PermissionModelTypePojo(
    @SerializedName("id")       val id: Long = 0,
    @SerializedName("model")    val model: PermissionModel? = null
)
