/*
 * Contract for holders that expose an optional cacheable external image view.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.ui.views.CacheableExternalImage

interface ImageGlideHolder {
    val imageView: CacheableExternalImage?
}
