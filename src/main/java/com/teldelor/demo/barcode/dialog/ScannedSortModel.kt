/*
 * One sort option: its key, its direction, and whether it is chosen.
 */
package com.teldelor.demo.barcode.dialog

import com.teldelor.demo.barcode.Constants

data class ScannedSortModel(
    val name: Constants.ScannedSortEnum,
    var isAscending: Boolean,
    var isChecked: Boolean
)
