/*
 * Backs the meeting rating screen. It loads the meeting and its stored ratings from the local
 * repository, fetches the custom form definition and the country list from the front API, and
 * keeps the star, like, note and not-took-place values of the selected participant. Form
 * prototypes, stored field values and countries are combined into the form, and updateCustomFields
 * rebuilds the displayed list from customFieldsSource. ratingsMap holds one rating entity per
 * account that can be rated. Choosing a person copies that entry into the state flows, and
 * saveRating copies the flows back and sends them, with the custom field values, through the
 * update repository. Outcomes reach the screen through actionState: errors carry a retry action,
 * and a successful save sets Finish.
 */
package com.teldelor.demo.meeting.ratings.edit

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.dialogs.SelectBoxesDialogFragment
import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.RatingFormHelper
import com.teldelor.demo.meeting.ratings.edit.model.RatingFormInterface
import com.teldelor.demo.meeting.ratings.edit.model.RatingItemContainer
import com.teldelor.demo.meeting.ratings.edit.model.RatingSelectOption
import com.teldelor.demo.meeting.ratings.edit.model.SelectedOptions
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.meeting.wizard.container.RunActionInterface
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.frontapi.FileValueDescription
import com.teldelor.demo.tools.request.frontapi.FrontApiManager
import com.teldelor.demo.tools.request.frontapi.MeetingRateRequestModel
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

/**
 * meetingId comes from the launching intent through ViewModelFactory. It is used both to query the
 * repository and as the meeting of every rating entity created here.
 */
class MeetingRatingViewModel(private val meetingId: Long) : ObservableViewModel() {
    /**
     * Holds one rating entity per account that can be rated. It is filled by prepareTeamList and
     * by the non-exhibitor branch of prepareMeeting, and read when a person is selected or saved.
     * Lookups use Account as the key, so a person missing from the map cannot be saved.
     */
    private val ratingsMap = HashMap<Account, UserMeetingRatingEntity>()

    private val updateRepository: RepositoryUpdate? by lazy {
        AppDelegate.instance.updateRepository
    }

    /**
     * Star count. updateStar lowers it by one when the current value is tapped again.
     */
    private val _hot = MutableStateFlow(0)
    val hot = _hot.asStateFlow()

    private val _noteLiveData = MutableLiveData<String>()

    private val _meeting = MutableLiveData<UserMeetingEntity>()
    val meeting: LiveData<UserMeetingEntity> = _meeting

    private val _teamPersons = MutableLiveData<List<Account>>()
    val teamPersons: LiveData<List<Account>>
        get() = _teamPersons

    private val _selectedPersonIndexes = MutableLiveData<Int>()
    val selectedPersonIndexes: LiveData<Int> get() = _selectedPersonIndexes

    /**
     * Set true as init starts, and set false when loading the form fails or when a save returns.
     */
    internal val _progress = MutableStateFlow(false)
    val progress = _progress.asStateFlow()

    private val _noConnectionMessage = MutableLiveData<SingleEventInfo<String>>()
    val noConnectionMessage: LiveData<SingleEventInfo<String>> = _noConnectionMessage

    private val _actionState = MutableStateFlow<MeetingActionContainer>(MeetingActionContainer.None)
    val actionState: StateFlow<MeetingActionContainer> = _actionState.asStateFlow()

    /**
     * Every action state, None included, is wrapped in an UpdateOnAction for collectors.
     */
    val updates: Flow<MeetingRatingUpdate> = actionState.map { UpdateOnAction(it) }

    /**
     * Like slider position, starting at 2. It is saved and sent as its Int part, so 2.9 becomes 2.
     */
    private val _likeRatingPosition = MutableStateFlow(2f)
    val likeRatingPosition = _likeRatingPosition.asStateFlow()

    private val _isNotTakePlace = MutableStateFlow(false)
    val isNotTakePlace = _isNotTakePlace.asStateFlow()

