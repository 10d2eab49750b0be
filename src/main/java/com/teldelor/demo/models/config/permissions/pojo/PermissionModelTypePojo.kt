package com.teldelor.demo.models.config.permissions.pojo

import bc.c_2
import com.teldelor.demo.models.config.permissions.PermissionModel

/**
 * Every field has a default, so absent keys give id 0 and null model.
 */
internal data class PermissionModelTypePojo(
    @c_2("id")       val id: Long = 0,
    @c_2("model")    val model: PermissionModel? = null
)
