/*
 * Filter-data callback that forwards each update to the view model held by a WeakRef delegate;
 * when the delegate yields null, the update is ignored.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.libraries.utils.extension.WeakRef

internal class SessionsViewModelFilterObserver(private val weakSelfDelegate: WeakRef<SessionsListViewModel>) : (FilterDataModel) -> Unit {
  private val weakSelf: SessionsListViewModel? by weakSelfDelegate

  override fun invoke(dataModel: FilterDataModel) {
    weakSelf?.onFiltersReceived(dataModel)
  }
}
