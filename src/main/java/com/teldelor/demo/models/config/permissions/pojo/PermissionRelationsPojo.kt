package com.teldelor.demo.models.config.permissions.pojo

import bc.c_2

/**
 * Either end may be null when absent, including the target list.
 */
internal data class PermissionRelationsPojo (
    @c_2("from")   val fromEntity: PermissionModelTypePojo? = null,
    @c_2("to")     val to: List<PermissionItemPojo>? = null
)
