package com.teldelor.demo.meeting.profile

/**
 * The code a scanned badge carries for a meeting check-in: the scanned text itself, trimmed, as the badge
 * scans take it (no other badge format is defined); null when nothing was read.
 */
internal fun String.decodeBarcode(): String? = trim().takeIf { it.isNotEmpty() }
