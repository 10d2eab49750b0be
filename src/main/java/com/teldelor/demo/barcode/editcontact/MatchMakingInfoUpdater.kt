/*
 * Publishes the given custom field containers as the view model's matchmaking person info.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.profile.customblock.CustomFieldContainer

class MatchMakingInfoUpdater(private val viewModel: EditContactViewModel) {
    suspend operator fun invoke(it: List<CustomFieldContainer>) {
        viewModel._matchMakingPersonInfo.value = it
    }
}
