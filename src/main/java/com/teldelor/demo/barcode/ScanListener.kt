/*
 * Callback that receives one scanned account item.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

fun interface ScanListener {
    fun callback(item: ScanAccountDbModel)
}
