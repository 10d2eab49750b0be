/*
 * Wraps each session for display, reading the flags once per call: registration from userAccount,
 * image placeholders from the app config, and colorLastTime.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal fun mapItemsList(viewModel: SessionsListViewModel, itemsList: List<SessionSealed>) : List<FilterItemWrapper<SessionSealed>> {
  val isRegistered = viewModel.userAccount != null
  // Placeholders are shown when no config is loaded.
  val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
  val firstInTrack = viewModel.colorLastTime
  // Every wrapper starts with 0 as its second argument and two false interaction flags.
  return itemsList.map { FilterItemWrapper(it, 0, firstInTrack, showImagePlaceholders, InteractionContainer(isRegistered, false,false)) }
}
