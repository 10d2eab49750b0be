/*
 * Holds one nullable SaveScanResponse, and @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.teldelor.demo.tools.db.scan

import androidx.annotation.Keep

@Keep
data class ScanResponseContainer(
    val scan: SaveScanResponse?
)
