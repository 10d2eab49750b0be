package com.teldelor.demo.main

import com.teldelor.demo.models.livedata.SingleEventInfo

/**
 * Fire a [MenuActionContainer] destination through [MainViewModel.menuAction].
 *
 * Unblocks the screen first, then publishes the resolved action as a single event.
 */
internal suspend fun MainViewModel.runMenuAction(menu: MenuActionContainer) {
    // Unblock the screen first so it is already unblocked when the action event goes out.
    _blockScreen.value = false
    _menuAction.value = SingleEventInfo(menuActionContainer(menu))
}