    /**
     * These three feed the combine in init, which emits nothing until each has a value. That is
     * why countriesList gets an empty list when the form has no country field or the country
     * request fails.
     */
    private val customFieldsRequestResult = MutableLiveData<List<RatingFormInterface>>()
    private val customFieldsValueResult = MutableLiveData<List<UserMeetingRatingFieldEntity>>()
    private val countriesList = MutableLiveData<List<RatingSelectOption>>()

    /**
     * checkChangedData compares fieldsSource with customFieldsSource to decide whether the send
     * button turns on.
     */
    internal var fieldsSource: List<RatingFormInterface>? = null
    internal var customFieldsSource: List<RatingFormInterface>? = null

    internal var initializeJob: Job? = null

    private val _customFields = MutableLiveData<List<RatingItemContainer>>()
    val customFields: LiveData<List<RatingItemContainer>> = _customFields

    private val _buttonEnable = MutableLiveData<Boolean>()
    val buttonEnable: LiveData<Boolean> = _buttonEnable

    internal val userToken = AppDelegate.instance.userToken
    internal val userAgent = AppDelegate.userAgent
    internal var frontApi: FrontApiManager? = null
    /**
     * Read once per updateCustomFields pass and handed to every rebuilt item. It follows
     * AppDelegate's colorTimeSignature flow, collected in init.
     */
    internal var colorTimeStamp = System.currentTimeMillis()

    private val customFieldsControlled = ControlledRunner<List<RatingItemContainer>>()
    internal var fileStateTimestamp = System.currentTimeMillis()

    /**
     * File form waiting for a document pick. uploadFile consumes it and clears it.
     */
    private var formForPickDocument: RatingForm.File? = null

    /**
     * Account being rated when there is no team list; getSelectedPerson falls back to it.
     */
    private var singlePerson: Account? = null
    internal var uploadJob: Job? = null

    init {
        // frontApi stays null when there is no event or web URL. getMeetingForms then returns
        // early, and since only handleFormsPrototype sets customFieldsRequestResult, the combine
        // never emits.
        this.frontApi = AppDelegate.instance.event?.webUrl?.let {
            EPApplication.epApp
            FrontApiManager(it, null)
        }
        this.viewModelScope.launch {
            this@MeetingRatingViewModel._progress.value = true
            // rebuild the form whenever the prototypes, the stored values or the countries change
            this@MeetingRatingViewModel.initializeJob = combine(
                this@MeetingRatingViewModel.customFieldsRequestResult.asFlow(),
                this@MeetingRatingViewModel.customFieldsValueResult.asFlow(),
                this@MeetingRatingViewModel.countriesList.asFlow()
            ) { fields, values, countries ->
                prepareFieldsInBackground(fields, values, countries)
            }.onEach {
                // Runs once all three sources have emitted; applyFieldsSource then ends this job.
                applyFieldsSource(this@MeetingRatingViewModel, it)
            }.launchIn(this)

            // Each non-null detail from the repository updates meeting and runs prepareMeeting
            // again, so ratingsMap and the team list follow database changes.
            this@MeetingRatingViewModel.repository?.meetingRating(meetingId)?.onEach { detail ->
                detail?.also {
                    this@MeetingRatingViewModel._meeting.value = it.meeting
                    this@MeetingRatingViewModel.prepareMeeting(it)
                }
            }?.launchIn(this)
            AppDelegate.instance.colorTimeSignature.onEach {
                this@MeetingRatingViewModel.colorTimeStamp = it
            }.launchIn(this)
            this@MeetingRatingViewModel.getMeetingForms()
        }
    }

    internal fun fileUploadSuccess(file: RatingForm.File, description: FileValueDescription) {
        fileUploadSuccess(file, description, this)
    }

