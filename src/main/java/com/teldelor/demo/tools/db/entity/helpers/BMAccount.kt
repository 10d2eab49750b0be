package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.teldelor.demo.tools.db.entity.user.UserBMEntity
import kotlinx.parcelize.Parcelize

/**
 * A business-matching suggestion: the suggestion with its rank, and the account it proposes.
 */
@Parcelize
data class BMAccount(
    val bm: UserBMEntity,
    val account: Account,
) : Parcelable
