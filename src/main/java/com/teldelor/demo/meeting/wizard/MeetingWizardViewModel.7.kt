package com.teldelor.demo.meeting.wizard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.dialogs.ListDialogItemCheckable
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.meeting.wizard.container.DayContainer
import com.teldelor.demo.meeting.wizard.container.FocusAction
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.meeting.wizard.container.MeetingWizardTableContainer
import com.teldelor.demo.meeting.wizard.container.SpinnerPairData
import com.teldelor.demo.models.config.MeetingOtherLocation
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.concurrent.CopyOnWriteArrayList

class MeetingWizardViewModel : ObservableViewModel() {

    private var descriptionValue: String? = null
    private var selectedTableId: Long? = null
    var colorTime: Long = 0
    var availableHostPersons: List<Account> = emptyList()
        private set
    var availableGuestPersons: List<Account> = emptyList()
        private set
    var hostAccountCheckable: List<ListDialogItemCheckable> = emptyList()
        private set
    var guestAccountCheckable: List<ListDialogItemCheckable> = emptyList()
        private set
    lateinit var meetingType: MeetingType
        private set
    lateinit var inProgress: StateFlow<Boolean>
        private set
    lateinit var inProgressDates: StateFlow<Boolean>
        private set
    lateinit var _actionState: MutableStateFlow<MeetingActionContainer>
    lateinit var actionState: StateFlow<MeetingActionContainer>
        private set
    lateinit var hostPersonsListVisible: StateFlow<Boolean>
        private set
    lateinit var guestPersonsListVisible: StateFlow<Boolean>
        private set
    var periods: Int = 0
        private set
    lateinit var locationSpinnerData: LiveData<List<LocationSpinnerContainer>>
        private set
    lateinit var locationOtherSpinnerData: LiveData<List<MeetingOtherLocation>>
        private set
    var placeIndex: Int = 0
        private set
    lateinit var durationSpinnerData: LiveData<List<SpinnerPairData>>
        private set
    var duration: Int = 0
        private set
    lateinit var focusAction: LiveData<FocusAction>
        private set

    var focusDayIndex: Int? = null

    lateinit var ownContentsList: LiveData<List<ContentContainer>>
        private set
    lateinit var otherContentsList: LiveData<List<ContentContainer>>
        private set
    lateinit var chosenHostProducts: LiveData<Pair<Int, Int>>
        private set
    lateinit var chosenGuestProducts: LiveData<Pair<Int, Int>>
        private set
    private lateinit var _daysList: MutableLiveData<List<DayContainer>>
    lateinit var daysList: LiveData<List<DayContainer>>
        private set

    private var selectedHostSourceList: List<Account>? = null
    private var selectedGuestSourceList: List<Account>? = null

    var meetingDay: LocalDate? = null
    var meetingTime: LocalTime? = null
    var location: LocationSpinnerContainer? = null
        private set

    lateinit var nextActionFragment: LiveData<SingleEventInfo<Int>>
        private set
    lateinit var nextButtonTitle: MutableStateFlow<Int>
        private set

    private lateinit var _tablesList: MutableLiveData<List<MeetingWizardTableContainer>>
    var tablesListSource: List<MeetingTableDBModel>? = null
    private lateinit var tableListControlled: ControlledRunner<List<MeetingWizardTableContainer>>
    lateinit var nextActionButtonEnable: StateFlow<Boolean>
        private set

    /**
     * The selection change runs on Dispatchers.Default, off the caller's thread.
     */
    private suspend fun updateSelectedProducts(selected: Boolean, id: Long, mutex: Any) {
        withContext(Dispatchers.Default) {
            applySelectedProducts(mutex, selected, id)
        }
    }

    private fun updateTableFor(zone: Long, timeStart: ZonedDateTime, timeEnd: ZonedDateTime) {
        viewModelScope.launch {
            // The loader runs on Dispatchers.IO. Its result is handled back in viewModelScope, on
            // the scope's own dispatcher.
            progress += 1
            val result = withContext(Dispatchers.IO) {
                loadMeetingWizardTables(zone, timeStart, timeEnd)
            }
            when (val status = result.status) {
                is Resource.Status.Error -> {
                    handleAvailableTablesError(status.error.message)
                }
                // Loading is ignored here; only a final Success or Error changes state.
                Resource.Status.Loading -> {}
                Resource.Status.Success -> {
                    val response = result.data
                    // A Success whose response is null or has status false is still treated as an
                    // error, using the response's msg when present.
                    if (response?.status == true) {
                        handleAvailableTables(response.tables)
                    } else {
                        handleAvailableTablesError(result.data?.msg)
                    }
                }
            }
        }
    }

    suspend internal fun updateTablesList() {
        val timeNow = colorTime
        // A newer call cancels a mapping still in progress, so only the latest source list reaches
        // _tablesList. colorTime is read once beforehand so every container in one pass shares the
        // same timestamp.
        val mappedList = tableListControlled.cancelPreviousThenRun {
            tablesListSource?.let {
                var hasSelected = false
                // The source is copied into a CopyOnWriteArrayList before mapping, so the pass
                // iterates over a snapshot of tablesListSource.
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
        // LiveData.value must be set on the main thread, so callers have to resume there after the
        // cancellable run.
        _tablesList.value = mappedList
    }

    /**
     * An empty result means the info page is valid. Each missing or invalid field adds one entry.
     */
    internal fun validateInfoPage(): List<MeetingActionContainer.Fields> {
        val list = mutableListOf<MeetingActionContainer.Fields>()
        if (subject.isNullOrEmpty()) {
            list.add(MeetingActionContainer.Fields.Subject)
        }
        if (description.isNullOrEmpty()) {
            list.add(MeetingActionContainer.Fields.Message)
        }
        // A placeIndex of -1 means no location has been picked.
        if (placeIndex == -1) {
            list.add(MeetingActionContainer.Fields.Location)
        }
        // A guest selection is only required when guests are available. The same rule applies to
        // hosts below.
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
     * Time is reported only once a day is set, so at most one field is returned.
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

    /**
     * The table page is valid only while selectedTableId is set. updateTablesList clears it when
     * the selected table leaves the list.
     */
    internal fun validateTablePage(): List<MeetingActionContainer.Fields> {
        return if (selectedTableId != null) emptyList() else listOf(MeetingActionContainer.Fields.Table)
    }

    fun clearAction() {
        _actionState.value = MeetingActionContainer.None
    }

    val description: String?
        get() = descriptionValue

    /**
     * When chosenGuestProducts has no value, the selection step is skipped, but
     * updateProductsOther still runs.
     */
    fun chooseAllOtherProducts() = viewModelScope.launch {
        chosenGuestProducts.value?.let {
            withContext(Dispatchers.Default) {
                selectOtherProducts(it.first, it.second)
            }
        }
        updateProductsOther()
    }

    /**
     * When chosenHostProducts has no value, the selection step is skipped, but updateProductsOwn
     * still runs.
     */
    fun chooseAllOwnProducts() = viewModelScope.launch {
        chosenHostProducts.value?.let {
            withContext(Dispatchers.Default) {
                selectOwnProducts(it.first, it.second)
            }
        }
        updateProductsOwn()
    }
}