    /**
     * A Loading status is ignored, and a null result or a missing customForm leaves the form
     * without prototypes. On error, the message's action calls this method again as a retry.
     */
    internal fun getMeetingForms() {
        this.viewModelScope.launch {
            val api = this@MeetingRatingViewModel.frontApi ?: return@launch
            api.getMeetingsForm(
                userToken = userToken,
                userAgent = userAgent
            )?.also { result ->
                when (val status = result.status) {
                    is Resource.Status.Error -> {
                        this@MeetingRatingViewModel._progress.value = false
                        Log.e(TAG, "", status.error.exception)
                        this@MeetingRatingViewModel._actionState.value =
                            MeetingActionContainer.ErrorMessage(
                                throwable = null,
                                message = status.error.message,
                                action = {
                                    this@MeetingRatingViewModel.getMeetingForms()
                                }
                            )
                    }
                    Resource.Status.Loading -> {}
                    Resource.Status.Success -> {
                        result.data?.data?.customForm?.also { data ->
                            this@MeetingRatingViewModel.handleFormsPrototype(data)
                        }
                    }
                }
            }
        }
    }

    private fun getNoteLiveData(): LiveData<String> = this._noteLiveData

    private val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    /**
     * buildFormsList runs on Default and reports through hasCountries whether any form needs the
     * country list. The flag is read only after withContext returns, once the write is complete.
     * Without country fields, countriesList gets an empty list here so the combine can emit;
     * otherwise it stays unset until requestCountries fills it.
     */
    private suspend fun handleFormsPrototype(data: List<RatingFormHelper>) {
        val hasCountries = Ref.BooleanRef()
        val customFields = withContext(Dispatchers.Default) {
            buildFormsList(data, hasCountries, this@MeetingRatingViewModel)
        }
        val haveCountries = hasCountries.element
        this.customFieldsRequestResult.value = customFields
        if (!haveCountries) {
            this.countriesList.value = listOf()
        }
    }

    /**
     * Flattens every custom field's returnData pairs into one map keyed by name, so a later pair
     * with the same name overwrites an earlier one. The account is the selected person's id, or
     * the user id when nobody is selected. notTakePlace is sent as Y or N.
     */
    private fun prepareData(): MeetingRateRequestModel {
        val fields = mutableMapOf<String, Any?>().apply {
            this@MeetingRatingViewModel.customFieldsSource?.forEach { cf ->
                cf.returnData().forEach {
                    put(it.name, it.value)
                }
            }
        }
        return MeetingRateRequestModel(
            meetingId = this.meetingId,
            account = getSelectedPerson()?.id ?: AppDelegate.instance.userId,
            hot = this.hot.value,
            like = this.likeRatingPosition.value.toInt(),
            notTakePlace = if (this.isNotTakePlace.value) "Y" else "N",
            notes = getNoteLiveData().value,
            customFields = fields
        )
    }

    fun getNote(): String? = getNoteLiveData().value

    /**
     * Runs on Default and returns the mapped custom field values, or null when the detail has
     * none; the LiveData writes switch to Main. For an exhibitor, a user who is the meeting host
     * gets the hosts list and any other exhibitor gets the guests list. Each listed account gets
     * its stored rating in ratingsMap, or a new entity for this meeting and account.
     */
    internal suspend fun prepareMeeting(meeting: MeetingRatingsDetail): List<UserMeetingRatingFieldEntity>? =
        withContext(Dispatchers.Default) {
            // exhibitors rate the members of the other side; everyone else rates only their own entry
            val teamList = if (AppDelegate.instance.user?.isExhibitor() == true) {
                val persons = if (meeting.meeting.host == AppDelegate.instance.userId) {
                    meeting.hosts
                } else {
                    meeting.guests
                } ?: emptyList()
                prepareTeamList(
                    list = persons,
                    ratings = meeting.ratings
                )
            } else {
                // Non-exhibitors get only their own account, matched by accountId, and rate it; teamList stays
                // null so teamPersons is not set.
                val persons = ((meeting.guests ?: emptyList()) + (meeting.hosts ?: emptyList()))
                (persons.firstOrNull { it.id == AppDelegate.instance.user?.accountId })?.also { account ->
                    ratingsMap[account] = meeting.ratings?.firstOrNull { it.account == account.id }
                        ?: UserMeetingRatingEntity(
                            meeting = meetingId,
                            account = account.id
                        )
                    withContext(Dispatchers.Main) { setSelectedPerson(account) }
                }
                null
            }
            // The team entry whose id equals the user's person id becomes singlePerson, which
            // getSelectedPerson uses as its fallback. If no entry matches, singlePerson is left as
            // it was.
            val currentUser = teamList?.firstOrNull { i ->
                i.id == AppDelegate.instance.user?.person?.id
            }
            withContext(Dispatchers.Main) {
                teamList?.also { _teamPersons.value = it }
                currentUser?.also { singlePerson = it }
            }
            // Stored values are mapped on IO into field entities without helper or countries. A
            // null customFields list sends nothing, so the combine keeps waiting for its second
            // input until a detail with custom fields arrives.
            withContext(Dispatchers.IO) {
                meeting.customFields?.map {
                    UserMeetingRatingFieldEntity(
                        apiName = it.fieldName,
                        meetingId = it.meeting,
                        participantId = it.account,
                        label = it.friendlyName,
                        type = it.fieldType,
                        helper = null,
                        value = it.fieldText,
                        countries = null
                    )
                }
            }?.also {
                withContext(Dispatchers.Main) {
                    customFieldsValueResult.value = it
                }
            }
        }

