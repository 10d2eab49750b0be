/*
 * Maps every page of account models from the given flow into FilterItemWrapper items and publishes
 * each resulting PagingData to _presentedPagingData. The excluded list, user, connection flag,
 * placeholder flag and color time are read once before collecting, so later changes to them do not
 * reach this flow. The call suspends for as long as the flow keeps emitting.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.paging.PagingData
import androidx.paging.map

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

suspend fun PersonPagedListViewModel.collectPagingData(flow: Flow<PagingData<AccountPagedModel>>) {
    // Values are captured once for the whole paging flow
    val scannedList = excluded
    val user = AppDelegate.instance.user
    val enableConnectionGlobal = config?.isEnableConnection == true
    val showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders == true
    val colorTime = colorLastTime
    val userAccountId = user?.accountId
    flow.map {
        it.map { account ->
            val scanned = scannedList.contains(account.id)
            // Favorite is enabled only when a user account id exists, the row is another account,
            // and the row is excluded or connections are enabled; e.g. with no user it is false.
            // Message and meeting are always enabled.
            val interactionEnabled = userAccountId?.let { accountId ->
                account.accountId != accountId &&
                        (scanned || enableConnectionGlobal)
            } == true
            FilterItemWrapper(
                account,
                colorLastTime = colorTime,
                showPlaceholder = showPlaceholder,
                enableInteraction = InteractionContainer(
                    favorite = interactionEnabled,
                    message = true,
                    meeting = true),
            )
        }
    }.collect {
        _presentedPagingData.value = it
    }
}
