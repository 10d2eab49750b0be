package com.teldelor.demo.tools.db.pojo

import bc.c_2
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import java.time.ZonedDateTime

/**
 * scanId, accountId and hot have no defaults and must always be passed. Omitting time stamps the
 * current moment, so otherwise-equal instances compare unequal.
 */
data class UserScanPojo(
    @c_2("id") val scanId: Long,
    @c_2("account_id") val accountId: Long,
    @c_2("time") val time: ZonedDateTime = ZonedDateTime.now(),
    @c_2("hot") val hot: Int,
    @c_2("statusNew") val statusNew: Int? = null,
    @c_2("notes") val note: String? = null,
    @c_2("contacted") val contacted: Int? = null,
    @c_2("category") val category: Int = 0,
    @c_2("email") var email: String? = null,
    @c_2("products") var products: List<Long>? = null,
    @c_2("account") val account: AccountEntity? = null,
    @c_2("lead_questions") var formData: Map<String, Any>? = null
)
