package com.teldelor.demo.meeting.wizard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.dialogs.ListDialogItemCheckable
import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.models.config.MeetingOtherLocation
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class MeetingWizardViewModel : ObservableViewModel() {

    var availableGuestPersons: List<Account> = emptyList()
        private set

    var userAccountId: Long? = null

    internal var meetingSource: MeetingContainer? = null

    internal var availableTimes: AvailableTimeHelper? = null
        private set
    internal var meetingStepInMinutes = 0
        set(value) {
            field = value
            // Integer division sets how many slots fit in an hour, e.g. 15 gives 4 and 45 gives 1.
            // A value of 0 throws ArithmeticException, so only assign a positive step.
            periods = 60 / value
        }
    private var periods = 0

    private val requestTimeControlled = ControlledRunner<Unit>()
    private val _locationOtherSpinnerData = MutableLiveData<List<MeetingOtherLocation>>()
    private val _inProgressDates = MutableStateFlow(false)

    var guestAccountCheckable: List<ListDialogItemCheckable>? = null
        private set

    // Rebuilds the checkable guest list whenever the selected guests change
    private var selectedGuestSourceList: List<Account>? = null
        set(value) {
            field = value
            // The list is rebuilt in a coroutine, so guestAccountCheckable may still hold the old
            // list right after this setter returns.
            viewModelScope.launch {
                // The user's own account is disabled, and every account is enabled while
                // userAccountId is null. An entry is checked only if its id is in the new
                // selection, so a null selection checks nothing.
                guestAccountCheckable = availableGuestPersons.map {
                    ListDialogItemCheckable(it.account.id,
                            it.account.title,
                            it.account.position,
                            userAccountId?.let { id -> it.account.id != id } ?: true,
                            value?.any { guest -> guest.account.id == it.account.id } ?: false
                    )
                }
            }
        }

    private var placeIndex = 0
        set(value) {
            field = value
            validatePage(MeetingWizardPage.Info)
        }

    internal suspend fun prepareRegularLocations(stands: List<StandTitleHelper>, locationText: String): List<LocationSpinnerContainer?> {
        val meetingOtherLocations = AppDelegate.getInstance().config?.meetingConfig?.otherLocations?.toMutableList()
        meetingOtherLocations?.let {
            _locationOtherSpinnerData.value = it
        }
        val places = withContext(Dispatchers.Default) {
            loadPlaces(stands, meetingOtherLocations)
        }
        val index = withContext(Dispatchers.Default) {
            findPlaceIndex(places, locationText)
        }
        // Assigning placeIndex revalidates the Info page, so it is set only once the places and
        // index are ready.
        placeIndex = index
        return places
    }

    internal suspend fun prepareTableLocations(): List<LocationSpinnerContainer> {
        val zones = withContext(Dispatchers.IO) {
            repository?.meetingZones()
        }?.map { LocationSpinnerContainer.Zone(it.id, it.title) }
                ?: listOf()
        // -1 when there is no zone or none of the zones matches
        val zIndex = meetingSource?.let { meetingSource ->
            meetingSource.zoneId?.let { id ->
                zones.indexOfFirst { it.zoneId == id.toLong() }.takeIf { it >= 0 }
            }
        } ?: -1

        // The setter revalidates the Info page even when no zone matches and the index is -1.
        placeIndex = zIndex
        return zones
    }

    private fun productsByOtherExhibitor(standId: Long) {
        viewModelScope.launch {
            loadProductsByOtherExhibitor(standId)
        }
    }

    private fun productsByOwnExhibitor(eventId: Long) {
        viewModelScope.launch {
            loadProductsByOwnExhibitor(eventId)
        }
    }

    private suspend fun removeAccount(account: Account, from: List<Account>): List<Account> {
        // The copy leaves the caller's list unchanged. It is returned only after the removal on
        // Dispatchers.Default has finished.
        val work = from.toMutableList()
        withContext(Dispatchers.Default) {
            removeAccountFromList(work, account)
        }
        return work
    }

    internal fun requestAvailableTimes(param: MeetingParameter) {
        viewModelScope.launch {
            _inProgressDates.value = true
            // Old slots are dropped first, so an invalid parameter set never leaves times from an
            // earlier request.
            availableTimes = null
            // Every early return must clear the progress flag, or the dates stay shown as loading.
            if (param.hosts.isNullOrEmpty()) {
                _inProgressDates.value = false
                return@launch
            }
            if (param.guests.isNullOrEmpty() || param.duration <= 0 || param.location == null) {
                _inProgressDates.value = false
                return@launch
            }

            requestTimeControlled.cancelPreviousThenRun {
                requestTimeSlots(param)
            }
            // Runs only after the slot request returns, so the day and page checks see the new
            // availableTimes.
            updateDay()
            validatePage(MeetingWizardPage.Info)

            _inProgressDates.value = false
        }
    }

    private fun selectedContentsForMeeting(meetingApiId: Long) = viewModelScope.launch {
        loadSelectedContents(meetingApiId)
    }

    private fun selectedProductsForMeeting(meetingApiId: Long) {
        viewModelScope.launch {
            loadSelectedProducts(meetingApiId)
        }
    }
}
