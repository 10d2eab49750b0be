/*
 * Callback the sort sheet uses to hand back the option picked.
 */
package com.teldelor.demo.barcode.dialog

interface ScannedSortListener {
    fun handleSelectedSortingOrder(model: ScannedSortModel)
}
