package com.teldelor.demo.meeting.wizard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.dialogs.ListDialogItemCheckable
import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.meeting.wizard.container.DayContainer
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate

class MeetingWizardViewModel : ObservableViewModel() {

    private var selectedHostSourceList: List<Account>? = null
    private var selectedGuestSourceList: List<Account>? = null
    private var selectedTableId: Long? = null
    private var userAccountId: Long? = null
    /**
     * Starting at zero lets the first updateColors call with any positive value go through.
     */
    private var colorTime: Long = 0L
    private var availableHostPersons: List<Account>? = null
    /**
     * Stays null until the first host selection has finished loading.
     */
    var hostAccountCheckable: List<ListDialogItemCheckable>? = null

    private var location: LocationSpinnerContainer? = null

    private val _showOwnSelectGroup = MutableStateFlow(false)
    private val _showOtherSelectGroup = MutableStateFlow(false)
    private val _showOtherLocationField = MutableStateFlow(false)

    private val _locationSpinnerData: MutableLiveData<List<LocationSpinnerContainer>> =
        MutableLiveData()

    private val _otherContentsList = MutableLiveData<List<ContentContainer>>()
    private val contentControlled = ControlledRunner<List<ContentContainer>>()

    private val _daysList = MutableLiveData<List<DayContainer>>()

    private val daysControlled = ControlledRunner<Pair<List<DayContainer>?, List<AvailableTimeHelper.TimeHourContainer>?>>()

    private val timeListCache = HashMap<LocalDate, List<TimeContainerWizard>>()
    private var timeListSource: List<AvailableTimeHelper.TimeHourContainer>? = null

    private val _meetingParameter = MutableStateFlow<MeetingParameter?>(null)

    private fun setSelectedHostSourceList(list: List<Account>?) {
        selectedHostSourceList = list

        // The checkable list is rebuilt asynchronously, so right after this call
        // hostAccountCheckable may still hold the previous hosts.
        viewModelScope.launch {
            val hosts = getAvailableHostPersons()

            // The current user cannot be unchecked; accounts from the given list are pre-checked
            hostAccountCheckable = hosts.map { account ->
                ListDialogItemCheckable(
                    account.account.id,
                    account.account.title,
                    account.account.position,
                    account.account.id != userAccountId,
                    list?.any { item -> item.account.id == account.account.id } ?: false,
                )
            }
        }
    }

    private fun setSelectedTableId(tableId: Long?) {
        selectedTableId = tableId
        // The table page is revalidated only after the new id is stored.
        validatePage(MeetingWizardPage.Table)
    }

    private fun standsHandleForExhibitors(exhibitorIds: List<Long>, value: String) {
        viewModelScope.launch {
        }
    }

    fun updateColors(colorTime: Long) {
        viewModelScope.launch {
            //If new colorTime is less or equals to current, do not update anything
            if (this@MeetingWizardViewModel.colorTime >= colorTime) return@launch

            this@MeetingWizardViewModel.colorTime = colorTime

            updateProductsOwn()
            updateProductsOther()
            updateOwnContents()
            updateOtherContents()
            updateDay()
            updateTablesList()
            // Person lists are refreshed only when a selection already exists.
            selectedHostSourceList?.also {
                updatePersonsHostList(it)
            }
            selectedGuestSourceList?.also {
                updatePersonsGuestList(it)
            }
        }
    }

    private suspend fun updateDay() {
        val eventTimeZone = AppDelegate.getInstance().eventZoneId
        // Today is taken in the event's time zone, so the day list follows the event's calendar
        // rather than the device's.
        val date =  LocalDate.now(eventTimeZone)
        val result = daysControlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                loadDaysAndTimes(eventTimeZone, date)
            }
        }

        // A null day list keeps the previously published days, but the time source below is
        // replaced even when null.
        result.first?.let { list ->
            _daysList.value = list
        }
        timeListSource = result.second
        updateTime(timeListSource)
    }

    fun updateLocation(selectedIndex: Int) {
        // An index outside the spinner data, or no data yet, leaves location null, which takes the
        // else branch and hides all three groups.
        location = _locationSpinnerData.value?.getOrNull(selectedIndex)

        // The cache is keyed only by date, so it is emptied on every location change rather than
        // kept per location.
        timeListCache.clear()

        when (location) {
            is LocationSpinnerContainer.Online -> {
                _showOwnSelectGroup.value  = true
                _showOtherSelectGroup.value = true
                _showOtherLocationField.value = false
            }
            is LocationSpinnerContainer.Other -> {
                _showOwnSelectGroup.value  = false
                _showOtherSelectGroup.value = false
                _showOtherLocationField.value = true
            }
            else -> {
                _showOwnSelectGroup.value  = false
                _showOtherSelectGroup.value = false
                _showOtherLocationField.value = false
            }
        }

        // Parameters are rebuilt after the location and visibility flags are set, so they read the
        // new location.
        viewModelScope.launch {
            _meetingParameter.value = MeetingParameter(
                getDuration(),
                getLocation(),
                (getLocation() as? LocationSpinnerContainer.Other)?.requestLocationParameter,
                hosts(),
                guests()
            )
        }
    }

    fun updateOtherContents() = viewModelScope.launch {
        _otherContentsList.value = contentControlled.cancelPreviousThenRun {
            loadOtherContents()
        }
    }

    companion object {
        internal val TAG = MeetingWizardViewModel::class.java.simpleName
    }
}
