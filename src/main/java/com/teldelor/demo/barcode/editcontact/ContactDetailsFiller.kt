/*
 * Passes a loaded account to the view model so it can fill the contact details.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.tools.db.entity.helpers.Account

class ContactDetailsFiller(private val viewModel: EditContactViewModel) {
    suspend operator fun invoke(account: Account?) {
        // A null account fills nothing.
        account?.let { viewModel.fillContactDetails(it) }
    }
}
