/*
 * Declares a single callback, onExpand, which receives a View.
 */
package com.teldelor.demo.brand

import android.view.View

interface BrandProfileHandler {
	fun onExpand(view: View)
}
