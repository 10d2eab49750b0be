/*
 * Hands config profile fields to the custom block manager, doing nothing when config or fields are
 * null.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.models.config.Config

class ProfileFieldsUpdater(private val viewModel: EditContactViewModel) {
    suspend operator fun invoke(config: Config?) {
        config?.profileFields?.let {
            viewModel.customBlockManager.updateCustomFields(it)
        }
    }
}
