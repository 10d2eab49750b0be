package com.teldelor.demo.filterable.filterselection

import android.view.View

/**
 * Handler of the filter selection screen's confirm button.
 */
interface FilterPresentInteraction {
    fun onConfirm(view: View)
}
