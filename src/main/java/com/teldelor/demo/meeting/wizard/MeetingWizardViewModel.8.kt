package com.teldelor.demo.meeting.wizard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.wizard.adapter.AccountItemWrapper
import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingRequestTitleContainer
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.meeting.wizard.container.MeetingWizardTableContainer
import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import com.teldelor.demo.meeting.wizard.container.RunActionInterface
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.receiver.ReceiverFlower
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MeetingWizardViewModel : ObservableViewModel() {
    private var subjectValue: String? = null
    val selectedGuestPersons: StateFlow<List<AccountItemWrapper>>
    val selectedHostPersons: StateFlow<List<AccountItemWrapper>>
    val showAccount: LiveData<MeetingRequestTitleContainer>
    private var selectedHostSourceList: List<Account>? = null
    private var selectedGuestSourceList: List<Account>? = null
    val subject: String?
        get() = subjectValue

    var progress: Int = 0
        private set
    private var location: LocationSpinnerContainer? = null
    var meetingDay: LocalDate? = null
        private set
    private var meetingTime: LocalTime? = null
    lateinit var selectedProducts: List<Long>
        private set

    val showOwnSelectGroup: StateFlow<Boolean>
    val showOtherSelectGroup: StateFlow<Boolean>
    val showOtherLocationField: StateFlow<Boolean>

    val productsMyOwn: LiveData<List<ProductsContainer>>
    val productsOtherSide: LiveData<List<ProductsContainer>>

    // Guards concurrent changes of the selected products
    private val lockGuestProducts: Any

    val timeList: LiveData<List<TimeContainerWizard>>

    private val broadcastFlow: ReceiverFlower<ZoneId>

    private val _meetingParameter: MutableStateFlow<MeetingParameter>

    fun invokeAction() {
        viewModelScope.launch {
            (actionState.value as? RunActionInterface)?.run {
                afterAction?.invoke()
            }
            // The state is reset after the callback runs, so the same action can't fire twice.
            // States without RunActionInterface are cleared without running anything.
            _actionState.value = MeetingActionContainer.None
        }
    }

    private val _actionState: MutableStateFlow<MeetingActionContainer>

    private val _nextActionFragment: MutableLiveData<SingleEventInfo<Int>>


    override fun onCleared() {
        // The zone receiver flow is closed here so it does not outlive the ViewModel.
        broadcastFlow.close()
        super.onCleared()
    }

    fun onNextAction(fragmentId: Int?) {
        viewModelScope.launch {
            // The parameter is read once, when the coroutine starts. Changes made while it runs
            // are not seen.
            _meetingParameter.value.let { parameter ->
                MeetingWizardPage.values().firstOrNull { it.page == fragmentId }?.apply {
                    when (this) {
                        MeetingWizardPage.Info -> _nextActionFragment.value =
                            SingleEventInfo(R.id.action_meetingWizard_Info_to_Schedule)

                        MeetingWizardPage.Schedule -> {
                            // For Table meetings, a missing day, time or Zone location stops the
                            // flow here with no request. Other meeting types send the request
                            // directly from the Schedule page.
                            if (meetingType == MeetingType.Table) {
                                // Table meetings need a zone, a day and a time to look up free tables
                                meetingDay?.let { date ->
                                    meetingTime?.let { time ->
                                        (parameter.location as? LocationSpinnerContainer.Zone)
                                            ?.let { locationZone ->
                                                val startTime = ZonedDateTime.of(
                                                    date, time,
                                                    AppDelegate.getInstance().eventZoneId
                                                )
                                                // The start is taken in the event's zone, not the
                                                // device's. The end is the start plus the duration
                                                // in minutes, e.g. 10:00 with duration 30 gives
                                                // 10:30.
                                                val endTime = startTime.plusMinutes(parameter.duration.toLong())
                                                updateTableFor(
                                                    locationZone.zoneId,
                                                    startTime,
                                                    endTime
                                                )
                                            }
                                    }
                                }
                            } else {
                                makeRegularMeetingRequest(parameter)
                            }
                        }

                        MeetingWizardPage.Table -> {
                            // This is reached only after a table has been picked, so the request
                            // is sent from here.
                            makeRegularMeetingRequest(parameter)
                        }

                        else -> Unit
                    }
                }
            }
        }

    }

    fun onSelectContent(container: ContentContainer, isOwn: Boolean): Job =
        viewModelScope.launch {
            if (isOwn) updateProductsOwn() else updateProductsOther()
        }

    fun onSelectProduct(container: ProductsContainer, isOwn: Boolean): Job =
        viewModelScope.launch {
            // The selection is updated under lockGuestProducts before the list is rebuilt, so the
            // rebuilt list shows the new state.
            updateSelectedProducts(container.selected, container.product.id, lockGuestProducts)
            if (isOwn) updateProductsOwn() else updateProductsOther()
        }

    val tablesList: LiveData<List<MeetingWizardTableContainer>>

    fun onTableSelect(table: MeetingTableDBModel) {
        viewModelScope.launch {
            // The id is set before the rebuild so the chosen table shows as selected.
            selectedTableId = table.table.id
            updateTablesList()
        }
    }

    fun removeGuest(person: Account) {
        viewModelScope.launch {
            selectedGuestSourceList?.let {
                val newList = removeAccount(person, it)
                selectedGuestSourceList = newList
                updatePersonsGuestList(selectedGuestSourceList!!)
            }
            // This runs even when no guest list exists yet. The Info page is then validated
            // against the new parameter.
            _meetingParameter.value = _meetingParameter.value.copy(guests = guests())
            validatePage(MeetingWizardPage.Info)
        }
    }

    fun removeHost(person: Account) {
        viewModelScope.launch {
            selectedHostSourceList?.let {
                val newList = removeAccount(person, it)
                selectedHostSourceList = newList
                updatePersonsHostList(selectedHostSourceList!!)
            }
            // Same order as removeGuest: rebuild the hosts, store the parameter, then revalidate
            // Info.
            _meetingParameter.value = _meetingParameter.value.copy(hosts = hosts())
            validatePage(MeetingWizardPage.Info)
        }
    }

    var placeOtherIndex: Int = 0
        private set

    var selectedDurationIndex: Int = 0
        private set
}
