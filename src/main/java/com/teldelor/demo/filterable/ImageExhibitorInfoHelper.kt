package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.Imaginable

/**
 * Pairs optional image info with a flag for showing a placeholder.
 */
data class ImageExhibitorInfoHelper(val imageInfo: Imaginable?, val showPlaceholder: Boolean)
