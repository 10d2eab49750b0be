/*
 * Drives a screen that shows a contact and, when an exhibitor id is given, lets the user view or
 * edit lead data for a scan. Lead data covers the star rating, category, note, new and contacted
 * flags and checked products. The init block wires the flows. Repository and app-wide flows feed
 * the person, the scan, the product list and the action toggles, and the UI reads them through the
 * getters. Edits stay in the in-memory flows until saveBadge copies them into the scan and hands
 * it to scanStoreManager. handleBackAction either reverts those edits to the stored scan or moves
 * to Finish, based on the current ScreenViewState.
 */
package com.teldelor.demo.barcode.editcontact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.models.SocialLinks
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockManager
import com.teldelor.demo.profile.customblock.CustomFieldContainer
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.helpers.ProductCheckDbModel
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * checkedProductsCache holds the product ids that handleBackAction restores when leaving edit
 * mode, and saveBadge replaces it after each save. A non-null leadExhibitorId turns on lead mode.
 * firstRunFromScan starts the screen in LeadEdit and makes both save and back go to Finish.
 */
class EditContactViewModel(
    account: Account,
    scanSource: ScanAccountDbModel?,
    private var checkedProductsCache: List<Long>?,
    private val leadExhibitorId: Long?,
    private var firstRunFromScan: Boolean
) : ObservableViewModel(), EditContactHandler {

    companion object {
        private val TAG = EditContactViewModel::class.java.simpleName
    }

    /**
     * Snapshot of the account's contact fields built by fillContactDetails; socialLinks is filled
     * but never published from here, since social links come from the config collector in init.
     */
    data class Container(
        var socialLinks: SocialLinks?,
        val web: String?,
        val message: String?,
        val ownCategories: List<CategoryEntity>?,
        val interestCategories: List<CategoryEntity>?,
        val company: String?,
        val email: String?,
        val phone: String?,
        val position: String?,
    )

    /**
     * LeadEdit and LeadPreview are only chosen in lead mode; Finish is the terminal state set by
     * the back and save paths.
     */
    enum class ScreenViewState {
        LeadEdit, LeadPreview, PersonOnlyPreview, Finish
    }

    /**
     * When non-null, the next handleBackAction returns to this state instead of applying the
     * normal back rules, then clears it.
     */
    internal var oldInfoState: ScreenViewState? = null

    /**
     * Assigned in init rather than here because its first value depends on infoViewState, which is
     * computed there.
     */
    private val _changeInfoViewState: MutableStateFlow<SingleEventInfo<ScreenViewState>>
    val changeInfoViewState: StateFlow<SingleEventInfo<ScreenViewState>>

    /**
     * Turns true only when the repository's person flow emits null; the current person is kept in
     * that case.
     */
    private val _personNotFound = MutableStateFlow(SingleEventInfo(false))
    val personNotFound: StateFlow<SingleEventInfo<Boolean>> = _personNotFound.asStateFlow()

    private val _person = MutableStateFlow(account)
    internal val person = _person.asStateFlow()

    /**
     * Plain mirror of the last state passed to setInfoViewState, read synchronously by
     * handleBackAction and getInfoViewState.
     */
    internal var infoViewState: ScreenViewState
    /**
     * The getter gets its own JVM name so it does not clash with the getUpdateRepository()
     * function declared below.
     */
    @get:JvmName("lazyUpdateRepository")
    private val updateRepository: RepositoryUpdate? by lazy { AppDelegate.instance.updateRepository }

    private val barcode: String?

    // only scans already stored (positive id) are observed
    private val scanIdChannel = MutableStateFlow(scanSource?.id?.takeIf { it > 0 })

    /**
     * Seeded with the passed scan, then replaced by every repository emission; saveBadge does
     * nothing while this is null.
     */
    private val _scanModel = MutableStateFlow<ScanAccountDbModel?>(scanSource)
    private val scanModel = _scanModel.asStateFlow()

    /**
     * Null when the screen was opened without a scan.
     */
    private val _clientIsNew = MutableStateFlow<Boolean?>(scanSource?.scan?.statusNew)
    internal val clientIsNew = _clientIsNew.asStateFlow()

    private val _clientIsContacted = MutableStateFlow<Boolean?>(scanSource?.scan?.contacted)
    internal val clientIsContacted = _clientIsContacted.asStateFlow()

    /**
     * Star rating, 0 when there is no scan; changed by updateStar.
     */
    private val _hot = MutableStateFlow(scanSource?.scan?.hot ?: 0)
    internal val hot = _hot.asStateFlow()

    /**
     * -1 stands for no category when there is no scan.
     */
    private val _categoryIndex = MutableStateFlow(scanSource?.scan?.category ?: -1)
    internal val categoryIndex = _categoryIndex.asStateFlow()

    /**
     * A missing note is kept as an empty string here and in every later assignment.
     */
    private val _notesLiveData = MutableStateFlow(scanSource?.scan?.note ?: "")
    internal val notesLiveData = _notesLiveData.asStateFlow()

    /**
     * This and the next two action flags are only written by the combine collector in init.
     */
    internal val _enableMeetingAction = MutableStateFlow(false)
    internal val enableMeetingAction = _enableMeetingAction.asStateFlow()

    internal val _enableMessageAction = MutableStateFlow(false)
    internal val enableMessageAction = _enableMessageAction.asStateFlow()

    internal val _enableConnectionAction = MutableStateFlow(false)
    internal val enableConnectionAction = _enableConnectionAction.asStateFlow()

    /**
     * Only set by the config collector in init, and only when the config allows social links on
     * profiles.
     */
    private val _socialLinksPersonInfo = MutableStateFlow<SocialLinks?>(null)
    private val socialLinksPersonInfo = _socialLinksPersonInfo.asStateFlow()

    private val _webPersonInfo = MutableStateFlow<String?>(null)
    private val webPersonInfo = _webPersonInfo.asStateFlow()

    private val _messagePersonInfo = MutableStateFlow<String?>(null)
    private val messagePersonInfo = _messagePersonInfo.asStateFlow()

    /**
     * This and the following contact flows are published by fillContactDetails each time the
     * person changes.
     */
    internal val _ownCategoriesPersonInfo = MutableStateFlow<List<CategoryEntity>?>(null)
    private val ownCategoriesPersonInfo = _ownCategoriesPersonInfo.asStateFlow()

    private val _interestCategoriesPersonInfo = MutableStateFlow<List<CategoryEntity>?>(null)
    private val interestCategoriesPersonInfo = _interestCategoriesPersonInfo.asStateFlow()

    private val _companyPersonInfo = MutableStateFlow<String?>(null)
    private val companyPersonInfo = _companyPersonInfo.asStateFlow()

    private val _emailPersonInfo = MutableStateFlow<String?>(null)
    private val emailPersonInfo = _emailPersonInfo.asStateFlow()

    private val _positionPersonInfo = MutableStateFlow<String?>(null)
    private val positionPersonInfo = _positionPersonInfo.asStateFlow()

    private val _phonePersonInfo = MutableStateFlow<String?>(null)
    private val phonePersonInfo = _phonePersonInfo.asStateFlow()

    /**
     * Mirrors customBlockManager.customFields.
     */
    internal val _matchMakingPersonInfo = MutableStateFlow<List<CustomFieldContainer>?>(null)
    private val matchMakingPersonInfo = _matchMakingPersonInfo.asStateFlow()

    /**
     * Receives the person flow so its custom fields follow person updates from the repository.
     */
    internal val customBlockManager = CustomBlockManager(
        viewModelScope,
        person,
        AppDelegate.instance.commonSettings.hideSystemCustomFields
    )

    /**
     * Runs the Container build in fillContactDetails; the contact flows are only set after it
     * returns a result.
     */
    private val controlledInfoList = ControlledRunner<Container>()

    private val _progress = MutableStateFlow(false)
    internal val progress = _progress.asStateFlow()

    /**
     * Mutable set of checked product ids, seeded from the scan; the HashSet drops duplicates.
     * updateCheckedProduct toggles it, and updateProducts and saveBadge read copies of it.
     */
    private val checkedProducts = HashSet(scanSource?.products ?: listOf())
    private val controlledProduct = ControlledRunner<List<FilterItemWrapper<ProductCheckDbModel>>?>()

    private val _products = MutableStateFlow<List<FilterItemWrapper<ProductCheckDbModel>>?>(null)
    internal val products = _products.asStateFlow()

    private val _productsChecked = MutableStateFlow<List<FilterItemWrapper<ProductCheckDbModel>>?>(null)
    internal val productsChecked = _productsChecked.asStateFlow()

    private val _snackBarInfo = MutableLiveData<SingleEventInfo<SnackBarInfo>>()
    internal val snackBarInfo: LiveData<SingleEventInfo<SnackBarInfo>> = _snackBarInfo
    /**
     * True exactly when an exhibitor id was passed.
     */
    internal val isLead = leadExhibitorId != null

    /**
     * Latest product list for the exhibitor; while null, updateProducts publishes nothing.
     */
    var productSource: List<ProductEntity>? = null
    /**
     * Number of saves in flight; always changed through setProgressCounter so progress stays in
     * sync.
     */
    private var progressCounter = 0
    /**
     * Set true when saveBadge starts and false in its completion callback.
     */
    private var disableChanges = false

    /**
     * Last colorTimeSignature value; it is stamped into every FilterItemWrapper built by
     * updateProducts.
     */
    var colorLastTime: Long = 0

    /**
     * None outside landscape; Collapsed or Expanded in landscape. The same rules hold for the
     * interest state below.
     */
    private val _ownCategoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    private val ownCategoriesExpandedState = _ownCategoriesExpandedState.asStateFlow()

    private val _interestCategoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    private val interestCategoriesExpandedState = _interestCategoriesExpandedState.asStateFlow()

    /**
     * Example: exhibitor id 5 with firstRunFromScan true gives LeadEdit, and with it false gives
     * LeadPreview. A null id gives PersonOnlyPreview whatever the flag says.
     */
    init {
        infoViewState = if (leadExhibitorId != null) {
            if (firstRunFromScan) {
                ScreenViewState.LeadEdit
            } else {
                ScreenViewState.LeadPreview
            }
        } else {
            ScreenViewState.PersonOnlyPreview
        }
        _changeInfoViewState = MutableStateFlow(SingleEventInfo(infoViewState))
        changeInfoViewState = _changeInfoViewState.asStateFlow()

        barcode = scanSource?.scan?.barcode

        // Every collector below is a child of this one launch in viewModelScope, so all of them
        // stop together when the ViewModel is cleared.
        viewModelScope.launch {
            // Each new color signature rebuilds the product wrappers so they carry the new
            // timestamp.
            AppDelegate.instance.colorTimeSignature.mapLatest {
                colorLastTime = it
                updateProducts()
            }.launchIn(this)

            // Products load only in lead mode; flowOn moves the repository flow upstream onto the
            // IO dispatcher.
            leadExhibitorId?.also {
                getRepository()?.productsEntityByExhibitor(it)
                    ?.flowOn(Dispatchers.IO)
                    ?.mapLatest { productList ->
                        productSource = productList
                        updateProducts()
                    }?.launchIn(this)
            }

            // _person starts with the constructor account, so this fills the contact flows at
            // once, then again on each repository update.
            _person.mapLatest { account ->
                fillContactDetails(account)
            }.launchIn(this)

            // Starts observing the stored person by id, which replaces _person with repository
            // data.
            requestPerson(account.id, scanSource?.scan?.barcode)

            // Loads and observes the stored scan; a null id, as for a scan never saved, skips
            // loading.
            scanIdChannel.mapLatest { scanId ->
                scanId?.let { requestScanModel(it) }
            }.launchIn(this)

            // The config and scanned-list values are ignored by the lambda, but their emissions
            // re-run it. The fallback flow emits one null so that combine, which waits for every
            // source, can still run.
            combine(
                AppDelegate.instance.userAccountState,
                AppDelegate.instance.getConfigLiveData(),
                _person,
                AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow
                    ?: flow<List<Long>?> { emit(null) },
            ) { userAccount, _, person, _ ->
                val connected = userAccount?.let { myAccount ->
                        AccountHelper.isManageConnectionEnabled(myAccount, person.id)
                    } ?: false
                _enableMeetingAction.value = person.meetingEnable
                _enableMessageAction.value = person.displayMessageAction(userAccount) == true
                _enableConnectionAction.value = connected
            }.launchIn(this)

            // Reads _person.value when the config emits, so a person change alone does not refresh
            // the social links.
            AppDelegate.instance.getConfigLiveData().mapLatest {
                val show = it?.showSocialLinksOnProfile ?: false
                _socialLinksPersonInfo.value = if (show) _person.value.account.socialLinks else null
            }.launchIn(this)

            customBlockManager.customFields.mapLatest {
                _matchMakingPersonInfo.value = it
            }.launchIn(this)
        }
    }

    fun getBarcode() = barcode

    fun isLead() = isLead

    fun getClientIsNew() = clientIsNew

    fun getClientIsContacted() = clientIsContacted

    fun getOldInfoState() = oldInfoState

    fun setOldInfoState(oldInfoState: ScreenViewState?) {
        this.oldInfoState = oldInfoState
    }

    /**
     * Always change state through here so the plain field and the observed flow stay equal.
     */
    fun setInfoViewState(value: ScreenViewState) {
        infoViewState = value
        _changeInfoViewState.value = SingleEventInfo(value)
    }

    fun getInfoViewState(): ScreenViewState {
        return infoViewState
    }

    fun getPerson(): StateFlow<Account> {
        return person
    }

    private fun getRepository(): DbRepository? {
        return AppDelegate.instance.dbRepository
    }

    private fun getUpdateRepository(): RepositoryUpdate? {
        return updateRepository
    }

    /**
     * Categories come only from UserAccount; other Account types publish null for both category
     * lists.
     */
    internal fun fillContactDetails(account: Account) {
        viewModelScope.launch {
            val info = controlledInfoList.cancelPreviousThenRun {
                Container(
                    account.account.socialLinks,
                    account.account.website,
                    account.account.message,
                    (account as? UserAccount)?.categoriesOwn,
                    (account as? UserAccount)?.categoriesInterest,
                    account.account.company,
                    account.account.email,
                    account.account.phone,
                    account.account.position,
                )
            }
            _messagePersonInfo.value = info.message
            _webPersonInfo.value = info.web
            _positionPersonInfo.value = info.position
            _ownCategoriesPersonInfo.value = info.ownCategories
            _interestCategoriesPersonInfo.value = info.interestCategories
            _companyPersonInfo.value = info.company
            _emailPersonInfo.value = info.email
            _phonePersonInfo.value = info.phone
        }
    }

    /**
     * Each non-null emission replaces the person, and a null one raises personNotFound.
     */
    private fun personObtain(id: Long) {
        viewModelScope.launch {
            getRepository()?.person(id)?.mapLatest { account ->
                if (account != null) {
                    _person.value = account
                } else {
                    _personNotFound.value = SingleEventInfo(true)
                }
            }?.launchIn(this)
        }
    }

    /**
     * Starts the person lookup through personObtain.
     */
    private fun requestPerson(id: Long, barcode: String?) {
        viewModelScope.launch {
            personObtain(id)
        }
    }

    /**
     * Every emission with a scan overwrites the editable lead fields through updateLeadInfo,
     * including edits not yet saved.
     */
    internal fun requestScanModel(id: Long) {
        viewModelScope.launch {
            val repository = getRepository()
            repository?.scanById(id)?.mapLatest {
                _scanModel.value = it
                it?.scan?.let { scan -> updateLeadInfo(scan) }
            }?.launchIn(this)
        }
    }

    fun getScanModel() = scanModel

    /**
     * Clamped at zero. Example: from 0, +1 gives 1 and progress true; a later -1 gives 0 and
     * progress false, and a stray extra -1 stays at 0.
     */
    private fun setProgressCounter(value: Int) {
        progressCounter = value.coerceAtLeast(0)
        _progress.value = progressCounter > 0
    }

    fun getNotesLiveData() = notesLiveData

    fun getHot(): StateFlow<Int> {
        return hot
    }

    fun getCategoryIndex() = categoryIndex

    fun getProgress() = progress

    fun getProducts() = products

    fun getPhonePersonInfo() = phonePersonInfo

    fun getPositionPersonInfo() = positionPersonInfo

    fun getWebPersonInfo() = webPersonInfo

    fun getCompanyPersonInfo() = companyPersonInfo

    fun getEmailPersonInfo() = emailPersonInfo

    fun getMessagePersonInfo() = messagePersonInfo

    fun getOwnCategoriesPersonInfo() = ownCategoriesPersonInfo

    fun getInterestCategoriesPersonInfo() = interestCategoriesPersonInfo

    fun getProductsChecked() = productsChecked

    fun getEnableMeetingAction() = enableMeetingAction

    fun getEnableMessageAction() = enableMessageAction

    fun getEnableConnectionAction() = enableConnectionAction

    fun getSocialLinksPersonInfo() = socialLinksPersonInfo

    fun getCustomBlockManager() = customBlockManager

    fun getMatchMakingPersonInfo() = matchMakingPersonInfo

    fun getCheckedProducts() = checkedProducts

    fun getSnackBarInfo() = snackBarInfo

    /**
     * A null argument toggles the favorite. The snackbar shows only when the person is not yet a
     * favorite and the argument is not false, and only if the person has a title. Example:
     * isFavorite false with null gives newFavorite true, the snackbar and a change; isFavorite
     * true with true changes nothing.
     */
    fun updateConnection(favorite: Boolean? = null) {
        viewModelScope.launch {
            val value = getPerson().value
            val newFavorite = favorite ?: !value.isFavorite
            if (!value.isFavorite && favorite != false) {
                getPerson().value.title?.let { title ->
                    _snackBarInfo.value = SingleEventInfo(SnackBarInfo.Favourite(title))
                }
            }
            if (value.isFavorite != newFavorite) {
                value.changeFavorite(newFavorite, AppDelegate.instance.updateRepository) { _, _ -> }
            }
        }
    }

    /**
     * Copies the stored scan's lead fields into the editable flows; a null note becomes an empty
     * string.
     */
    private fun updateLeadInfo(scanModel: ScanEntity) {
        viewModelScope.launch {
            _hot.value = scanModel.hot
            _categoryIndex.value = scanModel.category
            _clientIsNew.value = scanModel.statusNew
            _clientIsContacted.value = scanModel.contacted
            _notesLiveData.value = scanModel.note ?: ""
        }
    }

    /**
     * Order matters: a saved oldInfoState wins over everything else. In LeadEdit, a first run or a
     * scan with no scanId removes the scan image by uuid and finishes. Otherwise the edits are
     * reverted to the stored scan and the screen returns to LeadPreview. Every other state
     * finishes.
     */
    fun handleBackAction() {
        if (oldInfoState != null) {
            setInfoViewState(oldInfoState!!)
            oldInfoState = null
        } else {
            when (infoViewState) {
                ScreenViewState.LeadEdit -> {
                    if (firstRunFromScan) {
                        val scanUUID = scanModel.value?.scan?.uuid
                        scanUUID?.also {
                            AppDelegate.instance.scanStoreManager.removeScanImage(it)
                        }
                        setInfoViewState(ScreenViewState.Finish)
                        return
                    }
                    val value = scanModel.value
                    if (value?.scan?.scanId == null) {
                        val scanUUID = scanModel.value?.scan?.uuid
                        scanUUID?.also {
                            AppDelegate.instance.scanStoreManager.removeScanImage(it)
                        }
                        setInfoViewState(ScreenViewState.Finish)
                        return
                    }
                    value.scan?.let {
                        _clientIsContacted.value = it.contacted
                        _clientIsNew.value = it.statusNew
                        _hot.value = it.hot
                        _categoryIndex.value = it.category
                        _notesLiveData.value = it.note ?: ""
                        // Resets the checked ids to the set from the last save, or the original
                        // scan's set if nothing was saved.
                        checkedProducts.run {
                            clear()
                            checkedProductsCache?.let { list ->
                                addAll(list)
                            }
                        }
                    }
                    setInfoViewState(ScreenViewState.LeadPreview)
                }
                else -> {
                    setInfoViewState(ScreenViewState.Finish)
                }
            }
        }
    }

    fun goToEditMode() {
        setInfoViewState(ScreenViewState.LeadEdit)
    }

    fun updateMatchmakingInfoExpand() {
        customBlockManager.updateInfoExpand()
    }

    /**
     * Copies productSource and checkedProducts before mapping so later toggles cannot change them
     * mid-build. Example: products with ids 1 and 2 and checked {2} give products [1 unchecked, 2
     * checked] and productsChecked [2].
     */
    internal fun updateProducts() {
        viewModelScope.launch {
            val source = productSource?.toList()
            val checked = checkedProducts.toList()
            val value = controlledProduct.cancelPreviousThenRun {
                source?.map { productEntity ->
                    ProductCheckDbModel(productEntity, checked.contains(productEntity.id)).let { wrapper ->
                        FilterItemWrapper(wrapper, colorLastTime = colorLastTime, showPlaceholder = false, enableInteraction = InteractionContainer(), selected = wrapper.check)
                    }
                }
            }
            value?.let {
                _products.value = it
                // The checked subset is filtered on the Default dispatcher and published after the
                // full list.
                _productsChecked.value = withContext(Dispatchers.Default) {
                    it.filter { wrapper -> wrapper.item.check }
                }
            }
        }
    }

    /**
     * Tapping the current star lowers the rating by one, and any other star sets it. Example: hot
     * 3, tap 3 gives 2; tap 5 gives 5; hot 1, tap 1 gives 0.
     */
    override fun updateStar(position: Int) {
        val hotValue = hot.value
        _hot.value = if (position == hotValue) {
            hotValue - 1
        } else {
            position
        }
    }

    fun updateNote(text: String) {
        _notesLiveData.value = text
    }

    fun updateCategory(categoryIndex: Int) {
        _categoryIndex.value = categoryIndex
    }

    fun updateContactedStatus(isContacted: Boolean) {
        _clientIsContacted.value = isContacted
    }

    /**
     * Toggles the product id in the checked set, then rebuilds both product lists.
     */
    fun updateCheckedProduct(product: ProductCheckDbModel) {
        viewModelScope.launch {
            val productId = product.product.id
            if (getCheckedProducts().contains(productId)) {
                getCheckedProducts().remove(productId)
            } else {
                getCheckedProducts().add(productId)
            }
            updateProducts()
        }
    }

    fun updateNewStatus(isNew: Boolean) {
        viewModelScope.launch {
            _clientIsNew.value = isNew
        }
    }

    /**
     * In landscape, this only moves None to Collapsed, so an Expanded or Collapsed choice survives
     * rotation within landscape; any other orientation resets to None.
     */
    fun updateExpandedStateOwn(orientationLandscape: Boolean) {
        val currentState = _ownCategoriesExpandedState.value
        if (orientationLandscape) {
            if (currentState == TagsExpandState.None) {
                _ownCategoriesExpandedState.value = TagsExpandState.Collapsed
            }
        } else {
            _ownCategoriesExpandedState.value = TagsExpandState.None
        }
    }

    fun updateExpandedStateInterest(orientationLandscape: Boolean) {
        val currentState = _interestCategoriesExpandedState.value
        if (orientationLandscape) {
            if (currentState == TagsExpandState.None) {
                _interestCategoriesExpandedState.value = TagsExpandState.Collapsed
            }
        } else {
            _interestCategoriesExpandedState.value = TagsExpandState.None
        }
    }

    /**
     * None maps to itself, so toggling has no effect until updateExpandedStateOwn has run in
     * landscape.
     */
    fun toggleExpandedStateOwn() {
        val nextState = when (_ownCategoriesExpandedState.value) {
            TagsExpandState.None -> TagsExpandState.None
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
        }
        _ownCategoriesExpandedState.value = nextState
    }

    fun toggleExpandedStateInterest() {
        val nextState = when (_interestCategoriesExpandedState.value) {
            TagsExpandState.None -> TagsExpandState.None
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
        }
        _interestCategoriesExpandedState.value = nextState
    }

    fun getOwnCategoriesExpandedState() = ownCategoriesExpandedState

    fun getInterestCategoriesExpandedState() = interestCategoriesExpandedState

    /**
     * Sends the timing analytic even when there is no scan model, then returns. The scan is copied
     * with the current edits and updated = true. The checked ids are cached for a later back
     * action. The save completion goes through weak(...), so the counter and disableChanges are
     * reset only if weakSelf still yields the model. On a first run the state moves to Finish
     * right away, without waiting for the callback.
     */
    fun saveBadge() {
        viewModelScope.launch {
            AppDelegate.instance.analyticManager.sendTimingAnalytic("scanned_edit")
            val value = getScanModel().value ?: return@launch
            setProgressCounter(progressCounter + 1)
            disableChanges = true
            value.scan!!.copy(
                hot = getHot().value,
                statusNew = getClientIsNew().value,
                note = getNotesLiveData().value,
                contacted = getClientIsContacted().value,
                category = getCategoryIndex().value,
                updated = true
            ).also { scan ->
                checkedProducts.toList().also {
                    checkedProductsCache = it
                    val weakSelf by weak(this@EditContactViewModel)
                    AppDelegate.instance.scanStoreManager.saveNewScan(
                        scan,
                        products = it,
                    ) {
                        weakSelf?.let { model ->
                            model.setProgressCounter(model.progressCounter - 1)
                            model.disableChanges = false
                        }
                    }
                }
            }
            if (firstRunFromScan) {
                setInfoViewState(ScreenViewState.Finish)
            }
        }
    }

    /**
     * Reads the scan and account from the activity's intent; the account inside the scan wins over
     * ArgAccount.
     */
    class ViewModelFactory(
        activitySource: EditContactActivity
    ) : ViewModelProvider.Factory {
        private var activity: EditContactActivity? = activitySource

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val scan = activity?.intent?.getParcelableExtra<ScanAccountDbModel>(EditContactActivity.SCAN_OBJECT)
            val account = scan?.account ?: activity?.intent?.getParcelableExtra<Account>(EditContactActivity.ArgAccount)
            ?: throw IllegalStateException("Missed account")
            val cache = scan?.products
            // Becomes leadExhibitorId; null keeps the model out of lead mode.
            val leadCaptureId = activity?.intent?.getLongOptional(EditContactActivity.ArgLeadCaptureExhibitorId)
            val firstRun = activity?.intent?.getBooleanExtra(EditContactActivity.ArgFirstRunFromScan, false) ?: false
            val model = EditContactViewModel(account, scan, cache, leadCaptureId, firstRun)
            // The activity reference is dropped after the first create, so a second create call
            // finds no intent and throws "Missed account".
            activity = null
            if (modelClass.isAssignableFrom(EditContactViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return model as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    /**
     * Snackbar messages sent through snackBarInfo; updateConnection uses Favourite with the
     * person's title.
     */
    sealed class SnackBarInfo {
        data class Favourite(val title: String) : SnackBarInfo()
    }
}
