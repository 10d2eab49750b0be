package com.teldelor.demo.meeting.wizard

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.dialogs.ListDialogItemCheckable
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.wizard.adapter.AccountItemWrapper
import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.meeting.wizard.container.ContentSelected
import com.teldelor.demo.meeting.wizard.container.DayContainer
import com.teldelor.demo.meeting.wizard.container.FocusAction
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingRequestTitleContainer
import com.teldelor.demo.meeting.wizard.container.MeetingWizardTableContainer
import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import com.teldelor.demo.meeting.wizard.container.SpinnerPairData
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import com.teldelor.demo.models.config.MeetingOtherLocation
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.receiver.ReceiverFlower
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.repository.MeetingRequestsRepository
import com.teldelor.demo.tools.repository.MeetingRequestsRepositoryImpl
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.libraries.utils.ControlledRunner

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Comparator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holds the wizard state shared by its steps and exposes it as StateFlow and LiveData. All work
 * runs in viewModelScope and ends when the view model is cleared.
 */
class MeetingWizardViewModel(
    private val meetingParam: MeetingDbModel?,
    private val meetingType: MeetingType) : ObservableViewModel() {

    companion object {
        private val TAG = MeetingWizardViewModel::class.java.simpleName
    }
    /**
     * Current user account id, set only when the user is a person
     */
    private var userAccountId: Long? = null
    /**
     * Backing LiveData for showAccount, which exposes it read-only.
     */
    private val showAccountSharedFlow = MutableLiveData<MeetingRequestTitleContainer>()
    val showAccount: LiveData<MeetingRequestTitleContainer> =
        showAccountSharedFlow
    private var selectedTableId: Long? = null
    /**
     * Selected host account
     */
    private var hostAccount: Account? = null
    /**
     * Selected guest account
     */
    private var guestAccount: Account? = null
    /**
     * Ids of the chosen products. Empty means none are selected.
     */
    private var selectedProducts: List<Long> = emptyList()
    private var selectedContentSource: List<ContentSelected> = emptyList()
    /**
     * Null until a host source list is chosen; empty is a separate state.
     */
    private var selectedHostSourceList: List<Account>? = null
    /**
     * Null until a guest source list is chosen. guests() treats null as empty.
     */
    private var selectedGuestSourceList: List<Account>? = null
    private val _selectedHostPersons = MutableStateFlow<List<AccountItemWrapper>>(emptyList())
    val selectedHostPersons = _selectedHostPersons.asStateFlow()
    private val _selectedGuestPersons = MutableStateFlow<List<AccountItemWrapper>>(emptyList())
    val selectedGuestPersons = _selectedGuestPersons.asStateFlow()

    /**
     * Starts true, so the screen shows loading until the first data arrives.
     */
    private val _inProgress = MutableStateFlow(true)
    val inProgress = _inProgress.asStateFlow()
    /**
     * Starts true until the days and times have been loaded.
     */
    private val _inProgressDates = MutableStateFlow(true)
    val inProgressDates = _inProgressDates.asStateFlow()

    /**
     * No pending action until the user triggers one.
     */
    private val _actionState = MutableStateFlow<MeetingActionContainer>(MeetingActionContainer.None)
    val actionState = _actionState.asStateFlow()

    /**
     * Created only if the Room database is open when the view model is built. Otherwise it stays
     * null for the view model's whole lifetime, even if the database opens later.
     */
    private val checkTimeRepository: MeetingRequestsRepository? =
        if (AppDelegate.instance.dbRoom.isOpen) MeetingRequestsRepositoryImpl(
            AppDelegate.instance.dbRoom
        ) else null

    /**
     * Read from AppDelegate on every access rather than cached, so a replaced repository is picked
     * up.
     */
    private val repository: DbRepository
        get() = AppDelegate.instance.dbRepository

    /**
     * Read from AppDelegate on every access, like repository.
     */
    private val updateRepository: RepositoryUpdate
        get() = AppDelegate.instance.updateRepository

    /**
     * Initialised to the current epoch milliseconds and refreshed from colorTimeSignature by
     * colorTimeHandler.
     */
    private var colorTime: Long = System.currentTimeMillis()

    /**
     * Control host list visibility
     */
    private val _hostPersonsListVisible = MutableStateFlow(false)
    val hostPersonsListVisible = _hostPersonsListVisible.asStateFlow()

    /**
     * For host list selections
     */
    private var availableHostPersons: List<Account> = emptyList()

    /**
     * Control guest list visibility
     */
    private val _guestPersonsListVisible = MutableStateFlow(false)
    val guestPersonsListVisible = _guestPersonsListVisible.asStateFlow()

    /**
     * For guest list selections
     */
    private var availableGuestPersons: List<Account> = emptyList()

    /**
     * Control own side select group visibility
     */
    private val _showOwnSelectGroup = MutableStateFlow(false)
    val showOwnSelectGroup = _showOwnSelectGroup.asStateFlow()

    /**
     * Control other side select group visibility
     */
    private val _showOtherSelectGroup = MutableStateFlow(false)
    val showOtherSelectGroup = _showOtherSelectGroup.asStateFlow()

    //region Other-location
    val otherLocation = LocationSpinnerContainer.Other(R.string.place_other)
    val onlineLocation = LocationSpinnerContainer.Online(R.string.place_online)
    val exhibitorStandLocation = LocationSpinnerContainer.ExhibitorStand(R.string.place_exhibitor)
    /**
     * Control visibility of the other location field
     */
    private val _showOtherLocationField = MutableStateFlow(false)
    val showOtherLocationField = _showOtherLocationField.asStateFlow()
    //endregion


    //region Meeting time
    private var meetingDay: LocalDate? = null
    var meetingTime: LocalTime? = null

    /**
     * Meeting time step in minutes
     */
    var meetingStepInMinutes: Int = 15
    /**
     * Periods per hour for [meetingStepInMinutes]
     */
    private var periods: Int = 60 / 15
    //endregion

    //region Locations
    /**
     * Data source for location spinner
     */
    private val _locationSpinnerData = MutableLiveData<List<LocationSpinnerContainer>>()
    val locationSpinnerData: LiveData<List<LocationSpinnerContainer>> =
        _locationSpinnerData
    /**
     * Data source for other location spinner
     */
    private val _locationOtherSpinnerData = MutableLiveData<List<MeetingOtherLocation>>()
    val locationOtherSpinnerData: LiveData<List<MeetingOtherLocation>> =
        _locationOtherSpinnerData
    private var location: LocationSpinnerContainer? = null
    /**
     * Selected location spinner index, -1 when none
     */
    private var placeIndex: Int = -1
    /**
     * Selected other location spinner index, -1 when none
     */
    private var placeOtherIndex: Int = -1
    //endregion

    //region Durations
    private val _durationSpinnerData = MutableLiveData<List<SpinnerPairData>>()
    val durationSpinnerData: LiveData<List<SpinnerPairData>> =
        _durationSpinnerData
    /**
     * Selected duration spinner index, -1 when none
     */
    private var selectedDurationIndex: Int = -1
    /**
     * User selected meeting duration
     */
    private var duration: Int = 0
    /**
     * Meeting duration in seconds
     */
    private var durationSeconds: Long = 0
    //endregion

    //region Subject description
    /**
     * User input field for meeting subject
     */
    private var subjectValue: String? = null
    /**
     * User input field for meeting description
     */
    private var descriptionValue: String? = null
    //endregion

    //region Wizard callbacks
    /**
     * User progress
     */
    private var progress = 0
    /**
     * Silences the naming inspection for the underscore-prefixed backing property.
     */
    @Suppress("PropertyName")
    private val _focusAction = MutableLiveData<FocusAction>()
    val focusAction: LiveData<FocusAction> = _focusAction

    /**
     * Sorts products by position, ascending.
     */
    private val productComparator: Comparator<ProductSimpleDbModel> =
        compareBy { it.position }

    /**
     * Sorts content by position, ascending.
     */
    private val contentComparator: Comparator<ContentEntity> =
        compareBy { it.position }

    private val _productsOwn = MutableLiveData<List<ProductsContainer>>()
    val productsMyOwn: LiveData<List<ProductsContainer>> = _productsOwn
    private val productsOwnControlled: ControlledRunner<List<ProductsContainer>> = ControlledRunner()

    private val _productsOther = MutableLiveData<List<ProductsContainer>>()
    val productsOtherSide: LiveData<List<ProductsContainer>> = _productsOther
    private val productsOtherControlled = ControlledRunner<List<ProductsContainer>>()

    private val _ownContentsList = MutableLiveData<List<ContentContainer>>()
    val ownContentsList: LiveData<List<ContentContainer>> = _ownContentsList
    private val _otherContentsList = MutableLiveData<List<ContentContainer>>()
    val otherContentsList: LiveData<List<ContentContainer>> = _otherContentsList
    private val contentControlled = ControlledRunner<List<ContentContainer>>()

    private val lockHostProducts = Any()
    private val lockGuestProducts = Any()
    private val lockContent = Any()

    private val _chosenOwnProducts = MutableLiveData<Pair<Int, Int>>()
    private val chosenHostProducts: LiveData<Pair<Int, Int>> = _chosenOwnProducts
    private val _chosenOtherProducts = MutableLiveData<Pair<Int, Int>>()
    private val chosenGuestProducts: LiveData<Pair<Int, Int>> =
        _chosenOtherProducts

    /**
     * Snapshot of the device zone taken at construction. It does not change by itself when the
     * system zone changes.
     */
    private var localTimeZoneId: ZoneId = ZoneId.systemDefault()

    private val _daysList = MutableLiveData<List<DayContainer>>()
    private val daysList: LiveData<List<DayContainer>> = _daysList

    private val _timeList = MutableLiveData<List<TimeContainerWizard>>()
    private val timeList: LiveData<List<TimeContainerWizard>> = _timeList

    /**
     * Starts from the zone at construction and listens for ACTION_TIMEZONE_CHANGED broadcasts, so
     * time slots can follow a device zone change while the wizard is open.
     */
    private val broadcastFlow = ReceiverFlower(
        EPApplication.epApp,
        ZoneId.systemDefault(),
        broadcastFlowBlock(),
        Intent.ACTION_TIMEZONE_CHANGED
    )
    /**
     * Time slots per day, keyed by LocalDate. A day shown again can reuse its list.
     */
    private val timeListCache = hashMapOf<LocalDate, List<TimeContainerWizard>>()

    private val timeControlled = ControlledRunner<List<TimeContainerWizard>>()
    private var timeListSource: List<AvailableTimeHelper.TimeHourContainer>? = null
    private var focusDayIndex: Int? = null
    //endregion

    /**
     * Control next fragment navigation
     */
    private val _nextActionFragment = MutableLiveData<SingleEventInfo<Int>>()
    val nextActionFragment: LiveData<SingleEventInfo<Int>> = _nextActionFragment

    /**
     * Handle next button title
     */
    private val _nextButtonTitle = MutableStateFlow(R.string.next)
    val nextButtonTitle = _nextButtonTitle

    //region Available tables
    private val _tablesList = MutableLiveData<List<MeetingWizardTableContainer>>()
    val tablesList: LiveData<List<MeetingWizardTableContainer>> = _tablesList
    /**
     * Local tables used to resolve the names of server table ids in handleAvailableTables.
     */
    internal var tablesListSource: List<MeetingTableDBModel>? = null
    private val tableListControlled = ControlledRunner<List<MeetingWizardTableContainer>>()
    //endregion

    //region Meeting step handler
    /**
     * Contains all meeting parameters used to show appropriate views inside fragments
     */
    private val _meetingParameter = MutableStateFlow(
        MeetingParameter(
            userMeetingLimit = 0,
            fixedTables = null,
            fixedTimeTable = null,
            fixedTimeUser = null,
            fixedTimeLimit = null,
        )
    )
    /**
     * Enable/disable next step button
     */
    private val _nextActionButtonEnable = MutableStateFlow(false)
    /**
     * Starts disabled, so the user cannot advance before a step is valid.
     */
    val nextActionButtonEnable = _nextActionButtonEnable.asStateFlow()
    //endregion

    private val daysControlled =
        ControlledRunner<Pair<List<DayContainer>, List<AvailableTimeHelper.TimeHourContainer>>>()

    /**
     * Checkable host/guest items for the selection dialogs
     */
    private var hostAccountCheckable: List<ListDialogItemCheckable> = emptyList()
    private var guestAccountCheckable: List<ListDialogItemCheckable> = emptyList()

    //region Available host/guest persons by meeting request
    private val guestListControlled = ControlledRunner<List<AccountItemWrapper>>()
    private val hostListControlled = ControlledRunner<List<AccountItemWrapper>>()
    //endregion

    private val requestTimeControlled = ControlledRunner<Unit>()

    /**
     * userAccountId is assigned before any collector is launched. Every handler below therefore
     * already sees it. Each launchIn(this) starts a child of this coroutine, so all collection
     * stops when viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            // Get current user account id
            AppDelegate.instance.user?.also { user ->
                user.account?.also { account ->
                    if (account.isPerson()) {
                        // Current user is a Person
                        userAccountId = account.id
                    }
                }
            }

            AppDelegate.instance.meetingConfig.onEach(meetingConfigHandler()).launchIn(this)

            broadcastFlow.flow.onEach(broadcastFlowHandler()).launchIn(this)

            AppDelegate.instance.colorTimeSignature.onEach(colorTimeHandler())
                .launchIn(this)

            // _meetingParameter is a StateFlow, so the handler runs at once with the initial
            // value: limit 0 and every fixed field null.
            _meetingParameter.onEach(meetingParameterHandler())
                .launchIn(this)
        }
    }

    //region Available tables
    private fun handleAvailableTables(list: List<ApiMeetingRepository.TableResponseItem>) {
        // Server items with no local table whose serverId matches item.id are dropped. If
        // tablesListSource is still null, the result is an empty list. The lookup is linear per
        // item: 20 items against 50 tables take up to 1000 comparisons.
        viewModelScope.launch {
            val localList = list.mapNotNull { item ->
                tablesListSource?.firstOrNull { table ->
                    table.serverId == item.id
                }?.let { table ->
                    MeetingWizardTableContainer(
                        item.id,
                        table.name,
                        item.occupied,
                    )
                }
            }
            // The list is built before entering the runner, so only the assignment to _tablesList
            // goes through tableListControlled.
            tableListControlled.cancelPreviousThenRun(block = {
                localList
            }, update = {
                _tablesList.value = it
            })
        }
    }
    //endregion

    //region Host/Guest persons
    private suspend fun guests(): List<Long> {
        // Guest account ids are gathered into a set on Dispatchers.Default. Duplicates collapse to
        // one id, and the order of selectedGuestSourceList is not kept. A null source list gives
        // an empty list.
        return withContext(Dispatchers.Default) {
            val persons = hashSetOf<Long>()
            persons.addAll(selectedGuestSourceList?.map {
                it.accountId
            }.orEmpty())
            persons.toList()
        }
    }
    //endregion

    //region Products and content
    internal var productsOwnSource: MutableList<ProductSimpleDbModel>? = null
    internal var productsOtherSource: MutableList<ProductSimpleDbModel>? = null
    internal var ownContentSource: List<ContentEntity>? = null
    internal var otherContentSource: List<ContentEntity>? = null
    //endregion

    private var meetingSource: MeetingContainer? = null

    /**
     * Available time for planning meetings
     */
    internal var availableTimes: AvailableTimeHelper? = null

    private fun contentByOwnExhibitor(hostId: Long) {
        viewModelScope.launch {
            // Own and other exhibitor content both run through contentControlled. Each result is
            // mapped with ContentContainer.createFromDb before it is posted.
            contentControlled.cancelPreviousThenRun(block = {
                updateRepository.getContentByOwnExhibitor(hostId).map(ContentContainer::createFromDb)
            }, update = {
                _ownContentsList.value = it
            })
        }
    }

    private fun contentByOtherExhibitor(guestId: Long) {
        viewModelScope.launch {
            // Uses the same contentControlled runner as contentByOwnExhibitor, but posts to
            // _otherContentsList.
            contentControlled.cancelPreviousThenRun(block = {
                updateRepository.getContentByOtherExhibitor(guestId).map(ContentContainer::createFromDb)
            }, update = {
                _otherContentsList.value = it
            })
        }
    }

}
