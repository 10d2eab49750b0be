package com.teldelor.demo.tools.db.scan

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.common.AccountEntity

/**
 * The server's answer to a stored scan: its id there and the scanned account, or an error flag.
 */
@Keep
data class SaveScanResponse(
    @SerializedName("error") val error: Boolean = false,
    @SerializedName("scan_id") val scanId: Long? = null,
    @SerializedName("account") val accountEntity: AccountEntity? = null,
)
