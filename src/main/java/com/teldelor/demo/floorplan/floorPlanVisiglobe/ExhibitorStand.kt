package com.teldelor.demo.floorplan.floorPlanVisiglobe

/**
 * One exhibitor at one stand, as the stand list query returns it: the stand's title (the place id
 * on the 3D plan), the exhibitor's name and its slug.
 */
data class ExhibitorStand(
    val standTitle: String?,
    val exhibitorTitle: String?,
    val slug: String?
)
