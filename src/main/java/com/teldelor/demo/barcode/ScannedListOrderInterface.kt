/*
 * Declares two callbacks: sorting by a ScannedSortModel, and a general search whose text defaults
 * to null.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.barcode.dialog.ScannedSortModel

interface ScannedListOrderInterface {
    fun sortBy(model: ScannedSortModel)
    fun searchGeneral(search: String? = null)
}
