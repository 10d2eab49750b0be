/*
 * Holds the state of a wizard that creates or edits a meeting between host and guest accounts, and
 * sends the result to the update repository. The factory builds it and calls initialize, which
 * fills both sides through prepareAccounts and prepareMeeting and starts loading participants,
 * products, content and durations. Each change of participants, duration or place writes a new
 * MeetingParameter into one state flow, and the collector started in init asks for free time slots
 * and rebuilds the day and time lists. Page checks drive the next button, and onNextAction
 * navigates, looks up free tables or submits the meeting.
 */
package com.teldelor.demo.meeting.wizard

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.teldelor.demo.BR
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
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.meeting.wizard.container.MeetingWizardTableContainer
import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import com.teldelor.demo.meeting.wizard.container.RunActionInterface
import com.teldelor.demo.meeting.wizard.container.SpinnerPairData
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.models.config.MeetingConfig
import com.teldelor.demo.models.config.MeetingOtherLocation
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.receiver.ReceiverFlower
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.repository.MeetingRequestsRepository
import com.teldelor.demo.tools.repository.MeetingRequestsRepositoryImpl
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Comparator
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * meetingParam is null when a new meeting is requested and holds the stored meeting when one is
 * edited. That choice decides between meetingAdd and meetingUpdate on submit, and whether saved
 * products and content are read in initialize.
 */