    /**
     * Returns the list unchanged; the map is used only for its side effect of storing each
     * account's rating. Example: accounts A and B, with a stored rating only for B, give A a new
     * entity and B its stored one.
     */
    private suspend fun prepareTeamList(
        list: List<Account>,
        ratings: List<UserMeetingRatingEntity>?
    ) = withContext(Dispatchers.Default) {
        return@withContext list.map {
            ratingsMap[it] =
                ratings?.firstOrNull { r -> r.account == it.id } ?: UserMeetingRatingEntity(
                    meeting = meetingId,
                    account = it.id
                )
            it
        }
    }

    /**
     * Always ends by setting countriesList: to the mapped options on success, and to an empty list
     * on error, on a missing list, or when frontApi is null. The combine is therefore never left
     * waiting for countries after this call.
     */
    internal fun requestCountries() {
        viewModelScope.launch {
            var countries: List<RatingSelectOption>? = null
            this@MeetingRatingViewModel.frontApi?.getCountries(userAgent)?.also { result ->
                when (val status = result.status) {
                    is Resource.Status.Error -> {
                        Log.e(TAG, "requestCountries#", status.error.exception)
                    }
                    Resource.Status.Loading -> {}
                    Resource.Status.Success -> {
                        result.data?.data?.list?.also { list ->
                            countries = withContext(Dispatchers.Default) {
                                list.map { RatingSelectOption(it) }
                            }
                        }
                    }
                }
            }
            this@MeetingRatingViewModel.countriesList.value = countries ?: withContext(Dispatchers.Default) {
                return@withContext emptyList()
            }
        }
    }

    /**
     * When customFieldsSource is null the displayed list is left alone, and a validating caller
     * receives false. onResult is called only when validate is true, with whether any item
     * reported an error through hasErrors. A null result from the runner shows an empty list.
     */
    internal fun updateCustomFields(
        validate: Boolean = false,
        clearErrorForm: RatingFormInterface? = null,
        onResult: (Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            val hasErrors = Ref.BooleanRef()
            // Iterates a copy, so reassigning customFieldsSource during the build does not affect
            // this pass; both timestamps are read once so every item gets the same values.
            this@MeetingRatingViewModel.customFieldsSource?.also {
                _customFields.value = customFieldsControlled.cancelPreviousThenRun {
                    UpdateCustomFieldsItems(CopyOnWriteArrayList(it), validate, clearErrorForm, colorTimeStamp, fileStateTimestamp, hasErrors)()
                } ?: emptyList()
            }
            if (validate) onResult.invoke(hasErrors.element)
        }
    }

