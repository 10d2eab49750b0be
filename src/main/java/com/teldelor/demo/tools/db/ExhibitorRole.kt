package com.teldelor.demo.tools.db

import com.google.gson.annotations.SerializedName

/**
 * Role of an account in its exhibitor's team; stored as JSON text (see Converters).
 */
enum class ExhibitorRole {
    @SerializedName("owner") Owner,
    @SerializedName("member") Member
}
