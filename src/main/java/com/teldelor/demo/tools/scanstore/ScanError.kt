/*
 * Send states of a scan; Converters stores their ordinal, not value.
 */
package com.teldelor.demo.tools.scanstore

enum class ScanError(val value: Int) {
	InProgress(-1),
	Success(0),
	NotFound(1),
	InternetConnection(2),
}
