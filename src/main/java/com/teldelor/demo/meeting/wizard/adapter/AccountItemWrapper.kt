package com.teldelor.demo.meeting.wizard.adapter

import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * A chosen host or guest as listed in the wizard. The user's own account cannot be removed.
 */
data class AccountItemWrapper(
    val account: Account,
    val removable: Boolean,
    val colorTime: Long
)
