package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.Imaginable

/**
 * Pairs non-null image info with a flag for showing a placeholder.
 */
data class ImageInfoHelper(val imageInfo: Imaginable, val showPlaceholder: Boolean)
