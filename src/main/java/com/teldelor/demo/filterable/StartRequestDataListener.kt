/*
 * Forwards received filter data to the view model through WeakRef; if the reference yields null,
 * the data is dropped.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.libraries.utils.extension.WeakRef

internal class StartRequestDataListener(private val weakSelfDelegate: WeakRef<FilterableViewModel<*>>): (FilterDataModel) -> Unit {
    override fun invoke(source: FilterDataModel) {
        val weakSelf by weakSelfDelegate
        weakSelf?.onFiltersReceived(source)
    }
}
