/*
 * Requests the scan model for a non-null id, and null is ignored.
 */
package com.teldelor.demo.barcode.editcontact

class ScanModelRequester(private val viewModel: EditContactViewModel) {
    suspend operator fun invoke(id: Long?) {
        id?.let { viewModel.requestScanModel(it) }
    }
}