    /**
     * Can only enable the button, never disable it. It turns the button on when fieldsSource
     * differs from customFieldsSource or when fieldsSource is empty. postValue lets it be called
     * from any thread.
     */
    fun checkChangedData() {
        if (this.fieldsSource != null && this.fieldsSource != this.customFieldsSource) {
            _buttonEnable.postValue(true)
        }
        if (this.fieldsSource?.isEmpty() == true) {
            _buttonEnable.postValue(true)
        }
    }

    fun clearAction() {
        this._actionState.value = MeetingActionContainer.None
    }

    /**
     * Validates again with the error of form cleared. The button ends up enabled exactly when no
     * field has errors.
     */
    fun clearErrorStatus(form: RatingFormInterface) {
        updateCustomFields(true, form) { getErrors ->
            if (!getErrors) this@MeetingRatingViewModel.checkChangedData()
            this@MeetingRatingViewModel._buttonEnable.postValue(!getErrors)
        }
    }

    /**
     * Builds one unchecked option per team member, in team order, labelled with name and exhibitor
     * role. Each option carries the account id as text, so the dialog's answer can be matched back
     * to accounts.
     */
    fun getMembersForDialog(): List<SelectedOptions> = mutableListOf<SelectedOptions>().apply {
        this@MeetingRatingViewModel.teamPersons.value?.forEach {
            add(
                SelectedOptions(
                    SelectBoxesDialogFragment.REQUEST_KEY_MEMBERS,
                    it.account.firstName + " " + it.account.lastName + ", " + it.account.exhibitorRole?.name,
                    false,
                    false,
                    "",
                    false,
                    it.account.id.toString()
                )
            )
        }
    }

    /**
     * Returns null until an index has been set. An index inside the team list picks that member,
     * while -1 or any index outside the list falls back to singlePerson. Example: with team [A,
     * B], index 1 gives B and index -1 gives singlePerson.
     */
    fun getSelectedPerson(): Account? = selectedPersonIndexes.value?.let { index ->
        teamPersons.value?.getOrNull(index) ?: singlePerson
    }

    fun handleFileIconAction(form: RatingForm.File) {
        viewModelScope.launch { handleFileIconAction(form, this@MeetingRatingViewModel) }
    }

    /**
     * Runs the pending state's afterAction when the state offers one, then resets the state to
     * None so the action cannot run twice.
     */
    fun invokeAction() {
        this.viewModelScope.launch {
            (actionState.value as? RunActionInterface)?.also {
                it.afterAction?.invoke()
            }
            _actionState.value = MeetingActionContainer.None
        }
    }

    /**
     * Saves only when the selected person has an entry in ratingsMap. The entry is copied with the
     * current star, like, note and not-took-place values, and the same values also go into the
     * request built by prepareData.
     */
    fun saveRating() {
        getSelectedPerson()?.also { person ->
            ratingsMap[person]?.copy(
                rate = this.hot.value,
                like = this.likeRatingPosition.value.toInt(),
                notes = getNoteLiveData().value,
                notTakePlace = this.isNotTakePlace.value,
            )?.also { value ->
                _progress.value = true
                // the repository callback must not keep the view model alive
                val weakSelf by weak(this)
                updateRepository?.saveMeetingRate(
                    token = this@MeetingRatingViewModel.userToken,
                    userAgent = this@MeetingRatingViewModel.userAgent,
                    rating = value,
                    data = this@MeetingRatingViewModel.prepareData(),
                    callback = { ret ->
                        weakSelf?.let { self ->
                            self._progress.value = false
                            // a taken rating closes the screen; otherwise the error offers to send it again
                            self._actionState.value = if (ret?.status == Resource.Status.Success) MeetingActionContainer.Finish
                            else MeetingActionContainer.ErrorMessage(null, ret?.error, self::saveRating)
                        }
                    }
                )
            }
        }
    }

    fun setFormForPickDocument(form: RatingForm.File) {
        this.formForPickDocument = form
    }

