package com.teldelor.demo.meeting.wizard

import androidx.lifecycle.MutableLiveData
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingRequestTitleContainer
import com.teldelor.demo.meeting.wizard.container.SpinnerPairData
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class MeetingWizardViewModel : ObservableViewModel() {
    private val meetingParam: MeetingDbModel?
    var userAccountId: Long? = null

    var hostAccount: Account? = null
        private set
    var guestAccount: Account? = null
        private set
    var meetingSource: MeetingContainer? = null
        private set

    var meetingDay: LocalDate? = null
        private set
    var meetingTime: LocalTime? = null
        private set
    private val showAccountSharedFlow = MutableLiveData<MeetingRequestTitleContainer?>()

    private val _hostPersonsListVisible = MutableStateFlow(false)
    private val _guestPersonsListVisible = MutableStateFlow(false)
    private val _durationSpinnerData = MutableLiveData<List<SpinnerPairData>>()
    var selectedDurationIndex = 0


    internal val _meetingParameter: MutableStateFlow<MeetingParameter>

    private lateinit var availableHostPersons: List<Account>
    private lateinit var availableGuestPersons: List<Account>

    /**
     * Order matters: prepareMeeting runs first, then the host side, then the guest side, and the
     * meeting parameter is updated last, after both selections are set.
     */
    private suspend fun prepareAccounts(model: MeetingContainer) {
        meetingSource = model
        prepareMeeting(model)
        hostAccount = model.hostPerson
        val hostPerson = model.hostPerson
        var hostPersonsFound = false
        // Without an exhibitor, or when allHostsFor returns null, the only candidate is the host
        // account itself. hostPersonsFound stays false in that case.
        val allHosts = model.hostPerson.account.exhibitor?.let { exhibitorId ->
            withContext(Dispatchers.IO) {
                allHostsFor(exhibitorId)?.also { hosts -> hostPersonsFound = hosts.any { it.isPerson } }
            }
        } ?: listOfNotNull(hostAccount)
        availableHostPersons = allHosts
        _hostPersonsListVisible.value = availableHostPersons.isNotEmpty()
        // Fallback: the non-person account, else the person itself, else the only available one
        var participants = withContext(Dispatchers.Default) { selectedHostsFor(model) } ?: listOfNotNull(
            hostAccount?.takeIf { !it.isPerson && !hostPersonsFound }
                ?: hostPerson.takeIf { it.isPerson }
                ?: allHosts.takeIf { it.size == 1 }?.first()
        )
        setSelectedHostSourceList(participants)
        updatePersonsHostList(participants)

        guestAccount = model.guestPerson
        val guestPerson = model.guestPerson
        var guestPersonsFound = false
        val allGuests = model.guestPerson.account.exhibitor?.let { exhibitorId ->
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
        setSelectedGuestSourceList(participants)
        updatePersonsGuestList(participants)

        // model.hostPerson is added so the user counts as involved even when the exhibitor lookup
        // returned nobody.
        val accounts = availableHostPersons + listOf(model.hostPerson)
        val containsMe = accounts.any { it.accountId == userAccountId }
        showAccountSharedFlow.value = MeetingRequestTitleContainer(
            model.hostPerson,
            model.guestPerson,
            meetingParam == null,
            containsMe
        )

        // This runs after both setSelected calls, so hosts() and guests() are called once both
        // selections have been applied.
        _meetingParameter.value = _meetingParameter.value.copy(
            hosts = hosts(),
            guests = guests(),
        )
    }

    private suspend fun prepareMeeting(model: MeetingContainer) {
        var localDate: LocalDate? = null
        var localTime: LocalTime? = null

        // The start is shifted to the event's zone, so day and time follow the event rather than
        // the device. A null start clears both fields.
        model.start?.let { s ->
            s.withZoneSameInstant(AppDelegate.instance.eventZoneId)?.let { zoned ->
                localDate = zoned.toLocalDate()
                localTime = zoned.toLocalTime()
            }
        }
        meetingDay = localDate
        meetingTime = localTime

        subject = model.subject
        description = model.description

        var ownExhibitorId: Long? = null
        var otherExhibitorId: Long? = null
        AppDelegate.instance.user?.let { user ->
            val userAccount = user.account?.let { acc -> Account(acc) }
            ownExhibitorId = userAccount?.account?.exhibitor
            // The host person is included only when it is a person; hostsList entries are always
            // added.
            val hosts = listOf(model.hostPerson).takeIf { model.hostPerson.isPerson }.orEmpty() + model.hostsList.orEmpty()
            val guests = listOf(model.guestPerson).takeIf { model.guestPerson.isPerson }.orEmpty() + model.guestsList.orEmpty()
            otherExhibitorId = withContext(Dispatchers.Default) {
                otherExhibitorId(ownExhibitorId, hosts, model, guests, userAccount)
            }
        }

        // Own and other exhibitor content is loaded only when an exhibitor id was resolved.
        ownExhibitorId?.let { ex ->
            productsByOwnExhibitor(ex)
            contentByOwnExhibitor(ex)
        }

        otherExhibitorId?.let { ex ->
            productsByOtherExhibitor(ex)
            contentByOtherExhibitor(ex)
        }
        // A side without an exhibitor is dropped, so this list may be empty.
        standsHandleForExhibitors(listOfNotNull(model.hostPerson.account.exhibitor, model.guestPerson.account.exhibitor), model.location)

        val list = withContext(Dispatchers.Default) { loadDurations(this@MeetingWizardViewModel) }
        // The index is computed against the same list that feeds the spinner.
        val currentItem = withContext(Dispatchers.Default) { buildDurationSpinner(model, this@MeetingWizardViewModel, list) }
        selectedDurationIndex = currentItem

        _durationSpinnerData.value = list
        // An index outside the list, including any index into an empty list, gives a duration of
        // 0.
        duration = list.getOrNull(selectedDurationIndex)?.value ?: 0
    }
}
