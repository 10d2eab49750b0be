/*
 * Holds one scan of an account as mapped by Gson, with keys such as notes and lead_questions
 * renamed to note and formData.
 */
package com.teldelor.demo.tools.db.pojo

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import java.time.ZonedDateTime

/**
 * time defaults to the moment of construction. email, products and formData are var, so they can
 * change after creation. formData keeps its answers as untyped Any values.
 */
data class UserScanPojo(
    @SerializedName("id") val scanId: Long,
    @SerializedName("account_id") val accountId: Long,
    @SerializedName("time") val time: ZonedDateTime = ZonedDateTime.now(),
    @SerializedName("hot") val hot: Int,
    @SerializedName("statusNew") val statusNew: Int? = null,
    @SerializedName("notes") val note: String? = null,
    @SerializedName("contacted") val contacted: Int? = null,
    @SerializedName("category") val category: Int = 0,
    @SerializedName("email") var email: String? = null,
    @SerializedName("products") var products: List<Long>? = null,
    @SerializedName("account") val account: AccountEntity? = null,
    @SerializedName("lead_questions") var formData: Map<String, Any>? = null
)
