package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.tools.db.entity.helpers.UserAccount

/**
 * Rules of the contact screen's actions that depend on the signed-in account.
 */
internal object AccountHelper {
    /** A person can be added to or removed from the connections unless it is the user's own account. */
    fun isManageConnectionEnabled(myAccount: UserAccount, personId: Long): Boolean =
        myAccount.account.id != personId
}
