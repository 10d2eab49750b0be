/*
 * Callback contract for handling a click on a star view.
 */
package com.teldelor.demo.filterable

import android.view.View

interface OnStarClickInterface {
    fun onStar(view: View)
}