class MeetingWizardViewModel(
    private val meetingParam: MeetingDbModel?,
    internal val meetingType: MeetingType) : ObservableViewModel() {

    companion object {
        private val TAG = MeetingWizardViewModel::class.java.simpleName
    }
    /**
     * Current user account id, set only when the user is a person
     */
    private var userAccountId: Long? = null
    /**
     * Posted once by prepareAccounts with both main accounts, whether the meeting is new, and
     * whether the current user is among the host candidates or is the host.
     */
    private val showAccountSharedFlow = MutableLiveData<MeetingRequestTitleContainer>()
    val showAccount: LiveData<MeetingRequestTitleContainer> =
        showAccountSharedFlow
    /**
     * Set by onTableSelect and cleared by updateTablesList when no listed table has this id any
     * longer; it is sent as the table of the saved meeting and the Table page needs it.
     */
    private var selectedTableId: Long? = null
    /**
     * Selected host account
     */
    internal var hostAccount: Account? = meetingParam?.host
    /**
     * Selected guest account
     */
    internal var guestAccount: Account? = meetingParam?.guest
    /**
     * Ids of products chosen on both sides in one list; the toggle and select-all paths replace it
     * under lockHostProducts, and it is only sent when the place is online.
     */
    private var selectedProducts: List<Long> = emptyList()
    /**
     * Chosen images and media as ContentSelected entries, each with one of its two ids set; on
     * submit they are split into image and video id lists.
     */
    internal var selectedContentSource: List<ContentSelected> = emptyList()
    /**
     * Picked hosts; null until prepareAccounts sets it, and hosts() turns it into the id list of
     * the meeting parameter.
     */
    private var selectedHostSourceList: List<Account>? = null
    /**
     * Every assignment also rebuilds guestAccountCheckable from availableGuestPersons, so the
     * guest dialog shows the new picks as checked.
     */
    private var selectedGuestSourceList: List<Account>? = null
        set(value) {
            field = value
            viewModelScope.launch {
                guestAccountCheckable = availableGuestPersons.map {
                    // An item is enabled unless it is the current user's account; when no user
                    // account id was set, every item is enabled. A null list checks nothing.
                    ListDialogItemCheckable(it.account.id,
                            it.account.title,
                            it.account.position,
                            userAccountId?.let { id -> it.account.id != id } ?: true,
                            value?.any { guest -> guest.account.id == it.account.id } ?: false
                    )
                }
            }
        }
    /**
     * The wrapped picked hosts shown on screen, replaced whenever updatePersonsHostList runs; the
     * guest flow below works the same way.
     */
    private val _selectedHostPersons = MutableStateFlow<List<AccountItemWrapper>>(emptyList())
    val selectedHostPersons = _selectedHostPersons.asStateFlow()
    private val _selectedGuestPersons = MutableStateFlow<List<AccountItemWrapper>>(emptyList())
    val selectedGuestPersons = _selectedGuestPersons.asStateFlow()

    /**
     * Starts true so a spinner shows before initialize runs; from then on setProgress writes it
     * only when the step counter moves to or from zero.
     */
    private val _inProgress = MutableStateFlow(true)
    val inProgress = _inProgress.asStateFlow()
    /**
     * True while requestAvailableTimes works; every early return and the end of a lookup set it
     * back to false.
     */
    private val _inProgressDates = MutableStateFlow(true)
    val inProgressDates = _inProgressDates.asStateFlow()

    /**
     * Outcome the screen reacts to: finish, finish with a start time, or an error that may carry a
     * retry action. clearAction and invokeAction reset it to None.
     */
    private val _actionState = MutableStateFlow<MeetingActionContainer>(MeetingActionContainer.None)
    val actionState = _actionState.asStateFlow()

    /**
     * Built only when the Room database is open at construction; when it is null, requestTimeSlots
     * returns without setting availableTimes.
     */
    private val checkTimeRepository: MeetingRequestsRepository? =
        if (AppDelegate.instance.dbRoom.isOpen) MeetingRequestsRepositoryImpl(
            AppDelegate.instance.dbRoom
        ) else null

    /**
     * Read from AppDelegate on every access, and the !! throws when that repository is not set up;
     * updateRepository below behaves the same.
     */
    private val repository: DbRepository
        get() = AppDelegate.instance.dbRepository!!

    private val updateRepository: RepositoryUpdate
        get() = AppDelegate.instance.updateRepository!!

    /**
     * Latest color signature applied; updateColors ignores any value that is not greater, and
     * products, accounts and tables are wrapped with this value.
     */
    internal var colorTime: Long = System.currentTimeMillis()

    /**
     * Control host list visibility
     */
    private val _hostPersonsListVisible = MutableStateFlow(false)
    val hostPersonsListVisible = _hostPersonsListVisible.asStateFlow()

    /**
     * For host list selections
     */
    internal var availableHostPersons: List<Account> = emptyList()
        private set

    /**
     * Control guest list visibility
     */
    private val _guestPersonsListVisible = MutableStateFlow(false)
    val guestPersonsListVisible = _guestPersonsListVisible.asStateFlow()

    /**
     * For guest list selections
     */
    internal var availableGuestPersons: List<Account> = emptyList()
        private set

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
    /**
     * These instances, together with otherLocation, go into every list loadPlaces builds, so text
     * written into the Other instance by findPlaceIndex or updateOtherLocation stays on it.
     */
    val onlineLocation = LocationSpinnerContainer.Online(R.string.place_online)
    val exhibitorStandLocation = LocationSpinnerContainer.ExhibitorStand(R.string.place_exhibitor)
    /**
     * Control visibility of the other location field
     */
    private val _showOtherLocationField = MutableStateFlow(false)
    val showOtherLocationField = _showOtherLocationField.asStateFlow()
    //endregion


    //region Meeting time
    /**
     * An existing meeting's start gives the first day and time.
     */
    internal var meetingDay: LocalDate? = meetingParam?.meeting?.start?.toLocalDate()
    /**
     * Both values are overwritten by prepareMeeting with the start in the event zone; picking the
     * same day or time again clears them.
     */
    var meetingTime: LocalTime? = meetingParam?.meeting?.start?.toLocalTime()

    /**
     * Meeting time step in minutes
     */
    var meetingStepInMinutes: Int = 15
        set(value) {
            // periods is kept in step with the minutes, using integer division: 15 gives 4 and 45
            // gives 1. meetingConfigHandler only assigns values above zero.
            field = value
            periods = 60 / value
        }
    /**
     * Periods per hour for [meetingStepInMinutes]
     */
    private var periods: Int = 60 / 15
    //endregion

    //region Locations
    /**
     * Data source for location spinner
     */
    internal val _locationSpinnerData = MutableLiveData<List<LocationSpinnerContainer>>()
    /**
     * updateLocation resolves a spinner index against the list as it is currently posted, so an
     * index must refer to that list.
     */
    val locationSpinnerData: LiveData<List<LocationSpinnerContainer>> =
        _locationSpinnerData
    /**
     * Data source for other location spinner
     */
    private val _locationOtherSpinnerData = MutableLiveData<List<MeetingOtherLocation>>()
    val locationOtherSpinnerData: LiveData<List<MeetingOtherLocation>> =
        _locationOtherSpinnerData
    /**
     * Current place, set by updateLocation from the spinner index or directly by setLocation, and
     * copied into the meeting parameter.
     */
    private var location: LocationSpinnerContainer? = null
    /**
     * Selected location spinner index, -1 when none
     */
    internal var placeIndex: Int = -1
        set(value) {
            field = value
            // Every write rechecks the Info page, since an index of -1 leaves the Location field
            // missing.
            validatePage(MeetingWizardPage.Info)
        }
    /**
     * Selected other location spinner index, -1 when none
     */
    internal var placeOtherIndex: Int = -1
    //endregion

    //region Durations
    private val _durationSpinnerData = MutableLiveData<List<SpinnerPairData>>()
    /**
     * Posted by prepareMeeting; setSelectedDurationIndex reads the minutes of an entry from it.
     */
    val durationSpinnerData: LiveData<List<SpinnerPairData>> =
        _durationSpinnerData
    /**
     * Selected duration spinner index, -1 when none
     */
    internal var selectedDurationIndex: Int = -1
    /**
     * User selected meeting duration
     */
    internal var duration: Int = 0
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
    @Suppress("PropertyName")
    private val _focusAction = MutableLiveData<FocusAction>()
    /**
     * Carries the day index the days list should move to, posted by updateDay whenever
     * focusDayIndex is set.
     */
    val focusAction: LiveData<FocusAction> = _focusAction

    /**
     * Products are ordered by their position field when they are loaded into the source lists.
     */
    private val productComparator: Comparator<ProductSimpleDbModel> =
        compareBy { it.position }

    private val contentComparator: Comparator<ContentEntity> =
        compareBy { it.position }

    private val _productsOwn = MutableLiveData<List<ProductsContainer>>()
    val productsMyOwn: LiveData<List<ProductsContainer>> = _productsOwn
    /**
     * Each side has its own runner, so own and other product rebuilds do not share one.
     */
    private val productsOwnControlled: ControlledRunner<List<ProductsContainer>> = ControlledRunner()

    private val _productsOther = MutableLiveData<List<ProductsContainer>>()
    val productsOtherSide: LiveData<List<ProductsContainer>> = _productsOther
    private val productsOtherControlled = ControlledRunner<List<ProductsContainer>>()

    private val _ownContentsList = MutableLiveData<List<ContentContainer>>()
    val ownContentsList: LiveData<List<ContentContainer>> = _ownContentsList
    private val _otherContentsList = MutableLiveData<List<ContentContainer>>()
    val otherContentsList: LiveData<List<ContentContainer>> = _otherContentsList
    private val contentControlled = ControlledRunner<List<ContentContainer>>()
    private val otherContentControlled = ControlledRunner<List<ContentContainer>>()

    /**
     * Guards selectedProducts for own and other products alike, since both sides share that one id
     * list.
     */
    private val lockHostProducts = Any()
    /**
     * Guards the write to selectedContentSource in onSelectContent.
     */
    private val lockContent = Any()

    /**
     * Pair of (number selected, number listed) for own products, posted after each rebuild;
     * chooseAllOwnProducts reads it to choose between selecting and clearing all.
     */
    private val _chosenOwnProducts = MutableLiveData<Pair<Int, Int>>()
    private val chosenHostProducts: LiveData<Pair<Int, Int>> = _chosenOwnProducts
    /**
     * Same pair for the other side's products, read by chooseAllOtherProducts.
     */
    private val _chosenOtherProducts = MutableLiveData<Pair<Int, Int>>()
    private val chosenGuestProducts: LiveData<Pair<Int, Int>> =
        _chosenOtherProducts

    /**
     * Zone last handled; broadcastFlowHandler acts only when a broadcast reports a different one.
     */
    private var localTimeZoneId: ZoneId = ZoneId.systemDefault()

    private val _daysList = MutableLiveData<List<DayContainer>>()
    val daysList: LiveData<List<DayContainer>> = _daysList

    private val _timeList = MutableLiveData<List<TimeContainerWizard>>()
    val timeList: LiveData<List<TimeContainerWizard>> = _timeList

    /**
     * Built from the application, the current system zone, a block that maps each Intent to a
     * zone, and the time zone change action; onCleared closes it.
     */
    private val broadcastFlow = ReceiverFlower(
        EPApplication.epApp,
        ZoneId.systemDefault(),
        broadcastFlowBlock(),
        Intent.ACTION_TIMEZONE_CHANGED
    )
    /**
     * Keyed by day; cleared whenever the place or the system zone changes.
     */
    private val timeListCache = hashMapOf<LocalDate, List<TimeContainerWizard>>()

    private val timeControlled = ControlledRunner<List<TimeContainerWizard>>()
    /**
     * Hour containers from the last updateDay, kept so picking a time can rebuild the time list
     * without a new lookup.
     */
    private var timeListSource: List<AvailableTimeHelper.TimeHourContainer>? = null
    /**
     * When set, updateDay posts a FocusAction with it right after the days list.
     */
    internal var focusDayIndex: Int? = null
    //endregion

    /**
     * Control next fragment navigation
     */
    private val _nextActionFragment = MutableLiveData<SingleEventInfo<Int>>()
    /**
     * Carries the navigation action id that onNextAction posts for the Info page.
     */
    val nextActionFragment: LiveData<SingleEventInfo<Int>> = _nextActionFragment

    /**
     * Handle next button title
     */
    private val _nextButtonTitle = MutableStateFlow(R.string.next)
    /**
     * Exposed as the mutable flow itself; setNextButtonTitle is what writes it.
     */
    val nextButtonTitle = _nextButtonTitle

    //region Available tables
    private val _tablesList = MutableLiveData<List<MeetingWizardTableContainer>>()
    val tablesList: LiveData<List<MeetingWizardTableContainer>> = _tablesList
    /**
     * Tables of the chosen zone, loaded by loadMeetingWizardTables; handleAvailableTables keeps
     * only server items that match one of them by serverId.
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
     * Written by validatePageCoroutine: true exactly when the checked page reports no missing
     * field.
     */
    val nextActionButtonEnable = _nextActionButtonEnable.asStateFlow()
    //endregion

    private val daysControlled =
        ControlledRunner<Pair<List<DayContainer>, List<AvailableTimeHelper.TimeHourContainer>?>>()

    /**
     * Checkable host/guest items for the selection dialogs
     */
    var hostAccountCheckable: List<ListDialogItemCheckable> = emptyList()
        private set
    /**
     * Rebuilt by the selectedGuestSourceList setter, while hostAccountCheckable is rebuilt by
     * setSelectedHostSourceList.
     */
    var guestAccountCheckable: List<ListDialogItemCheckable> = emptyList()
        private set

    //region Available host/guest persons by meeting request
    private val guestListControlled = ControlledRunner<List<AccountItemWrapper>>()
    private val hostListControlled = ControlledRunner<List<AccountItemWrapper>>()
    //endregion

    private val requestTimeControlled = ControlledRunner<Unit>()

    /**
     * All collectors are launched inside one coroutine on viewModelScope, so they stop when the
     * view model is cleared.
     */
    init {
        viewModelScope.launch {
            // Get current user account id
            AppDelegate.instance.user?.also { user ->
                user.account?.also { account ->
                    if (account.isPerson) {
                        // Current user is a Person
                        userAccountId = account.id
                    }
                }
            }

            // Each emitted meeting configuration goes to meetingConfigHandler, which can change
            // meetingStepInMinutes.
            AppDelegate.instance.meetingConfig.onEach(meetingConfigHandler()).launchIn(this)

            // A changed system zone clears the time cache and rebuilds the days.
            broadcastFlow.flow.onEach(broadcastFlowHandler()).launchIn(this)

            // Each new color signature goes to updateColors, which keeps only newer values.
            AppDelegate.instance.colorTimeSignature.onEach(colorTimeHandler())
                .launchIn(this)

            // A StateFlow passes on only values unequal to the previous one, so writing an equal
            // parameter starts no new slot lookup.
            _meetingParameter.onEach(meetingParameterHandler())
                .launchIn(this)
        }
    }

    //region Available tables
    private fun handleAvailableTables(list: List<ApiMeetingRepository.TableResponseItem>) {
        viewModelScope.launch {
            // Server items with no stored table of the same id are dropped; each kept item pairs
            // the stored name with the server's occupied flag. With server items 5 and 9 and only
            // 5 stored, one container results.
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
            // The list is built before the runner call, so the runner only hands the finished list
            // back to be posted.
            _tablesList.value = tableListControlled.cancelPreviousThenRun {
                localList
            }
        }
    }
    //endregion

    //region Host/Guest persons
    private suspend fun guests(): List<Long> {
        // Duplicate ids collapse in the set, so a guest picked twice is sent once; the order
        // follows the hash set, and with no pick the result is empty.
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
    /**
     * Both product sources are sorted by position when loaded, and they are what the rebuilds and
     * select-all read.
     */
    internal var productsOtherSource: MutableList<ProductSimpleDbModel>? = null
    /**
     * Raw content entities, stored as a side effect of the two content loads below.
     */
    internal var ownContentSource: List<ContentEntity>? = null
    internal var otherContentSource: List<ContentEntity>? = null
    //endregion

    internal var meetingSource: MeetingContainer? = null

    /**
     * Available time for planning meetings
     */
    internal var availableTimes: AvailableTimeHelper? = null

    /**
     * Called from prepareMeeting with the user's own exhibitor id; launching keeps prepareMeeting
     * from waiting for the load.
     */
    private fun contentByOwnExhibitor(hostId: Long) {
        viewModelScope.launch {
            // Own exhibitor content runs through contentControlled. Each result is
            // mapped with ContentContainer.createFromDb before it is posted.
            _ownContentsList.value = contentControlled.cancelPreviousThenRun {
                updateRepository.getContentByOwnExhibitor(hostId).also { ownContentSource = it }.map(ContentContainer::createFromDb)
            }
        }
    }

    /**
     * Called from prepareMeeting with the exhibitor id of the other side, also without being
     * awaited.
     */
    private fun contentByOtherExhibitor(guestId: Long) {
        viewModelScope.launch {
            // Uses its own otherContentControlled runner, separate from contentByOwnExhibitor, and
            // posts to _otherContentsList.
            _otherContentsList.value = otherContentControlled.cancelPreviousThenRun {
                updateRepository.getContentByOtherExhibitor(guestId).also { otherContentSource = it }.map(ContentContainer::createFromDb)
            }
        }
    }


    /**
     * Closes the progress step opened in updateTableFor and shows the message as an error, with no
     * retry action passed.
     */
    private fun handleAvailableTablesError(message: String?) {
        viewModelScope.launch {
            setProgress(progress - 1)
            _actionState.value = MeetingActionContainer.ErrorMessage(null, message)
        }
    }

    /**
     * Same rule as guests(): distinct ids of the picked hosts in hash set order, empty when
     * nothing is picked.
     */
    private suspend fun hosts(): List<Long> = withContext(Dispatchers.Default) {
        HashSet<Long>().apply {
            selectedHostSourceList?.map { it.accountId }?.also(this::addAll)
        }.toList()
    }

    /**
     * Called back by the repository after meetingAdd or meetingUpdate, and closes the step opened
     * in makeRegularMeetingRequest. A null error finishes with the saved start, null when no
     * entity came back; otherwise the error offers saveRetryAction, which resubmits the current
     * parameter.
     */
    internal fun handleSaveResponse(entity: UserMeetingEntity?, error: String?) {
        viewModelScope.launch {
            setProgress(progress - 1)
            _actionState.value = when(error) {
                null -> MeetingActionContainer.FinishCreated(entity?.start)
                else -> MeetingActionContainer.ErrorMessage(null, error, ::saveRetryAction)
            }
        }
    }

    /**
     * Called once by the factory right after construction, with the requested account from the
     * extras or null.
     */
    internal fun initialize(account: Account?) {
        println("meetingDay: $meetingDay, meetingTime: $meetingTime, subject: $subject")
        viewModelScope.launch {
            // One progress step covers the whole setup and is closed on each branch below.
            setProgress(progress + 1)
            when {
                meetingParam != null -> {
                    // Saved images, media and products of the edited meeting are applied in
                    // coroutines of their own, not awaited here.
                    selectedContentsForMeeting(meetingParam.id)
                    selectedProductsForMeeting(meetingParam.id)
                    when {
                        // An edited meeting needs both sides; without either one the wizard
                        // finishes at once.
                        meetingParam.host != null && meetingParam.guest != null -> {
                            prepareAccounts(MeetingContainer(meetingParam))
                            setProgress(progress - 1)
                        }
                        else -> {
                            _actionState.value = MeetingActionContainer.Finish
                            setProgress(progress - 1)
                        }
                    }
                } else -> {
                // host is the signed-in user, guest is the requested person
                val host: Account? = AppDelegate.instance.user?.account
                // The requested account is read again from the database on IO; when it is not
                // stored, the passed account is used as it is.
                val guest = withContext(Dispatchers.IO) {
                    initializePerson(account, ::createPerson)
                } ?: account

                // With no signed-in account or no requested person there is nothing to plan, so
                // the wizard finishes.
                if(host != null && guest != null) {
                    prepareAccounts(MeetingContainer(host, guest))
                } else {
                    _actionState.value = MeetingActionContainer.Finish
                }
                setProgress(progress - 1)
            } }
        }
    }

    /**
     * Builds the meeting from the current day, time, subject, description, place and table and
     * hands it to the update repository; used for regular meetings and from the Table page.
     */
    internal fun makeRegularMeetingRequest(
        param: MeetingParameter
    ) {
        val user = AppDelegate.instance.user
        val event = AppDelegate.instance.event

        FirebaseCrashlytics.getInstance().log("#makeServerRequest: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}")

        viewModelScope.launch {
            // This step is closed in handleSaveResponse once the repository answers.
            setProgress(progress + 1)

            // Without hosts, guests, a day or a time nothing is sent.
            val hosts = param.hosts ?: return@launch
            val guests = param.guests ?: return@launch
            // Day and time are read as event-zone values, so 10:00 means 10:00 at the event
            // whatever zone the device uses.
            val zoneId = AppDelegate.instance.eventZoneId

            val meetingStartDate = meetingDay ?: return@launch
            val meetingStartTime = meetingTime ?: return@launch
            val zonedDateTime = ZonedDateTime.of(meetingStartDate, meetingStartTime, zoneId)

            // Products, images and videos only go with online meetings; for any other place all
            // three lists are empty.
            val productList = if(param.location is LocationSpinnerContainer.Online) selectedProducts ?: emptyList() else emptyList()
            val mediaList = if(param.location is LocationSpinnerContainer.Online) selectedContentSource.mapNotNull { it.imageId } else emptyList()
            val videoList = if(param.location is LocationSpinnerContainer.Online) selectedContentSource.mapNotNull { it.mediaId } else emptyList()

            Log.i(TAG, "meeting store time ${zonedDateTime}, seconds: ${zonedDateTime.toInstant().epochSecond}")
            // The callback reaches the view model through weakSelf and does nothing when that
            // yields null.
            val weakSelf by weak(this@MeetingWizardViewModel)
            val action = { meeting: UserMeetingEntity?, error: String? ->
                weakSelf?.handleSaveResponse(meeting, error)
            }

            // An edit copies the stored meeting, keeping its id and other fields; a new one starts
            // from -1, false and "appointment" with the host and guest account ids. The end is the
            // start plus the duration: 10:00 with 30 minutes ends at 10:30.
            val entity = meetingParam?.meeting?.copy(
                subject = subject,
                description = description,
                location = param.location?.requestLocationParameter ?: "",
                start = zonedDateTime,
                end = zonedDateTime.plusMinutes(param.duration.toLong()),
                status = MeetingStatus.Pending,
                isOnline = param.location is LocationSpinnerContainer.Online,
                table = selectedTableId
            ) ?: UserMeetingEntity(
                -1L,
                false,
                "appointment",
                host = hostAccount?.accountId,
                guest = guestAccount?.accountId,
                subject = subject,
                description = description,
                location = param.location?.requestLocationParameter ?: "",
                start = zonedDateTime,
                end = zonedDateTime.plusMinutes(param.duration.toLong()),
                status = MeetingStatus.Pending,
                isOnline = param.location is LocationSpinnerContainer.Online,
                table = selectedTableId
            )

            // A null meetingParam means a new meeting, so it is added; otherwise the stored one is
            // updated with the same lists.
            if (meetingParam == null) {
                updateRepository?.meetingAdd(
                    meetingEntity = entity,
                    hosts = hosts,
                    guests = guests,
                    products = productList,
                    images = mediaList,
                    videos = videoList,
                    action = action
                )
            } else {
                updateRepository?.meetingUpdate(
                    meetingEntity = entity,
                    hosts = hosts,
                    guests = guests,
                    products = productList,
                    images = mediaList,
                    videos = videoList,
                    action = action
                )
            }
        }
    }

    /**
     * Order matters: meeting fields first, then hosts, then guests, then the title, and the ids go
     * into the parameter last, which starts the slot lookup.
     */
    private suspend fun prepareAccounts(model: MeetingContainer) {
        meetingSource = model
        prepareMeeting(model)
        hostAccount = model.hostPerson
        val hostPerson = model.hostPerson
        var hostPersonsFound = false
        // All accounts of the host's exhibitor are candidates; with no exhibitor id or no list
        // from the database, only the host is. hostPersonsFound records whether any candidate is a
        // person.
        val allHosts = model.hostPerson.account.exhibitorId?.let { exhibitorId ->
            withContext(Dispatchers.IO) {
                allHostsFor(exhibitorId)?.also { hosts -> hostPersonsFound = hosts.any { it.isPerson } }
            }
        } ?: listOfNotNull(hostAccount)
        availableHostPersons = allHosts
        // The host list is shown whenever there is at least one candidate.
        _hostPersonsListVisible.value = availableHostPersons.isNotEmpty()
        // Fallback: the non-person account, else the person itself, else the only available one
        var participants = withContext(Dispatchers.Default) { selectedHostsFor(model) } ?: listOfNotNull(
            hostAccount?.takeIf { !it.isPerson && !hostPersonsFound }
                ?: hostPerson.takeIf { it.isPerson }
                ?: allHosts.takeIf { it.size == 1 }?.first()
        )
        // Storing the picks also rebuilds hostAccountCheckable from the candidates.
        setSelectedHostSourceList(participants)
        updatePersonsHostList(participants)

        // The guest side repeats the host steps with the exhibitor of the guest.
        guestAccount = model.guestPerson
        val guestPerson = model.guestPerson
        var guestPersonsFound = false
        val allGuests = model.guestPerson.account.exhibitorId?.let { exhibitorId ->
            withContext(Dispatchers.IO) {
                allGuestsFor(exhibitorId)?.also { guests -> guestPersonsFound = guests.any { it.isPerson } }
            }
        } ?: listOfNotNull(guestAccount)
        availableGuestPersons = allGuests
        _guestPersonsListVisible.value = availableGuestPersons.isNotEmpty()
        participants = withContext(Dispatchers.Default) { selectedGuestsFor(model) } ?: listOfNotNull(
            guestAccount?.takeIf { !it.isPerson && !guestPersonsFound }
                ?: guestPerson.takeIf { it.isPerson }
                ?: allGuests.takeIf { it.size == 1 }?.first()
        )
        // Assigning the property runs its setter, which rebuilds guestAccountCheckable.
        selectedGuestSourceList = participants
        updatePersonsGuestList(participants)

        // containsMe is true when the user's account id matches a host candidate or the host
        // itself; it stays false when no user account id was set for a person.
        val accounts = availableHostPersons + listOf(model.hostPerson)
        val containsMe = accounts.any { it.accountId == userAccountId }
        showAccountSharedFlow.value = MeetingRequestTitleContainer(
            model.hostPerson,
            model.guestPerson,
            meetingParam == null,
            containsMe
        )

        // This runs after both setSelected calls, so hosts() and guests() are called once both
        // selections have been applied. They are gathered before the parameter is read, so a place
        // or duration chosen meanwhile is kept.
        val hosts = hosts()
        val guests = guests()
        _meetingParameter.value = _meetingParameter.value.copy(hosts = hosts, guests = guests)
    }

    /**
     * Copies start, subject and description, starts loading products and content for the
     * exhibitors of both sides, and fills the duration spinner.
     */
    private suspend fun prepareMeeting(model: MeetingContainer) {
        var localDate: LocalDate? = null
        var localTime: LocalTime? = null

        // The start is converted to the event zone: 08:00 UTC with an event zone of UTC+2 gives
        // 10:00 the same day. With no start, day and time are both cleared.
        model.start?.let { s ->
            s.withZoneSameInstant(AppDelegate.instance.eventZoneId)?.let { zoned ->
                localDate = zoned.toLocalDate()
                localTime = zoned.toLocalTime()
            }
        }
        meetingDay = localDate
        meetingTime = localTime

        subjectValue = model.subject
        descriptionValue = model.description

        var ownExhibitorId: Long? = null
        var otherExhibitorId: Long? = null
        // Exhibitor ids only come from the signed-in user; with no user, no products or content
        // are loaded.
        AppDelegate.instance.user?.let { user ->
            val userAccount: Account? = user.account
            ownExhibitorId = userAccount?.account?.exhibitorId
            // A side's main account counts only when it is a person, joined with the container's
            // own list for that side.
            val hosts = listOf(model.hostPerson).takeIf { model.hostPerson.isPerson }.orEmpty() + model.hostsList.orEmpty()
            val guests = listOf(model.guestPerson).takeIf { model.guestPerson.isPerson }.orEmpty() + model.guestsList.orEmpty()
            otherExhibitorId = withContext(Dispatchers.Default) {
                otherExhibitorId(ownExhibitorId, hosts, model, guests, userAccount)
            }
        }

        // Own and other loads are launched, not awaited, so both sides load side by side.
        ownExhibitorId?.let { ex ->
            productsByOwnExhibitor(ex)
            contentByOwnExhibitor(ex)
        }

        otherExhibitorId?.let { ex ->
            productsByOtherExhibitor(ex)
            contentByOtherExhibitor(ex)
        }
        standsHandleForExhibitors(listOfNotNull(model.hostPerson.account.exhibitorId, model.guestPerson.account.exhibitorId), model.location)

        // Durations use the step in force at this moment; the chosen entry is the meeting's own
        // duration, else the configured default, else the first.
        val list = withContext(Dispatchers.Default) { loadDurations(this@MeetingWizardViewModel) }
        val currentItem = withContext(Dispatchers.Default) { buildDurationSpinner(model, this@MeetingWizardViewModel, list) }
        selectedDurationIndex = currentItem

        _durationSpinnerData.value = list
        // duration takes the minutes at the chosen index, and 0 when the list is empty.
        duration = list.getOrNull(selectedDurationIndex)?.value ?: 0
    }

    /**
     * Builds the place list for regular meetings and selects the entry matching the stored
     * location text; the configured other locations are posted first for their own spinner.
     */
    internal suspend fun prepareRegularLocations(stands: List<StandTitleHelper>?, locationText: String): List<LocationSpinnerContainer> {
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
        // Writing placeIndex also rechecks the Info page.
        placeIndex = index
        return places
    }

    /**
     * Zones become the places of table meetings; the stored meeting's zone is preselected when one
     * matches.
     */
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

        // With no zone id or no matching zone the index is -1, which leaves Location missing on
        // the Info page.
        placeIndex = zIndex
        return zones
    }

    /**
     * Launched so the caller does not wait; the other side's exhibitor id is passed in here.
     */
    private fun productsByOtherExhibitor(standId: Long) {
        viewModelScope.launch {
            loadProductsByOtherExhibitor(standId)
        }
    }

    /**
     * Launched so the caller does not wait; prepareMeeting passes the user's own exhibitor id
     * here.
     */
    private fun productsByOwnExhibitor(eventId: Long) {
        viewModelScope.launch {
            loadProductsByOwnExhibitor(eventId)
        }
    }

    /**
     * Works on a copy, so the passed list stays as it was; every entry with the same account id is
     * removed.
     */
    private suspend fun removeAccount(account: Account, from: List<Account>): List<Account> {
        val work = from.toMutableList()
        withContext(Dispatchers.Default) {
            removeAccountFromList(work, account)
        }
        return work
    }

    /**
     * Old slots are cleared first, so nothing stale remains if the lookup stops early. Hosts,
     * guests, a duration above zero and a place are all needed: a duration of 0 ends it at once
     * with the spinner off.
     */
    internal fun requestAvailableTimes(param: MeetingParameter) {
        viewModelScope.launch {
            _inProgressDates.value = true
            availableTimes = null
            if (param.hosts.isNullOrEmpty()) {
                _inProgressDates.value = false
                return@launch
            }
            if (param.guests.isNullOrEmpty() || param.duration <= 0 || param.location == null) {
                _inProgressDates.value = false
                return@launch
            }

            // The days are rebuilt only after the lookup has finished.
            requestTimeControlled.cancelPreviousThenRun {
                requestTimeSlots(param)
            }
            updateDay()
            // The Info page is checked again, since an empty days list marks the Date field
            // missing.
            validatePage(MeetingWizardPage.Info)

            _inProgressDates.value = false
        }
    }

    /**
     * Applies the edited meeting's saved images and media without holding up initialize.
     */
    private fun selectedContentsForMeeting(meetingApiId: Long) = viewModelScope.launch {
        loadSelectedContents(meetingApiId)
    }

    /**
     * Applies the edited meeting's saved product ids without holding up initialize.
     */
    private fun selectedProductsForMeeting(meetingApiId: Long) {
        viewModelScope.launch {
            loadSelectedProducts(meetingApiId)
        }
    }

    /**
     * The host counterpart of the selectedGuestSourceList setter, written as a function.
     */
    private fun setSelectedHostSourceList(list: List<Account>?) {
        selectedHostSourceList = list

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

    /**
     * Rechecks the Table page, which is complete only with a table id set.
     */
    private fun setSelectedTableId(tableId: Long?) {
        selectedTableId = tableId
        validatePage(MeetingWizardPage.Table)
    }

    /**
     * Rebuilds every list with the new color signature, one after another inside one coroutine.
     */
    fun updateColors(colorTime: Long) {
        viewModelScope.launch {
            //If new colorTime is less or equals to current, do not update anything
            if (this@MeetingWizardViewModel.colorTime >= colorTime) return@launch

            // The field is written before the rebuilds, since they read colorTime when building
            // containers.
            this@MeetingWizardViewModel.colorTime = colorTime

            updateProductsOwn()
            updateProductsOther()
            updateOwnContents()
            updateOtherContents()
            updateDay()
            updateTablesList()
            selectedHostSourceList?.also {
                updatePersonsHostList(it)
            }
            selectedGuestSourceList?.also {
                updatePersonsGuestList(it)
            }
        }
    }

    /**
     * Days are computed from today in the event zone. The days list is posted only when non-null,
     * while the hours are always stored and the times rebuilt from them.
     */
    private suspend fun updateDay() {
        val eventTimeZone = AppDelegate.getInstance().eventZoneId
        val date =  LocalDate.now(eventTimeZone)
        val result = daysControlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                updateDayContents(eventTimeZone, date)
            }
        }

        result.first?.let { list ->
            _daysList.value = list
        }
        focusDayIndex?.let { _focusAction.value = FocusAction(it) }
        timeListSource = result.second
        updateTime(timeListSource)
    }

    /**
     * Resolves the place from the posted spinner list; an index out of range gives null and hides
     * every optional group.
     */
    fun updateLocation(selectedIndex: Int) {
        location = _locationSpinnerData.value?.getOrNull(selectedIndex)

        // A different place can give different slots, so cached times are dropped.
        timeListCache.clear()

        // Online shows both select groups, Other shows the free text field, and any other place
        // hides all three.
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

        viewModelScope.launch {
            // Hosts and guests are gathered first, so the duration and place are read when written.
            val hosts = hosts()
            val guests = guests()
            // A whole new parameter replaces the old one, so requestLocationId is set only for
            // Other places.
            _meetingParameter.value = MeetingParameter(
                getDuration(),
                getLocation(),
                (getLocation() as? LocationSpinnerContainer.Other)?.requestLocationParameter,
                hosts,
                guests
            )
        }
    }

    fun updateOtherContents() = viewModelScope.launch {
        _otherContentsList.value = otherContentControlled.cancelPreviousThenRun {
            loadOtherContents()
        }
    }

    /**
     * Writes the chosen other-location value into the current Other place and emits a new
     * parameter with it; an index with no entry sets the text to null.
     */
    private fun updateOtherLocation() {
        viewModelScope.launch {
            (location as? LocationSpinnerContainer.Other)?.text =
                    _locationOtherSpinnerData.value?.getOrNull(placeOtherIndex)?.value
            Log.d(TAG, "_meetingParameter.value old: ${_meetingParameter.value}")
            Log.d(TAG, "set new location: $location")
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

    /**
     * selectedIndex counts selected products while the list is built: 5 products with 2 selected
     * post the pair (2, 5).
     */
    internal fun updateProductsOther() = viewModelScope.launch {
        val selectedIndex = Ref.IntRef()
        productsOtherControlled
                .cancelPreviousThenRun { loadOtherProducts(selectedIndex = selectedIndex) }
                .also { productsList ->
                    _productsOther.value = productsList
                    _chosenOtherProducts.value = Pair(selectedIndex.element, productsList.size)
                }
    }

    /**
     * Same as the other side, reading productsOwnSource and posting to the own flows.
     */
    internal fun updateProductsOwn() = viewModelScope.launch {
        val selectedIndex = Ref.IntRef()
        productsOwnControlled
                .cancelPreviousThenRun { loadOwnProducts(selectedIndex = selectedIndex) }
                .also { productsList ->
                    _productsOwn.value = productsList
                    _chosenOwnProducts.value = Pair(selectedIndex.element, productsList.size)
                }
    }

    internal fun updateOwnContents() = viewModelScope.launch {
        contentControlled
                .cancelPreviousThenRun { loadOwnContents() }
                .let { _ownContentsList.value = it }
    }

    /**
     * The list is copied into a CopyOnWriteArrayList before the background mapping, so later
     * changes to the caller's list do not reach it.
     */
    private suspend fun updatePersonsGuestList(guestList: List<Account>) {
        val source = CopyOnWriteArrayList(guestList)
        _selectedGuestPersons.value = guestListControlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                loadGuestAccounts(source)
            }
        }
    }

    /**
     * Host version of updatePersonsGuestList, with its own runner.
     */
    private suspend fun updatePersonsHostList(hostList: List<Account>) {
        val source = CopyOnWriteArrayList(hostList)
        _selectedHostPersons.value = hostListControlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                loadHostAccounts(source)
            }
        }
    }

    /**
     * The selection is changed on Dispatchers.Default, under the lock passed in.
     */
    private suspend fun updateSelectedProducts(selected: Boolean, id: Long, mutex: Any) {
        withContext(Dispatchers.Default) {
            applySelectedProducts(mutex, selected, id)
        }
    }

    /**
     * Opens a progress step for the table lookup. Success with a true status closes it and maps
     * the tables; each error path closes it in handleAvailableTablesError, and Loading changes
     * nothing.
     */
    private fun updateTableFor(zone: Long, timeStart: ZonedDateTime, timeEnd: ZonedDateTime) {
        viewModelScope.launch {
            setProgress(progress + 1)
            val result = withContext(Dispatchers.IO) {
                loadMeetingWizardTables(zone, timeStart, timeEnd)
            }
            when (val status = result.status) {
                is Resource.Status.Error -> {
                    handleAvailableTablesError(status.error.message)
                }
                Resource.Status.Loading -> {}
                Resource.Status.Success -> {
                    val response = result.data
                    // A successful call can still carry status false with a message, which is then
                    // shown like an error.
                    if (response?.status == true) {
                        setProgress(progress - 1)
                        handleAvailableTables(response.tables)
                    } else {
                        handleAvailableTablesError(result.data?.msg)
                    }
                }
            }
        }
    }

    /**
     * Wraps the stored tables with the color signature and selection mark, sorted by name; an
     * empty list is posted when none are stored.
     */
    suspend internal fun updateTablesList() {
        // colorTime is read once, so every container of one rebuild gets the same value.
        val timeNow = colorTime
        val mappedList = tableListControlled.cancelPreviousThenRun {
            tablesListSource?.let {
                var hasSelected = false
                val list = CopyOnWriteArrayList(it).map { model ->
                    val isSelected = selectedTableId?.let { selectedId -> model.table.id == selectedId} ?: false
                    if (isSelected) hasSelected = true
                    MeetingWizardTableContainer(model, timeNow, isSelected)
                }.sortedWith(tableComparator())
                // the selected table is no longer available
                if (!hasSelected) selectedTableId = null
                list
            } ?: run {
                listOf()
            }
        }
        _tablesList.value = mappedList
    }

    /**
     * Returns the missing fields, and an empty list means the page is complete. Host and guest
     * picks are required only when candidates exist, and a null or empty days list counts as no
     * date.
     */
    internal fun validateInfoPage(): List<MeetingActionContainer.Fields> {
        val list = mutableListOf<MeetingActionContainer.Fields>()
        if (subject.isNullOrEmpty()) {
            list.add(MeetingActionContainer.Fields.Subject)
        }
        if (description.isNullOrEmpty()) {
            list.add(MeetingActionContainer.Fields.Message)
        }
        if (placeIndex == -1) {
            list.add(MeetingActionContainer.Fields.Location)
        }
        if (availableGuestPersons.isNotEmpty() && selectedGuestSourceList.isNullOrEmpty()) {
            list.add(MeetingActionContainer.Fields.EmptyGuestsList)
        }
        if (availableHostPersons.isNotEmpty() && selectedHostSourceList.isNullOrEmpty()) {
            list.add(MeetingActionContainer.Fields.EmptyHostsList)
        }
        if (_daysList.value.isNullOrEmpty()) {
            list.add(MeetingActionContainer.Fields.Date)
        }
        return list
    }

    /**
     * The time is only checked once a day is set, so at most one field is returned.
     */
    internal fun validateSchedulePage(): List<MeetingActionContainer.Fields> {
        val list = mutableListOf<MeetingActionContainer.Fields>()
        if (meetingDay == null) {
            list.add(MeetingActionContainer.Fields.Date)
        } else if (meetingTime == null) {
            list.add(MeetingActionContainer.Fields.Time)
        }
        return list
    }

    internal fun validateTablePage(): List<MeetingActionContainer.Fields> {
        return if (selectedTableId != null) emptyList() else listOf(MeetingActionContainer.Fields.Table)
    }

    fun clearAction() {
        _actionState.value = MeetingActionContainer.None
    }

    /**
     * Read by data binding; setDescription notifies BR.description after each change.
     */
    @get:Bindable
    val description: String?
        get() = descriptionValue

    /**
     * Uses the last (selected, listed) pair: with fewer selected than listed it selects every
     * product of that side, otherwise it clears them. Before the first rebuild posts a pair
     * nothing changes.
     */
    fun chooseAllOtherProducts() = viewModelScope.launch {
        chosenGuestProducts.value?.let {
            withContext(Dispatchers.Default) {
                selectOtherProducts(it.first, it.second)
            }
        }
        // The list is rebuilt afterwards so the new selection shows.
        updateProductsOther()
    }

    fun chooseAllOwnProducts() = viewModelScope.launch {
        chosenHostProducts.value?.let {
            withContext(Dispatchers.Default) {
                selectOwnProducts(it.first, it.second)
            }
        }
        updateProductsOwn()
    }

    /**
     * Runs the follow-up of the current state when that state offers one, then resets the state to
     * None.
     */
    fun invokeAction() {
        viewModelScope.launch {
            (actionState.value as? RunActionInterface)?.run {
                afterAction?.invoke()
            }
            _actionState.value = MeetingActionContainer.None
        }
    }


    /**
     * The zone broadcast flow is closed before the base class clears the view model.
     */
    override fun onCleared() {
        broadcastFlow.close()
        super.onCleared()
    }

    /**
     * Matches the fragment id to a page; an id that no page has does nothing.
     */
    fun onNextAction(fragmentId: Int?) {
        viewModelScope.launch {
            _meetingParameter.value.let { parameter ->
                MeetingWizardPage.values().firstOrNull { it.page == fragmentId }?.apply {
                    when (this) {
                        MeetingWizardPage.Info -> _nextActionFragment.value =
                            SingleEventInfo(R.id.action_meetingWizard_Info_to_Schedule)

                        // Regular meetings are submitted from the Schedule page, while table
                        // meetings first look up free tables and are submitted from the Table
                        // page.
                        MeetingWizardPage.Schedule -> {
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
                                                // The lookup spans the meeting: 14:00 with 45
                                                // minutes asks for 14:00 to 14:45. Without a day, a
                                                // time or a zone place no lookup starts.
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
            // The tapped content is flipped under lockContent before the list is rebuilt, so the
            // rebuilt list shows the new state.
            val content = if (container.content is ContentEntity.ContentImageEntity) ContentSelected(imageId = container.content.id) else ContentSelected(mediaId = container.content.id)
            synchronized(lockContent) {
                // container.selected is the state before the tap, so a selected item is removed
                // and an unselected one added.
                selectedContentSource = if (container.selected) selectedContentSource - content else selectedContentSource + content
            }
            if (isOwn) updateOwnContents() else updateOtherContents()
        }

    fun onSelectProduct(container: ProductsContainer, isOwn: Boolean): Job =
        viewModelScope.launch {
            // The selection is updated under lockHostProducts before the list is rebuilt, so the
            // rebuilt list shows the new state.
            updateSelectedProducts(container.selected, container.product.id, lockHostProducts)
            if (isOwn) updateProductsOwn() else updateProductsOther()
        }

    /**
     * Stores the id first, then rebuilds the list so the new selection is marked.
     */
    fun onTableSelect(table: MeetingTableDBModel) {
        viewModelScope.launch {
            setSelectedTableId(table.table.id)
            updateTablesList()
        }
    }

    /**
     * With no guest list nothing is removed, yet the parameter and the Info page are still
     * refreshed.
     */
    fun removeGuest(person: Account) {
        viewModelScope.launch {
            selectedGuestSourceList?.let {
                val newList = removeAccount(person, it)
                // Assigning the property runs its setter, which rebuilds the checkable guest
                // items.
                selectedGuestSourceList = newList
                updatePersonsGuestList(selectedGuestSourceList!!)
            }
            _meetingParameter.value = _meetingParameter.value.copy(guests = guests())
            validatePage(MeetingWizardPage.Info)
        }
    }

    fun removeHost(person: Account) {
        viewModelScope.launch {
            selectedHostSourceList?.let {
                val newList = removeAccount(person, it)
                // This property has no custom setter, so only the shown list and the parameter
                // change here.
                selectedHostSourceList = newList
                updatePersonsHostList(selectedHostSourceList!!)
            }
            _meetingParameter.value = _meetingParameter.value.copy(hosts = hosts())
            validatePage(MeetingWizardPage.Info)
        }
    }

    /**
     * Read by data binding; setSubject notifies BR.subject after each change.
     */
    @get:Bindable
    val subject: String?
        get() = subjectValue

    //region region Command selectPlace
    fun selectLocation(index: Int) {
        // placeIndex is written first, which rechecks the Info page, and then the place is
        // resolved from the same index.
        placeIndex = index
        updateLocation(index)
    }

    /**
     * Command select other place
     * */
    fun selectOtherLocation(placeOtherIndex: Int) {
        // The index is stored first, since updateOtherLocation reads it inside its coroutine.
        this.placeOtherIndex = placeOtherIndex
        updateOtherLocation()
    }

    /**
     * Save description/agenda in meeting
     * @param value description/agenda information
     **/
    fun setDescription(value: String?) {
        // An equal value returns early without notifying; null is stored as an empty string.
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
        // Same rules as setDescription: equal values are ignored and null is stored as an empty
        // string.
        if (subjectValue == value) return
        subjectValue = value ?: ""
        notifyPropertyChanged(BR.subject)
        validatePage(MeetingWizardPage.Info)
    }

    /**
     * Minutes, and an equal value returns early. 30 gives 1800 seconds, and the new duration is
     * copied into the parameter, which starts a new slot lookup.
     */
    fun setDuration(value: Int) {
        if (duration == value) return
        duration = value
        durationSeconds = TimeUnit.MINUTES.toSeconds(value.toLong())
        _meetingParameter.value = _meetingParameter.value.copy(duration = value)
    }

    /** Set selected duration index and apply the duration it points to
     * @param value - index in the duration spinner data
     */
    fun setSelectedDurationIndex(value: Int) {
        // An index outside the posted list leaves the duration unchanged.
        selectedDurationIndex = value
        durationSpinnerData.value?.getOrNull(selectedDurationIndex)?.value?.toInt()?.also {
            setDuration(it)
        }
    }

    /**
     * Command selected products
     * @param selectedProducts - selected product IDs
     */
    fun setSelectedProducts(selectedProducts: List<Long>) {
        // Replaces the ids without taking the product lock and without rebuilding the product
        // lists.
        this.selectedProducts = selectedProducts
    }

    /**
     * Sets the place without touching the visibility flows or the parameter.
     */
    fun setLocation(location: LocationSpinnerContainer?) {
        this.location = location
    }

    /** Set new guests from the selected items
     * @param list - select person
     */
    fun updateGuests(list: List<ListDialogItemCheckable>) {
        // Only guest candidates whose id appears among the dialog items are kept, so an id outside
        // availableGuestPersons is ignored.
        viewModelScope.launch {
            val availableIdList = list.map { it.id }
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
        // Same filter for hosts; assigning the property does not rebuild hostAccountCheckable
        // here.
        viewModelScope.launch {
            val availableIdList = list.map { it.id }
            val newList = getAvailableHostPersons().filter { item -> availableIdList.any { it == item.id } }
            selectedHostSourceList = newList
            updatePersonsHostList(newList)
            _meetingParameter.value = _meetingParameter.value.copy(hosts = hosts())
            validatePage(MeetingWizardPage.Info)
        }
    }

    /**
     * Select day and select time meeting - null
     **/
    fun updateMeetingDay(day: LocalDate) {
        // The time is always cleared, and picking the selected day again clears the day too:
        // choosing the same date twice leaves no day.
        viewModelScope.launch {
            meetingTime = null
            meetingDay = if (meetingDay != null && meetingDay == day) null else day
            updateDay()
            validatePage(MeetingWizardPage.Schedule)
        }
    }

    /**
     * Picking the selected time again clears it; the times are then rebuilt from the stored hours
     * without a new lookup.
     */
    fun updateTime(time: LocalTime) {
        // reset state time
        meetingTime =
            if (meetingTime != null && meetingTime == time) null else time
        updateTime(timeListSource)
        validatePage(MeetingWizardPage.Schedule)
    }

    /**
     * The table title is used only for non-regular meetings that pass one; otherwise the regular
     * title is shown.
     */
    fun setNextButtonTitle(@StringRes titleIdRegular: Int, @StringRes titleIdTable: Int?) {
        _nextButtonTitle.value =
            if (meetingType != MeetingType.Regular && titleIdTable != null) titleIdTable else titleIdRegular
    }
    //endregion

    //region Region Progress
    fun setProgress(value: Int) {
        // progress counts open work steps and never goes below 0, and _inProgress is written only
        // when the count moves to or from zero: 0 to 1 sets true, 2 to 1 leaves it, 1 to 0 sets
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
        // Validation runs in a new coroutine, so the button state is updated only after the caller
        // has returned.
        viewModelScope.launch { validatePageCoroutine(page, this@MeetingWizardViewModel) }
    }
    //endregion

    //region region Validate and Update TIME
    private fun updateTime(availableTimesList: List<AvailableTimeHelper.TimeHourContainer>?) {
        viewModelScope.launch {
            val zoneId = AppDelegate.instance.eventZoneId
            // selected meeting interval: start time to the last nanosecond before the end
            var meeting: Pair<LocalTime, LocalTime>? =
                meetingTime?.let { it to it.plusMinutes(getDuration().toLong()).minusNanos(1L) }
            // The interval runs from the start to one nanosecond before the end: 10:00 with 30
            // minutes gives 10:00 to 10:29:59.999999999.
            _timeList.value =
                timeControlled.cancelPreviousThenRun {
                    availableTimesList.orEmpty().map { hour ->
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
        /**
         * A stored meeting with a table is a table meeting and one without is regular; with no
         * meeting the type comes from the extras, else it is regular.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val host = extras?.getParcelable<Account>(MeetingWizardActivity.ARG_REQUEST_ACCOUNT)
            val meetingParam = extras?.getParcelable<MeetingDbModel>(MeetingWizardActivity.TAG_MEETING)
            val meetingType = meetingParam?.let { model ->
                if (model.table == null) MeetingType.Regular else MeetingType.Table
            } ?: extras?.getParcelable<MeetingType>(MeetingWizardActivity.ARG_REQUEST_TYPE) ?: MeetingType.Regular
            // clear bundle
            extras = null
            // initialize starts before the class check; a request for any other class throws
            // IllegalArgumentException. The extras are dropped after first use, so a later create
            // builds a wizard with no account and no meeting.
            return MeetingWizardViewModel(meetingParam, meetingType).apply {
                initialize(host)
            }.takeIf {
                modelClass.isAssignableFrom(MeetingWizardViewModel::class.java)
            } as? T ?: throw IllegalArgumentException("ViewModel Not Found")
        }
    }


    //region Loaders and handlers
    private fun meetingConfigHandler(): suspend (MeetingConfig) -> Unit = { config ->
        // The configured step is in seconds; a step under a minute keeps the current one.
        (config.meetingTimeStep / 60).takeIf { it > 0 }?.let { meetingStepInMinutes = it }
        _meetingParameter.value = _meetingParameter.value.copy()
    }

    /**
     * The Intent is ignored; the zone reported is the system zone when the broadcast arrives.
     */
    private fun broadcastFlowBlock(): (Intent) -> ZoneId = { ZoneId.systemDefault() }

    /**
     * An unchanged zone does nothing; a new one is stored, cached times are dropped and the days
     * rebuilt.
     */
    private fun broadcastFlowHandler(): suspend (ZoneId) -> Unit = { zoneId ->
        if (zoneId != localTimeZoneId) {
            localTimeZoneId = zoneId
            timeListCache.clear()
            updateDay()
        }
    }

    private fun colorTimeHandler(): suspend (Long) -> Unit = { updateColors(it) }

    /**
     * Every change of the gathered parameters asks for the free time slots again.
     */
    private fun meetingParameterHandler(): suspend (MeetingParameter) -> Unit = { param ->
        requestAvailableTimes(param)
    }

    private fun getDuration(): Int = duration

    private fun getLocation(): LocationSpinnerContainer? = location

    private fun getAvailableHostPersons(): List<Account> = availableHostPersons

    private fun getAvailableGuestPersons(): List<Account> = availableGuestPersons

    /**
     * Resubmits with whatever parameter is current when the retry runs, not the one of the failed
     * attempt.
     */
    private fun saveRetryAction() {
        makeRegularMeetingRequest(_meetingParameter.value)
    }

    /**
     * Reads the requested person again from the database, so the wizard works on its stored
     * account; null when it is not stored.
     */
    private suspend fun initializePerson(account: Account?, create: suspend (Long) -> Account?): Account? =
        account?.let { create(it.accountId) }

    /**
     * Looks up the stored account by id; null when it is not stored.
     */
    private suspend fun createPerson(accountId: Long): Account? = repository.account(accountId)

    /**
     * Both sides use the same exhibitor query, differing only in which exhibitor id is passed.
     */
    private suspend fun allHostsFor(exhibitorId: Long): List<Account>? = repository.accountsByExhibitor(exhibitorId)

    private suspend fun allGuestsFor(exhibitorId: Long): List<Account>? = repository.accountsByExhibitor(exhibitorId)

    /**
     * An empty stored list counts as no list, so prepareAccounts falls back to its own choice.
     */
    private fun selectedHostsFor(model: MeetingContainer): List<Account>? = model.hostsList?.takeIf { it.isNotEmpty() }

    private fun selectedGuestsFor(model: MeetingContainer): List<Account>? = model.guestsList?.takeIf { it.isNotEmpty() }

    /**
     * The exhibitor on the side of the meeting the user is not on.
     */
    private fun otherExhibitorId(
        ownExhibitorId: Long?,
        hosts: List<Account>,
        model: MeetingContainer,
        guests: List<Account>,
        userAccount: Account?
    ): Long? {
        // The host side wins when the user is on both: host and guest of the user's own exhibitor
        // give the guest's exhibitor. A user on neither side gets null, so no other-side products
        // or content load.
        val userId = userAccount?.accountId
        val isHostSide = hosts.any { it.accountId == userId } ||
                (ownExhibitorId != null && model.hostPerson.account.exhibitorId == ownExhibitorId)
        val isGuestSide = guests.any { it.accountId == userId } ||
                (ownExhibitorId != null && model.guestPerson.account.exhibitorId == ownExhibitorId)
        return when {
            isHostSide -> model.guestPerson.account.exhibitorId
            isGuestSide -> model.hostPerson.account.exhibitorId
            else -> null
        }
    }

    /**
     * Durations from one step up to the configured maximum, in steps of meetingStepInMinutes.
     */
    private fun loadDurations(viewModel: MeetingWizardViewModel): List<SpinnerPairData> {
        // Step 15 with durationMax 3600 seconds gives 0:15, 0:30, 0:45 and 1:00; a maximum below
        // one step still gives the single step entry.
        val step = viewModel.meetingStepInMinutes
        val max = AppDelegate.instance.meetingConfig.value.durationMax / 60
        return (step..max.coerceAtLeast(step) step step).map { minutes ->
            SpinnerPairData(String.format("%d:%02d", minutes / 60, minutes % 60), minutes)
        }
    }

    /**
     * Index of the meeting's duration, else of the configured default, else the first one.
     */
    private fun buildDurationSpinner(model: MeetingContainer, viewModel: MeetingWizardViewModel, list: List<SpinnerPairData>): Int {
        // durationDefault is in seconds like durationMax: a default of 1800 picks the 0:30 entry
        // when the meeting's own duration is not listed.
        val default = AppDelegate.instance.meetingConfig.value.durationDefault / 60
        return list.indexOfFirst { it.value == model.duration }.takeIf { it >= 0 }
            ?: list.indexOfFirst { it.value == default }.takeIf { it >= 0 }
            ?: 0
    }

    /**
     * The check runs on Dispatchers.Default and the result is written back on the caller's
     * context.
     */
    private suspend fun validatePageCoroutine(page: MeetingWizardPage, viewModel: MeetingWizardViewModel) {
        val fields = withContext(Dispatchers.Default) {
            when (page) {
                MeetingWizardPage.Info -> viewModel.validateInfoPage()
                MeetingWizardPage.Schedule -> viewModel.validateSchedulePage()
                MeetingWizardPage.Table -> viewModel.validateTablePage()
            }
        }
        _nextActionButtonEnable.value = fields.isEmpty()
    }

    /**
     * Stands of all the given exhibitors in one query.
     */
    internal suspend fun loadStands(idList: List<Long>): List<StandTitleHelper> = repository.standsByExhibitors(idList)

    /**
     * Online, then the exhibitors' stands under their header, then the other location, each as the
     * meeting configuration allows.
     */
    private fun loadPlaces(stands: List<StandTitleHelper>?, otherLocations: List<MeetingOtherLocation>?): List<LocationSpinnerContainer> {
        // Online allowed, stands shown with two stands, and Other allowed give Online, the stand
        // header, two stands, Other. Header and stands need at least one stand, and Other is added
        // when allowed or when other locations exist.
        val config = AppDelegate.instance.meetingConfig.value
        val places = mutableListOf<LocationSpinnerContainer>()
        if (config.allowOnline) places.add(onlineLocation)
        if (config.showExhibitorStand && !stands.isNullOrEmpty()) {
            places.add(exhibitorStandLocation)
            stands.mapTo(places) { LocationSpinnerContainer.Stand(it) }
        }
        if (config.allowOtherLocation || !otherLocations.isNullOrEmpty()) places.add(otherLocation)
        return places
    }

    /**
     * The place whose location text matches, else the other location holding the text, else -1.
     */
    private fun findPlaceIndex(places: List<LocationSpinnerContainer>, locationText: String): Int {
        // An empty text selects nothing. A text no place matches becomes the Other place's text
        // and selects it; with no Other place the result is -1.
        if (locationText.isEmpty()) return -1
        places.indexOfFirst { it.requestLocationParameter == locationText }.takeIf { it >= 0 }?.let { return it }
        return places.indexOfFirst { it is LocationSpinnerContainer.Other }.also { index ->
            (places.getOrNull(index) as? LocationSpinnerContainer.Other)?.text = locationText
        }
    }

    /**
     * Sorted by position and stored, then the list is rebuilt with the current selection.
     */
    private suspend fun loadProductsByOwnExhibitor(exhibitorId: Long) {
        productsOwnSource = withContext(Dispatchers.IO) { repository.productsByExhibitor(exhibitorId) }
            .sortedWith(productComparator).toMutableList()
        updateProductsOwn()
    }

    private suspend fun loadProductsByOtherExhibitor(exhibitorId: Long) {
        productsOtherSource = withContext(Dispatchers.IO) { repository.productsByExhibitor(exhibitorId) }
            .sortedWith(productComparator).toMutableList()
        updateProductsOther()
    }

    private fun loadSelectedContents(meetingApiId: Long) {
        // Applies only when the id is the edited meeting's; images and media become entries
        // holding one id each.
        if (meetingParam?.id != meetingApiId) return
        selectedContentSource = meetingParam.images.map { ContentSelected(imageId = it) } +
                meetingParam.media.map { ContentSelected(mediaId = it) }
        updateOwnContents()
        updateOtherContents()
    }

    private fun loadSelectedProducts(meetingApiId: Long) {
        // Applies only when the id is the edited meeting's, replacing any ids chosen so far.
        if (meetingParam?.id != meetingApiId) return
        selectedProducts = meetingParam.products
        updateProductsOwn()
        updateProductsOther()
    }

    /**
     * Free slots for hosts and guests: the configured meeting times (online or on site) less the
     * times their other meetings take.
     */
    private suspend fun requestTimeSlots(param: MeetingParameter) {
        // Nothing is stored when the repository is missing or returns null, so availableTimes
        // stays null.
        val online = param.location is LocationSpinnerContainer.Online
        val times = withContext(Dispatchers.IO) {
            checkTimeRepository?.availableTimes(param.hosts.orEmpty(), param.guests.orEmpty(), param.duration, online)
        } ?: return
        availableTimes = AvailableTimeHelper(times)
    }

    private fun applySelectedProducts(mutex: Any, selected: Boolean, id: Long) {
        synchronized(mutex) {
            // distinct keeps each id once when adding, so removing takes the id out entirely.
            selectedProducts = if (selected) (selectedProducts + id).distinct() else selectedProducts - id
        }
    }

    /**
     * With fewer than all chosen, chooses all; with all chosen, clears them.
     */
    private fun selectProducts(source: List<ProductSimpleDbModel>?, selectedCount: Int, size: Int) {
        // With 2 of 5 selected all 5 ids are added; with 5 of 5 all are removed. Ids are read
        // outside the lock and the selection is changed inside it.
        val ids = source.orEmpty().map { it.id }
        synchronized(lockHostProducts) {
            selectedProducts = if (selectedCount < size) (selectedProducts + ids).distinct() else selectedProducts - ids.toSet()
        }
    }

    private fun selectOwnProducts(selectedCount: Int, size: Int) = selectProducts(productsOwnSource, selectedCount, size)

    private fun selectOtherProducts(selectedCount: Int, size: Int) = selectProducts(productsOtherSource, selectedCount, size)

    /**
     * selectedIndex ends up as the number of selected products, not as a position in the list.
     */
    private fun loadProducts(source: List<ProductSimpleDbModel>?, selectedIndex: Ref.IntRef): List<ProductsContainer> =
        source.orEmpty().map { product ->
            val selected = selectedProducts.contains(product.id)
            if (selected) selectedIndex.element++
            ProductsContainer(product, selected, colorTime)
        }

    private fun loadOwnProducts(selectedIndex: Ref.IntRef) = loadProducts(productsOwnSource, selectedIndex)

    private fun loadOtherProducts(selectedIndex: Ref.IntRef) = loadProducts(productsOtherSource, selectedIndex)

    /**
     * Each wrapper gets false for the user's own account and true for every other one.
     */
    private fun loadAccounts(source: List<Account>): List<AccountItemWrapper> =
        source.map { AccountItemWrapper(it, it.accountId != userAccountId, colorTime) }

    private fun loadGuestAccounts(source: List<Account>) = loadAccounts(source)

    private fun loadHostAccounts(source: List<Account>) = loadAccounts(source)

    private fun removeAccountFromList(list: MutableList<Account>, account: Account) {
        list.removeAll { it.accountId == account.accountId }
    }

    /**
     * Loads the zone's tables and asks the server which of them are free in the interval.
     */
    private suspend fun loadMeetingWizardTables(zone: Long, timeStart: ZonedDateTime, timeEnd: ZonedDateTime): Resource<ApiMeetingRepository.TablesResponse> {
        // The stored tables are replaced before the server call, so handleAvailableTables matches
        // the answer against this zone.
        tablesListSource = repository.meetingTables(zone)
        return ApiMeetingRepository.availableTables(zone, timeStart, timeEnd)
    }

    /**
     * Tables are ordered by name only.
     */
    private fun tableComparator(): Comparator<MeetingWizardTableContainer> = compareBy { it.name }
    //endregion

}
