/*
 * Reads the stand and hall query values from a URL into the model's targets, but only when the
 * path contains a mapviewer segment.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.net.Uri

/**
 * Устанавливает целевые стенд и холл из [url]
 */
internal class TargetsFromUrlUpdater(
    private val url: String,
    private val model: FloorPlanMIViewModel,
) {
    operator fun invoke() {
        val uri = Uri.parse(url)
        // Other URLs leave both targets unchanged, and a missing query parameter sets that target
        // to null.
        if (uri.pathSegments.contains("mapviewer")) {
            model.targetStand = uri.getQueryParameter("stand")
            model.targetHall = uri.getQueryParameter("hall")
        }
    }
}
