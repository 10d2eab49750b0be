package com.teldelor.demo.meeting.wizard

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.BR
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.dialogs.ListDialogItemCheckable
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.meeting.wizard.container.SpinnerPairData
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.libraries.utils.ControlledRunner
import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MeetingWizardViewModel(
    meetingParam: MeetingDbModel?,
    private val meetingType: MeetingType
) : ObservableViewModel() {
    // Initialized in the init blocks of the class
    private var descriptionValue: String
    private var duration: Int = 0
    private var durationSeconds: Long = 0L
    private var location: LocationSpinnerContainer? = null
    private var meetingDay: LocalDate? = null
    private var meetingTime: LocalTime? = null
    private var progress: Int = 0
    private var subjectValue: String
    private var timeListSource: List<AvailableTimeHelper.TimeHourContainer>
    private var selectedProducts: List<Long>
    private val _inProgress: MutableStateFlow<Boolean>
    private var availableHostPersons: List<Account>
    private var availableGuestPersons: List<Account>
    private var placeOtherIndex: Int = 0
    private val durationSpinnerData: LiveData<List<SpinnerPairData>>
    private var selectedDurationIndex: Int = 0
    private val _timeList: MutableLiveData<List<TimeContainerWizard>>
    private val timeControlled: ControlledRunner<List<TimeContainerWizard>>
    private val _nextButtonTitle: MutableStateFlow<Int>
    private val _meetingParameter: MutableStateFlow<MeetingParameter>

    //region region Command selectPlace
    fun selectLocation(index: Int) {
        placeIndex = index
        updateLocation(index)
    }

    /**
     * Command select other place
     * */
    fun selectOtherLocation(placeOtherIndex: Int) {
        this.placeOtherIndex = placeOtherIndex
        updateOtherLocation()
    }

    /**
     * Save description/agenda in meeting
     * @param value description/agenda information
     **/
    fun setDescription(value: String?) {
        // A null value is stored as an empty string.
        if (descriptionValue == value) return
        descriptionValue = value ?: ""
        notifyPropertyChanged(BR.description)
        validatePage(MeetingWizardPage.Info)
    }

    /**
     * Save subject in meeting
     * @param value subject information
     **/
    fun setSubject(value: String?) {
        if (subjectValue == value) return
        subjectValue = value ?: ""
        notifyPropertyChanged(BR.subject)
        validatePage(MeetingWizardPage.Info)
    }

    fun setDuration(value: Int) {
        // Same value is a no-op, so _meetingParameter is not re-emitted.
        if (duration == value) return
        duration = value
        // For example, 30 minutes gives 1800 seconds.
        durationSeconds = TimeUnit.MINUTES.toSeconds(value.toLong())
        _meetingParameter.value = _meetingParameter.value.copy(duration = value)
    }

    /** Set selected duration index and apply the duration it points to
     * @param value - index in the duration spinner data
     */
    fun setSelectedDurationIndex(value: Int) {
        selectedDurationIndex = value
        // The index is stored even when it is out of range or the spinner data is not loaded yet.
        // In that case the duration stays unchanged.
        durationSpinnerData.value?.getOrNull(selectedDurationIndex)?.value?.toInt()?.also {
            setDuration(it)
        }
    }

    /**
     * Command selected products
     * @param selectedProducts - selected product IDs
     */
    fun setSelectedProducts(selectedProducts: List<Long>) {
        this.selectedProducts = selectedProducts
    }

    fun setLocation(location: LocationSpinnerContainer?) {
        this.location = location
    }

    /** Set new guests from the selected items
     * @param list - select person
     */
    fun updateGuests(list: List<ListDialogItemCheckable>) {
        viewModelScope.launch {
            val availableIdList = list.map { it.id }
            // Only ids present in the available guests are kept, in the available list's order.
            // Unknown ids are dropped.
            val newList = getAvailableGuestPersons().filter { item -> availableIdList.any { it == item.id } }
            selectedGuestSourceList = newList
            updatePersonsGuestList(newList)
            _meetingParameter.value = _meetingParameter.value.copy(guests = guests())
            validatePage(MeetingWizardPage.Info)
        }
    }

    /** Set new hosts from the selected items
     * @param list - select person
     */
    fun updateHosts(list: List<ListDialogItemCheckable>) {
        viewModelScope.launch {
            val availableIdList = list.map { it.id }
            // Only ids present in the available hosts are kept, in the available list's order.
            val newList = getAvailableHostPersons().filter { item -> availableIdList.any { it == item.id } }
            selectedHostSourceList = newList
            updatePersonsHostList(newList)
            _meetingParameter.value = _meetingParameter.value.copy(hosts = hosts())
        }
    }

    /**
     * Select day and select time meeting - null
     **/
    fun updateMeetingDay(day: LocalDate) {
        viewModelScope.launch {
            meetingTime = null
            // Choosing the day that is already selected clears it. Any day change always drops the
            // chosen time.
            meetingDay = if (meetingDay != null && meetingDay == day) null else day
            updateDay()
            validatePage(MeetingWizardPage.Schedule)
        }
    }

    fun updateTime(time: LocalTime) {
        // reset state time
        meetingTime =
            if (meetingTime != null && meetingTime == time) null else time
        updateTime(timeListSource)
        validatePage(MeetingWizardPage.Schedule)
    }

    fun setNextButtonTitle(@StringRes titleIdRegular: Int, @StringRes titleIdTable: Int?) {
        _nextButtonTitle.value =
            if (meetingType != MeetingType.Regular && titleIdTable != null) titleIdTable else titleIdRegular
    }
    //endregion

    //region Region Progress
    fun setProgress(value: Int) {
        // progress is a counter clamped at zero, and _inProgress emits only when it crosses
        // between zero and positive. For example 0→2 emits true, 2→1 emits nothing, and 1→0 emits
        // false.
        val state = progress > 0
        progress = max(value, 0)
        val newState = progress > 0
        if (newState != state) {
            _inProgress.value = newState
        }
    }
    //endregion

    //region Validate Wizard Page
    fun validatePage(page: MeetingWizardPage) {
        // Validation runs in a coroutine, so its result arrives after this call returns.
        viewModelScope.launch { validatePageCoroutine(page, this@MeetingWizardViewModel) }
    }
    //endregion

    //region region Validate and Update TIME
    private fun updateTime(availableTimesList: List<AvailableTimeHelper.TimeHourContainer>) {
        viewModelScope.launch {
            val zoneId = AppDelegate.instance.eventZoneId
            // selected meeting interval: start time to the last nanosecond before the end
            var meeting: Pair<LocalTime, LocalTime>? =
                meetingTime?.let { it to it.plusMinutes(getDuration().toLong()).minusNanos(1L) }
            _timeList.value =
                timeControlled.cancelPreviousThenRun {
                    availableTimesList.map { hour ->
                        TimeContainerWizard(hour, zoneId, meeting)
                    }
                }
            if (meeting == null) {
                meetingTime = null
            }
        }
    }
    //endregion

    class ViewModelFactory(
        private var extras: Bundle?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val host = extras?.getParcelable<Account>(MeetingWizardActivity.ARG_REQUEST_ACCOUNT)
            val meetingParam = extras?.getParcelable<MeetingDbModel>(MeetingWizardActivity.TAG_MEETING)
            // When editing, the type follows the meeting itself: a table means Table. Otherwise
            // the requested type is used, defaulting to Regular.
            val meetingType = meetingParam?.let { model ->
                if (model.table == null) MeetingType.Regular else MeetingType.Table
            } ?: extras?.getParcelable<MeetingType>(MeetingWizardActivity.ARG_REQUEST_TYPE) ?: MeetingType.Regular
            // clear bundle
            extras = null
            return MeetingWizardViewModel(meetingParam, meetingType).apply {
                initialize(host)
            }.takeIf {
                // A requested class not assignable from MeetingWizardViewModel throws
                // IllegalArgumentException.
                modelClass.isAssignableFrom(MeetingWizardViewModel::class.java)
            } as? T ?: throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    companion object {
        private val TAG: String = MeetingWizardViewModel::class.java.simpleName
    }
}
