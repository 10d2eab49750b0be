package com.teldelor.demo.models.config.permissions

import com.google.gson.annotations.SerializedName

/**
 * What a permission rule's id names: a role, an account category or an exhibitor category.
 */
enum class PermissionModel {
    @SerializedName("role") Role,
    @SerializedName("account_category") AccountCategory,
    @SerializedName("exhibitor_category") ExhibitorCategory,
}
