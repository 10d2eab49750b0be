package com.teldelor.demo.floorplan.placeDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An exhibitor at a stand of the 3D plan: the slug that opens its profile, and its name.
 */
@Parcelize
data class ExhibitorSlugTitleData(val slug: String, val title: String) : Parcelable