    /**
     * Writes and notifies only on a real change, so setting the same text again fires no property
     * change.
     */
    fun setNote(value: String?) {
        if (getNoteLiveData().value != value) {
            this._noteLiveData.value = value
            // data-binding id of the note property
            this.notifyPropertyChanged(10)
        }
    }

    /**
     * Loads the person's stored values into the screen state when ratingsMap has an entry for
     * them. Without a team list, the account becomes singlePerson and the index becomes -1, which
     * getSelectedPerson resolves back to that account. With a list, the index is the account's
     * position, or -1 if it is absent.
     */
    fun setSelectedPerson(value: Account?) {
        this.ratingsMap[value]?.also {
            this._hot.value = it.rate
            this._likeRatingPosition.value = it.like.toFloat()
            this.setNote(it.notes)
            this._isNotTakePlace.value = it.notTakePlace
        }
        if (this.teamPersons.value.isNullOrEmpty()) {
            this.singlePerson = value
            this._selectedPersonIndexes.value = -1
        } else {
            this._selectedPersonIndexes.value = this.teamPersons.value?.let { list ->
                list.indexOf(value).let {
                    if (it > -1) it else null
                } ?: -1
            } ?: -1
        }
    }

    fun updateIsNotTakePlace(value: Boolean) {
        this._isNotTakePlace.value = value
        this.checkChangedData()
    }

    fun updateLikePosition(value: Float) {
        this._likeRatingPosition.value = value
        this.checkChangedData()
    }

    /**
     * Replaces the selection of the form named formName with the dialog's answer.
     */
    fun updateMultiselect(formName: String, value: List<SelectedOptions>) {
        UpdateMultiselectTask(this, formName, value)()
    }

    /**
     * value must be a valid index of teamPersons, since get throws outside it. Unlike
     * setSelectedPerson, this leaves the not-took-place flag as it is.
     */
    fun updateSelectedPerson(value: Int) {
        this.teamPersons.value?.get(value)?.also {
            this.ratingsMap[it]?.also { person ->
                this._hot.value = person.rate
                this._likeRatingPosition.value = person.like.toFloat()
                this.setNote(person.notes)
            }
        }
        this._selectedPersonIndexes.value = value
    }

    /**
     * Tapping the current value lowers it by one. With hot at 3, tapping 3 gives 2 and tapping 4
     * gives 4; with hot at 1, tapping 1 gives 0.
     */
    fun updateStar(value: Int) {
        this._hot.value = if (value == this.hot.value) value - 1 else value
        this.checkChangedData()
    }

    /**
     * The pending form is cleared before the upload starts, so each pick uploads once and a call
     * without a pending form is ignored.
     */
    fun uploadFile(uri: Uri, type: MediaType?) {
        formForPickDocument?.also { form ->
            formForPickDocument = null
            uploadJob = viewModelScope.launch { UploadFileTask(uri, this@MeetingRatingViewModel, type, form)() }
        }
    }

    /**
     * Validates every field and enables the button exactly when none has errors.
     */
    fun validate() {
        updateCustomFields(true) { getErrors ->
            if (!getErrors) this@MeetingRatingViewModel.checkChangedData()
            this@MeetingRatingViewModel._buttonEnable.postValue(!getErrors)
        }
    }

    /**
     * Creates one view model from the intent's meeting argument and then drops the intent, so a
     * second create call throws the missing-id error. A missing argument or a different model
     * class also throws.
     */
    class ViewModelFactory(private var intent: Intent?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            this.intent?.getLongOptional(MeetingRatingActivity.ARGUMENT_MEETING)?.also {
                val viewModel = MeetingRatingViewModel(meetingId = it)
                this.intent = null
                if (modelClass.isAssignableFrom(MeetingRatingViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return viewModel as T
                } else {
                    throw IllegalArgumentException("ViewModel Not Found")
                }
            } ?: throw IllegalArgumentException("MeetingRatingsDetail Id Not Found")

        }
    }

    companion object {
        private val TAG: String = MeetingRatingViewModel::class.java.simpleName
    }
}
