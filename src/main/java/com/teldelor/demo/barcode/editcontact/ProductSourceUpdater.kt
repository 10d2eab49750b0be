/*
 * Replaces the view model's product source, then asks it to update its products.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.tools.db.entity.common.ProductEntity

class ProductSourceUpdater(private val viewModel: EditContactViewModel) {
    suspend operator fun invoke(source: List<ProductEntity>) {
        viewModel.productSource = source
        viewModel.updateProducts()
    }
}
