/*
 * Drives a meeting detail screen. It takes a MeetingDbModel from the launching intent, lets the
 * user confirm, cancel or check in by scanned code through the update repository, and turns the
 * meeting's status and its start and end times into flags for the join room, the countdown,
 * check-in and the action buttons. Server calls and the decode step raise a shared progress
 * counter, and each callback lowers it, while results arrive as one-shot actions or error actions.
 * handleConfirmedStatus re-arms a single CountDownTimer, so the flags change at the start, at each
 * minute boundary or at the end. Time, date and time-zone broadcasts lead back into
 * onItemCollected, so the state is recomputed after a clock change.
 */
package com.teldelor.demo.meeting.profile

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.receiver.ReceiverFlower
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.ApiError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MeetingProfileViewModel(meetingParam: MeetingDbModel): FavoriteProfileViewModel<MeetingDbModel>(meetingParam) {
    companion object {
        private val TAG = MeetingProfileViewModel::class.java.simpleName
    }

    /**
     * Builds the view model from the MeetingProfileActivity.MEETING parcelable extra of the
     * activity's intent. A missing extra throws IllegalArgumentException, so no model is created
     * without a meeting.
     */
    class ViewModelFactory(activity: MeetingProfileActivity): ProfileViewModelFactory<MeetingDbModel, MeetingProfileViewModel>(activity) {
        override fun listViewModel(activity: BaseProfileActivity<MeetingDbModel>): MeetingProfileViewModel {
            return MeetingProfileViewModel(
                    activity.intent.getParcelableExtra(MeetingProfileActivity.MEETING) ?: throw IllegalArgumentException("MeetingDbModel id Not Found")
            )
        }
    }

    enum class Action {
        MeetingCancelled,
        MeetingConfirmed,
        MeetingRescheduled,
    }
    /**
     * An error to show, with an optional callback that setErrorAction copies into errorCallback
     * when the error is cleared.
     */
    class ErrorAction(val message: String, val callback: (()->Unit)? = null)


    /**
     * Only one timer exists at a time, because runCountdownTimer cancels this one before replacing
     * it. onCleared cancels it too, since it is not bound to viewModelScope.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Filled by setErrorAction(null) from the error being dismissed, so the screen can still run
     * that error's callback after the error is gone. clearErrorCallback resets it.
     */
    var errorCallback: (()-> Unit)? = null
        private set

    /**
     * Count of requests and decodes in flight, clamped at zero. inProgress only reports whether
     * the count is above zero.
     */
    private var progressValue = 0
    var progress: Int
        get() = progressValue
        set(value) {
            // Emits only when the count crosses zero. Going 0 to 1 sets inProgress true, 1 to 2
            // and 2 to 1 emit nothing, and 1 to 0 sets it false. A decrement from 0 clamps to 0
            // and emits nothing.
            val was = progressValue > 0
            progressValue = max(value, 0)
            val now = progressValue > 0
            if (now != was) {
                _inProgress.value = now
            }
        }

    private val _action = MutableLiveData<SingleEventInfo<Action>>()
    val action: LiveData<SingleEventInfo<Action>> = _action

    private val _errorAction = MutableLiveData<ErrorAction?>()
    fun getErrorAction(): LiveData<ErrorAction?> = _errorAction

    private val _lastSuccessAccount = MutableLiveData<SingleEventInfo<String>>()
    val lastSuccessAccount: LiveData<SingleEventInfo<String>> = _lastSuccessAccount

    private val _inProgress = MutableStateFlow(false)
    val inProgress = _inProgress.asStateFlow()

    private val _wrongPerson = MutableLiveData<Boolean>()
    fun getWrongPerson(): LiveData<Boolean> = _wrongPerson
    private val updateRepository: RepositoryUpdate? by lazy { AppDelegate.instance.updateRepository }

    private val _showJoinRoomDemo = MutableStateFlow(false)
    val showJoinRoomDemo = _showJoinRoomDemo.asStateFlow()

    private val _showJoinRoom = MutableStateFlow(false)
    val showJoinRoom = _showJoinRoom.asStateFlow()

    private val _enableJoinRoom = MutableStateFlow(false)
    val enableJoinRoom = _enableJoinRoom.asStateFlow()

    private val _showJoinRoomCountdown = MutableStateFlow(false)
    val showJoinRoomCountdown = _showJoinRoomCountdown.asStateFlow()

    private val _countDownWeek = MutableStateFlow(0)
    val countDownWeek = _countDownWeek.asStateFlow()

    private val _countDownDay = MutableStateFlow(0)
    val countDownDay = _countDownDay.asStateFlow()

    private val _countDownHour = MutableStateFlow(0)
    val countDownHour = _countDownHour.asStateFlow()

    private val _countDownMinute = MutableStateFlow(0)
    val countDownMinute = _countDownMinute.asStateFlow()

    private val _showCheckin = MutableStateFlow(false)
    val showCheckin = _showCheckin.asStateFlow()

    private val _enableCheckin = MutableStateFlow(false)
    val enableCheckin = _enableCheckin.asStateFlow()

    private val _changeTimeZone = MutableLiveData<ZoneId>()
    val changeTimeZone: LiveData<ZoneId> = _changeTimeZone

    private val _showCancelButton = MutableStateFlow(false)
    val showCancelButton = _showCancelButton.asStateFlow()

    private val _showRescheduleButton = MutableStateFlow(false)
    val showRescheduleButton = _showRescheduleButton.asStateFlow()

    private val _showConfirmButton = MutableStateFlow(false)
    val showConfirmButton = _showConfirmButton.asStateFlow()

    //region request
    override fun requestObject(): Flow<MeetingDbModel> = repository?.meetingDetailFlow(this.favoriteObject.value.id)
            ?: flow { }
    //endregion

    //region colors
    override fun updateColors(colorTime: Long) {}
    //endregion

    // region error helpers
    fun setErrorAction(action: ErrorAction? = null) = if (action != null) _errorAction.postValue(action) else {
        // The callback is read from the current error before null is posted, so it outlives the
        // dismissed error.
        errorCallback = _errorAction.value?.callback
        _errorAction.postValue(null)
    }

    fun clearErrorCallback() {
        errorCallback = null
    }
    //endregion

    fun confirmMeeting() {
        // The event, user and meeting ids go into the Crashlytics log before the request, so a
        // later crash report shows which meeting was being confirmed.
        val user = AppDelegate.instance.user
        val event = AppDelegate.instance.event
        FirebaseCrashlytics.getInstance().log("#confirmMeeting(): event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}; meeting: ${this.favoriteObject.value.id}")
        viewModelScope.launch {
            // Raised before the request and lowered in the callback before the result is examined.
            progress++
            val weakSelf by this@MeetingProfileViewModel.weak()
            // The callback holds the model only weakly and returns at once if it is gone. When the
            // result flag is true, it posts MeetingConfirmed and recomputes the screen. When the
            // flag is false or the result is missing, it shows the exception's message, or
            // ApiError.serverError's message if there is no exception.
            updateRepository?.confirmMeeting(this@MeetingProfileViewModel.favoriteObject.value.id) next@{ (result, exception) ->
                val that = weakSelf ?: return@next
                that.progress--
                if (result != null) {
                    if (result.result == true) {
                        AppDelegate.instance.addToLog(TAG, "Meeting Confirmed")
                        that._action.postValue(SingleEventInfo(Action.MeetingConfirmed))
                        refreshRequest()
                    } else {
                        AppDelegate.instance.addToLog(TAG, "Meeting confirm FAIL")
                        val error = exception ?: ApiError.serverError
                        AppDelegate.instance.addToLog(TAG, "'${error.message}'")
                        that.setErrorAction(ErrorAction(error.message.orEmpty()))
                    }
                } else {
                    val error = exception ?: ApiError.serverError
                    AppDelegate.instance.addToLog(TAG, "Meeting confirm ERROR: ${error.message}")
                    that.setErrorAction(ErrorAction(error.message.orEmpty()))
                }
            }
        }
    }

    fun cancelMeetingRequest(reason: String?) {
        // Cancellation is keyed by the nested meeting.id, while confirm and check-in use the
        // model's own id.
        AppDelegate.instance.sendAnalytics(AnalyticAction.Cancel, AnalyticObjectType.Meeting, this.favoriteObject.value.meeting.id)
        viewModelScope.launch {
            progress++
            val weakSelf by this@MeetingProfileViewModel.weak()
            val user = AppDelegate.instance.user
            val event = AppDelegate.instance.event
            FirebaseCrashlytics.getInstance().log("#cancelMeetingRequest: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}; meeting: ${this@MeetingProfileViewModel.favoriteObject.value.meeting.id}")
            // With no reason given, reason.orEmpty() sends an empty string.
            updateRepository?.cancelMeeting(this@MeetingProfileViewModel.favoriteObject.value.meeting.id, reason.orEmpty()) next@{ (result, exception) ->
                val that = weakSelf ?: return@next
                that.progress--
                if (result != null) {
                    if (result.result == true) {
                        AppDelegate.instance.addToLog(TAG, "Meeting cancelled")
                        // MeetingCancelled is posted only for a cancel without a reason. With a
                        // reason, the screen is just recomputed.
                        if (reason.isNullOrEmpty()) {
                            that._action.postValue(SingleEventInfo(Action.MeetingCancelled))
                        }
                        refreshRequest()
                    } else {
                        AppDelegate.instance.addToLog(TAG, "Meeting cancel FAIL")
                        val error = exception ?: ApiError.serverError
                        AppDelegate.instance.addToLog(TAG, "'${error.message}'")
                        that.setErrorAction(ErrorAction(error.message.orEmpty()))
                    }
                } else {
                    val error = exception ?: ApiError.serverError
                    AppDelegate.instance.addToLog(TAG, "Meeting cancel ERROR: ${error.message}")
                    that.setErrorAction(ErrorAction(error.message.orEmpty()))
                }
            }
        }
    }

    //region check in
    private fun checkinRequest(barcode: String) {
        val user = AppDelegate.instance.user
        val event = AppDelegate.instance.event
        FirebaseCrashlytics.getInstance().log("#checkinRequest: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}; meeting: ${this.favoriteObject.value.id}")
        // Raised here for the check-in request itself, separately from the decode step that
        // handleBarCode counts.
        progress++
        val weakSelf by this.weak()
        updateRepository?.checkinMeeting(this.favoriteObject.value.id, barcode) next@{ (result, exception) ->
            val that = weakSelf ?: return@next
            that.progress--
            if (result != null) {
                // A scan counts as the wrong person only when the server names an account that
                // differs from the signed-in user's. A result without accountId counts as success.
                // If no user is signed in, any named account counts as wrong.
                val wrongPerson = result.accountId != null && result.accountId != user?.accountId
                if (wrongPerson) {
                    that._wrongPerson.postValue(true)
                } else {
                    AppDelegate.instance.addToLog(TAG, "Meeting QR Scanned")
                    // Shows the checked-in name, falling back to the account id as text.
                    that._lastSuccessAccount.postValue(SingleEventInfo(result.name ?: result.accountId.toString()))
                }
            } else {
                // Falls back to ApiError.serverError's message when there is no exception or its
                // message is null.
                val errorString = exception?.message ?: ApiError.serverError.message
                AppDelegate.instance.addToLog(TAG, "Meeting scan ERROR: $errorString")
                that.setErrorAction(ErrorAction(errorString.orEmpty()))
            }
        }
    }

    /**
     * Decoding runs on Dispatchers.Default, off the main thread, with progress raised around it. A
     * null decode result is reported as an unrecognized code, and no request is sent.
     */
    fun handleBarCode(barcode: String) {
        viewModelScope.launch {
            progress++
            val code = withContext(Dispatchers.Default) {
                barcode.decodeBarcode()
            }
            progress--
            if (code == null) {
                setErrorAction(ErrorAction(ApiError.cannotRecognizeScannedCode.message.orEmpty()))
            } else {
                checkinRequest(code)
            }
        }
    }
    //endregion

    override fun onItemCollected(item: MeetingDbModel) {
        // An invitation waiting for the user's answer offers confirm and cancel; otherwise the state
        // is recomputed from favoriteObject, so time broadcasts can reuse this path.
        this.viewModelScope.launch {
            // The status comes from the collected item, while handleConfirmedStatus reads the
            // times from favoriteObject.value.
            if (item.meeting.status == MeetingStatus.Incoming) {
                _showConfirmButton.value = true
                _showCancelButton.value = true
                _showRescheduleButton.value = false
            } else {
                handleConfirmedStatus()
            }
        }
    }

    /** Recomputes the screen from the current meeting after a confirm or a cancel. */
    private fun refreshRequest() = onItemCollected(favoriteObject.value)

    //region onItemCollected helpers
    private fun handleConfirmedStatus() {
        this.viewModelScope.launch {
            // Times come from favoriteObject.value rather than from a passed item, so timer and
            // broadcast callbacks read the meeting held there at the moment they run.
            val value = favoriteObject.value
            val config = AppDelegate.instance.config
            _showJoinRoomDemo.emit(config?.enableMeetingDemoMode ?: false)

            // Milliseconds until the start. The value is zero or negative once the meeting has
            // begun.
            val startMillis = value.start.toInstant().toEpochMilli() - System.currentTimeMillis()

            if (value.isOnline) {
                _showCheckin.emit(false)

                val endMillis = value.end.toInstant().toEpochMilli() - System.currentTimeMillis()
                _showJoinRoom.emit(endMillis > 0)
                _showJoinRoomCountdown.emit(startMillis > 0)
                // the room can be joined from ten minutes before the start
                val canJoin = startMillis <= TimeUnit.MINUTES.toMillis(10)
                // Example for an online meeting starting in 25 minutes: startMillis is 1,500,000,
                // above the 600,000 limit. Join is therefore shown but disabled, and the
                // countdown, cancel and reschedule are shown. At 10 minutes or less, cancel and
                // reschedule hide and join is enabled until the end.
                _enableJoinRoom.value = canJoin && endMillis > 0
                _showCancelButton.value = !canJoin
                _showRescheduleButton.value = !canJoin
                _showConfirmButton.value = false

                if (startMillis > 0) {
                    // wait for start
                    val startTick = ZonedDateTime.now().plusMinutes(1).truncatedTo(ChronoUnit.MINUTES).toInstant().toEpochMilli() - System.currentTimeMillis()
                    handleStartTimeTick(startMillis)
                    // onItemCollected leads back here, which redraws the countdown and arms the
                    // next minute's timer until the start has passed.
                    runCountdownTimer(startTick) { onItemCollected(value) }
                } else if (endMillis > 0) {
                    // still in room
                    runCountdownTimer(endMillis) { onFinishEndTimeCountDown() }
                }
            } else {
                _showJoinRoom.emit(false)
                _showJoinRoomDemo.emit(false)

                // Offline meetings have no join room. Before the start they offer cancel and
                // reschedule and wait for the start; after it they switch to check-in.
                if (startMillis > 0) {
                    _showCancelButton.value = true
                    _showRescheduleButton.value = true
                    _showConfirmButton.value = false
                    _showCheckin.emit(false)
                    // When the start arrives, this timer runs handleConfirmedStatus again, which
                    // then takes the check-in branch.
                    runCountdownTimer(startMillis) { handleConfirmedStatus() }
                } else {
                    _showCancelButton.value = false
                    _showRescheduleButton.value = false
                    _showConfirmButton.value = false
                    _showCheckin.emit(true)
                    // Check-in is enabled while the checked count differs from the sum of guests
                    // and hosts. With 3 guests, 1 host and 4 checked, it is disabled.
                    val allCheckedIn = value.guests + value.hosts == value.meeting.checked
                    _enableCheckin.emit(!allCheckedIn)
                }
            }
        }
    }

    private fun handleStartTimeTick(millis: Long) {
        Log.d(TAG, "handleTick($millis)")
        // Nothing is emitted for zero or negative time, so the previous values stay. Example: 9
        // days 5 h 7 min is 13,267 minutes, which gives 1 week (13,267 / 10,080), 2 days (9 % 7),
        // 5 hours (221 % 24) and 7 minutes (13,267 % 60).
        if (millis > 0) viewModelScope.launch(Dispatchers.Default) {
            // split the time left until the start into weeks, days, hours and minutes
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
            _countDownWeek.emit((minutes / TimeUnit.DAYS.toMinutes(7)).toInt())
            _countDownDay.emit((minutes / TimeUnit.DAYS.toMinutes(1) % 7).toInt())
            _countDownHour.emit((minutes / TimeUnit.HOURS.toMinutes(1) % 24).toInt())
            _countDownMinute.emit((minutes % 60).toInt())
        }
    }

    /**
     * Runs when the in-room timer ends. It hides the join button and sets the demo button from the
     * config flag, or hides it when there is no config.
     */
    private fun onFinishEndTimeCountDown() {
        this.viewModelScope.launch {
            _showJoinRoom.emit(false)
            val context = AppDelegate.instance
            val config = context.config
            _showJoinRoomDemo.emit(config?.enableMeetingDemoMode ?: false)
        }
    }

    /**
     * Each call cancels the previous timer, so only the newest schedule fires. Without an
     * interval, the interval equals the whole span, and the default onTick does nothing.
     */
    private fun runCountdownTimer(timeUntil: Long, interval: Long? = null, onTick: ((Long) -> Unit) = { /* NO OP */ }, onFinish: () -> Unit) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeUntil, interval ?: timeUntil) {
            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }
        countDownTimer?.start()
    }
    //endregion

    override fun onCleared() {
        super.onCleared()
        // Closes both receiver wrappers as well as cancelling the timer.
        broadcastTimeZoneFlow.close()
        broadcastTimeFlow.close()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Built with the current zone or time and a mapper that reads it again when one of the listed
     * intents arrives: a time-zone change here, a time or date change below.
     */
    private val broadcastTimeZoneFlow = ReceiverFlower(EPApplication.epApp, ZoneId.systemDefault(), { _ -> ZoneId.systemDefault() }, Intent.ACTION_TIMEZONE_CHANGED)
    private val broadcastTimeFlow = ReceiverFlower(EPApplication.epApp, System.currentTimeMillis(), { _ -> System.currentTimeMillis() }, Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED)

    init {
        // A time-zone change is only forwarded to changeTimeZone. A time or date change recomputes
        // the whole state, and because runCountdownTimer replaces the running timer, the schedule
        // is rebuilt from the new clock.
        broadcastTimeZoneFlow.flow.onEach { _changeTimeZone.value = it }.launchIn(this.viewModelScope)
        broadcastTimeFlow.flow.onEach { onItemCollected(this.favoriteObject.value) }.launchIn(this.viewModelScope)
    }
}
