package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.tools.db.entity.helpers.Account

class ContactDetailsFiller(private val viewModel: EditContactViewModel) {
    suspend operator fun invoke(account: Account?) {
        // Null is forwarded too; fillContactDetails decides how to handle it.
        viewModel.fillContactDetails(account)
    }
}
