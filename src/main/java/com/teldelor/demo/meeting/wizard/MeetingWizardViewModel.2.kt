package com.teldelor.demo.meeting.wizard

import android.util.Log
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.meeting.wizard.container.ContentSelected
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.libraries.utils.extension.weak

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeetingWizardViewModel : ObservableViewModel() {
    internal val _actionState = MutableStateFlow<MeetingActionContainer?>(null)

    private var selectedTableId: Long? = null
    internal var selectedContentSource: List<ContentSelected> = emptyList()

    internal var selectedHostSourceList: List<Account>? = null
    var selectedProducts: List<Long>? = null
    var location: LocationSpinnerContainer? = null


    private val meetingParam = arguments.argument?.meetingParam
    /**
     * An existing meeting's start wins over the day and time passed in the arguments.
     */
    internal var meetingDay: LocalDate? = meetingParam?.meeting?.start?.toLocalDate() ?: arguments.argument?.meetingDay
    internal var meetingTime: LocalTime? = meetingParam?.meeting?.start?.toLocalTime() ?: arguments.argument?.meetingTime
    internal var hostAccount: Account? = meetingParam?.host ?: arguments.argument?.hostAccount
    internal var guestAccount: Account? = meetingParam?.guest ?: arguments.argument?.guestAccount

    private fun handleAvailableTablesError(message: String) {
        viewModelScope.launch {
            // Balances the progress++ made when the request started.
            progress--
            _actionState.value = MeetingActionContainer.ErrorMessage(null, message)
        }
    }

    /**
     * The set drops duplicate account ids, so the result order is not the selection order; a null
     * selection gives an empty list.
     */
    private suspend fun hosts(): List<Long> = withContext(Dispatchers.Default) {
        HashSet<Long>().apply {
            selectedHostSourceList?.map { it.accountId }?.also(this::addAll)
        }.toList()
    }

    internal fun handleSaveResponse(entity: UserMeetingEntity?, error: String?) {
        viewModelScope.launch {
            progress--
            _actionState.value = when(error) {
                // A null error counts as success even when the entity is null, which then finishes
                // with a null start; any error offers saveRetryAction as a retry.
                null -> MeetingActionContainer.FinishCreated(entity?.start)
                else -> MeetingActionContainer.ErrorMessage(null, error, ::saveRetryAction)
            }
        }
    }

    private fun initialize(account: Account) {
        println("meetingDay: $meetingDay, meetingTime: $meetingTime, subject: $subject")
        viewModelScope.launch {
            progress++
            when {
                meetingParam != null -> {
                    selectedContentsForMeeting(meetingParam.id)
                    selectedProductsForMeeting(meetingParam.id)
                    when {
                        // Editing needs both host and guest; otherwise the wizard finishes.
                        meetingParam.host != null && meetingParam.guest != null -> {
                            prepareAccounts(MeetingContainer(meetingParam))
                            progress--
                        }
                        else -> {
                            _actionState.value = MeetingActionContainer.Finish
                            progress--
                        }
                    }
                } else -> {
                // host is the signed-in user, guest is the requested person
                val host = AppDelegate.instance.user?.account?.let { Account(it) }
                // If initializePerson returns null, the passed account is used as the guest.
                val guest = withContext(Dispatchers.IO) {
                    initializePerson(account, ::createPerson)
                } ?: account

                if(host != null && guest != null) {
                    prepareAccounts(MeetingContainer(host, guest))
                } else {
                    _actionState.value = MeetingActionContainer.Finish
                }
                progress--
            } }
        }
    }

    internal fun makeRegularMeetingRequest(
        param: MeetingParameter
    ) {
        val user = AppDelegate.instance.user
        val event = AppDelegate.instance.event

        FirebaseCrashlytics.getInstance().log("#makeServerRequest: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}")

        viewModelScope.launch {
            progress++

            val hosts = param.hosts ?: return@launch
            val guests = param.guests ?: return@launch
            val zoneId = AppDelegate.instance.eventZoneId

            val meetingStartDate = meetingDay ?: return@launch
            val meetingStartTime = meetingTime ?: return@launch
            // The chosen day and time are read in the event's zone, not the device's; the end is
            // start plus duration minutes, so 10:00 with a duration of 30 ends at 10:30.
            val zonedDateTime = ZonedDateTime.of(meetingStartDate, meetingStartTime, zoneId)

            // Products, images and videos are sent only for an online location; any other or null
            // location sends empty lists.
            val productList = if(param.location is LocationSpinnerContainer.Online) selectedProducts ?: emptyList() else emptyList()
            val mediaList = if(param.location is LocationSpinnerContainer.Online) selectedContentSource.mapNotNull { it.imageId } else emptyList()
            val videoList = if(param.location is LocationSpinnerContainer.Online) selectedContentSource.mapNotNull { it.mediaId } else emptyList()

            Log.i(TAG, "meeting store time ${zonedDateTime}, seconds: ${zonedDateTime.toInstant().epochSecond}")
            val weakSelf by weak(this@MeetingWizardViewModel)
            // The callback reaches the view model through weakSelf, so the response is dropped
            // when weakSelf yields null.
            val action = { meeting: UserMeetingEntity?, error: String? ->
                weakSelf?.handleSaveResponse(meeting, error)
            }

            // Editing copies the loaded meeting so its other fields stay as they were and only
            // these are replaced; a new meeting is built from scratch with host and guest taken
            // from the current accounts.
            val entity = meetingParam?.meeting?.copy(
                subject = subject,
                description = description,
                location = param.location?.requestLocationParameter ?: "",
                start = zonedDateTime,
                end = zonedDateTime.plusMinutes(param.duration.toLong()),
                status = MeetingStatus.Pending,
                online = param.location is LocationSpinnerContainer.Online,
                tableId = selectedTableId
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
                online = param.location is LocationSpinnerContainer.Online,
                tableId = selectedTableId
            )

            // With no meetingParam the meeting is created; otherwise the same meeting is updated.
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

    companion object {
        private val TAG = MeetingWizardViewModel::class.java.simpleName
    }

}
