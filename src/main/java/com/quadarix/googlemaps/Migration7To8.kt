package com.quadarix.googlemaps

import android.content.Context

/**
 * Migration run when a MapProvider is created. This module stores no preferences or files of its
 * own, so no data from the earlier layout is left for it to move.
 */
internal class Migration7To8(context: Context)
