/*
 * Pairs a local scan id with its current ScanError send state.
 */
package com.teldelor.demo.tools.scanstore

data class UpdateScanSendState(val id: Long, val sendProgress: ScanError)
