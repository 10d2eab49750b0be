/*
 * Advances the view model's color timestamp only when a newer one arrives, then refreshes its
 * products.
 */
package com.teldelor.demo.barcode.editcontact

class ColorLastTimeUpdater(private val viewModel: EditContactViewModel) {
    suspend operator fun invoke(lastTime: Long) {
        if (viewModel.colorLastTime < lastTime) {
            viewModel.colorLastTime = lastTime
            viewModel.updateProducts()
        }
    }
}
