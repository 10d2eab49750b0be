/*
 * Payload for empty-account rows. It passes only active to the base payload and carries the scan
 * time and send state.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.scanstore.ScanError
import java.time.ZonedDateTime

class ScannedEmptyAccountPayload(
    active: Boolean,
    val time: ZonedDateTime?,
    val errorText: ScanError?
) : FilterableViewHolder.Payload(null, null, active, null)
