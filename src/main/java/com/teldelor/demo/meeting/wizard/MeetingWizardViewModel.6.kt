package com.teldelor.demo.meeting.wizard

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.meeting.wizard.adapter.AccountItemWrapper
import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import com.teldelor.demo.models.config.MeetingOtherLocation
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.ControlledRunner
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// This file shows part 6 of the class MeetingWizardViewModel. It covers the coroutine updates
// of the other location, the own contents, the own and other products, and the guest and host
// person lists. Members used here but declared in other parts:
//   private suspend fun guests(): List<Long>
//   private suspend fun hosts(): List<Long>
//   val duration: Int
//   var location: LocationSpinnerContainer
//   val placeOtherIndex: Int
class MeetingWizardViewModel : ObservableViewModel() {

    private val _locationOtherSpinnerData = MutableLiveData<List<MeetingOtherLocation>>()

    /**
     * runBlocking is needed because a property initializer cannot suspend. It blocks the
     * constructing thread until hosts() and guests() return.
     */
    private val _meetingParameter = MutableStateFlow(MeetingParameter(
            duration = duration,
            location = location,
            requestLocationId = null,
            hosts = runBlocking {
                hosts()
            },
            guests = runBlocking {
                guests()
            }
    ))

    private val _ownContentsList = MutableLiveData<List<ContentContainer>>()
    private val contentControlled = ControlledRunner<List<ContentContainer>>()

    private val _productsOwn = MutableLiveData<List<ProductsContainer>>()
    private val productsOwnControlled = ControlledRunner<List<ProductsContainer>>()
    private val _productsOther = MutableLiveData<List<ProductsContainer>>()
    private val productsOtherControlled = ControlledRunner<List<ProductsContainer>>()

    private val _chosenOwnProducts = MutableLiveData<Pair<Int, Int>>()

    private val _chosenOtherProducts = MutableLiveData<Pair<Int, Int>>()


    private val _selectedGuestPersons = MutableStateFlow<List<AccountItemWrapper>>(listOf())
    private val _selectedHostPersons = MutableStateFlow<List<AccountItemWrapper>>(listOf())
    private val guestListControlled = ControlledRunner<List<AccountItemWrapper>>()
    private val hostListControlled = ControlledRunner<List<AccountItemWrapper>>()

    private fun updateOtherLocation() {
        viewModelScope.launch {
            (location as? LocationSpinnerContainer.Other)?.text =
                    _locationOtherSpinnerData.value?.getOrNull(placeOtherIndex)?.value
            Log.d(TAG, "_meetingParameter.value old: ${_meetingParameter.value}")
            Log.d(TAG, "set new location: $location")
            // A fresh MeetingParameter replaces the old one. requestLocationId is null unless the
            // location is Other.
            _meetingParameter.value = MeetingParameter(
                    duration = duration,
                    location = location,
                    requestLocationId = (location as? LocationSpinnerContainer.Other)?.requestLocationParameter,
                    hosts = hosts(),
                    guests = guests(),
            )
            Log.d(TAG, "_meetingParameter.value new: ${_meetingParameter.value}")
        }
    }

    internal fun updateProductsOther() = viewModelScope.launch {
        // The loader writes the selected position into this holder while it builds the list. If
        // the loader never sets it, the element stays 0.
        val selectedIndex = Ref.IntRef()
        productsOtherControlled
                .cancelPreviousThenRun { loadOtherProducts(selectedIndex = selectedIndex) }
                .also { productsList ->
                    _productsOther.value = productsList
                    // Publishes the selected index with the list size, e.g. (2, 5) for the third
                    // of five products.
                    _chosenOtherProducts.value = Pair(selectedIndex.element, productsList.size)
                }
    }

    internal fun updateProductsOwn() = viewModelScope.launch {
        val selectedIndex = Ref.IntRef()
        productsOwnControlled
                .cancelPreviousThenRun { loadOwnProducts(selectedIndex = selectedIndex) }
                .also { productsList ->
                    _productsOwn.value = productsList
                    // Publishes the selected index with the list size, e.g. (0, 3) for the first
                    // of three products.
                    _chosenOwnProducts.value = Pair(selectedIndex.element, productsList.size)
                }
    }

    internal fun updateOwnContents() = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, which LiveData.value assignment requires.
        contentControlled
                .cancelPreviousThenRun { loadOwnContents() }
                .let { _ownContentsList.value = it }
    }

    private suspend fun updatePersonsGuestList(guestList: List<Account>) {
        // Copies the list so that later changes to the caller's list do not reach the load running
        // on Dispatchers.Default.
        val source = CopyOnWriteArrayList(guestList)
        // Loading runs off the main thread, and the result is assigned back in the caller's
        // context.
        _selectedGuestPersons.value = guestListControlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                loadGuestAccounts(source)
            }
        }
    }

    private suspend fun updatePersonsHostList(hostList: List<Account>) {
        val source = CopyOnWriteArrayList(hostList)
        _selectedHostPersons.value = hostListControlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                loadHostAccounts(source)
            }
        }
    }

    companion object {
        private val TAG = MeetingWizardViewModel::class.java.simpleName
    }
}
