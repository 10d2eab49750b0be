/*
 * Drives a product profile screen, using the base favorite-profile model with the product as its
 * observed object. The nested factory builds it from the launching intent: a required product,
 * optional exhibitor and brand ids, and an optional deep-link target. Once startRequestData runs,
 * it follows the product, its exhibitor account, a color timestamp and config updates. Each
 * product emission recomputes which exhibitor actions are allowed and rebuilds the custom-field
 * list through a runner that cancels any earlier build. At creation it separately resolves a
 * deep-linked content media item and publishes it as a one-time event.
 */
package com.teldelor.demo.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.deeplinks.TargetType
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.models.config.ProfileFieldType
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.permissions.PermissionValue
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.demo.tools.extension.isEnableViewProfile
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getLongOptional

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProductProfileViewModel(productId: ProductDbModel, val fromExhibitor: Long?, val fromBrand: Long?, val deepLinkContent: DeepLinkTarget?) : FavoriteProfileViewModel<ProductDbModel>(productId) {
    companion object {
        private val TAG = ProductProfileViewModel::class.java.simpleName
    }

    class ViewModelFactory(activity: ProductProfileActivity) : ProfileViewModelFactory<ProductDbModel, ProductProfileViewModel>(activity) {
        override fun listViewModel(activity: BaseProfileActivity<ProductDbModel>): ProductProfileViewModel {
            // A missing product extra is fatal, but the other extras may be absent and become
            // null.
            val item = activity.intent?.getParcelableExtra<ProductDbModel>(ProductProfileActivity.TAG_PRODUCT) ?: throw IllegalArgumentException("ViewModel Not Found")
            val fromExhibitor = activity.intent?.getLongOptional(ProductProfileActivity.TAG_FROM_EXHIBITOR)
            val fromBrand = activity.intent?.getLongOptional(ProductProfileActivity.TAG_FROM_BRAND)
            val deepLinkContent = activity.intent?.getParcelableExtra<DeepLinkTarget>(ProductProfileActivity.TAG_DEEPLINK_CONTENT)

            // Clears the app-wide pending deep link; this screen keeps its own copy taken from the
            // intent extra above.
            AppDelegate.instance.deepLink = null
            return ProductProfileViewModel(item, fromExhibitor, fromBrand, deepLinkContent)
        }
    }

    override fun updateColors(timestamp: Long) {}
    /**
     * With no repository it returns a flow that emits nothing, so the base class gets no product
     * updates instead of a null flow.
     */
    override fun requestObject(): Flow<ProductDbModel> = repository?.product(favoriteObject.value.id) ?: flow() { }

    /**
     * Replaced on every product emission and read only by updateCustomFields.
     */
    private var customFieldsSource: List<CustomFieldProductEntity>? = null
    private val _exhibitor = MutableLiveData<Account>()
    val exhibitor = _exhibitor as LiveData<Account>

    private var permissionsSource: List<PermissionItem>? = AppDelegate.instance.config?.userPermissions
    private val _enableExhibitorActions = MutableStateFlow(PermissionValue())
    val enableExhibitorActions: StateFlow<PermissionValue> = _enableExhibitorActions.asStateFlow()
    private val _customFields = MutableStateFlow<List<FilterItemWrapper<Pair<String, String>>>?>(null)
    val customFields = _customFields.asStateFlow()
    private val controlled = ControlledRunner<List<FilterItemWrapper<Pair<String, String>>>>()
    /**
     * Starts at creation time and only moves forward, because the collector on colorTimeSignature
     * takes newer values only; every custom-field wrapper is stamped with it.
     */
    private var lastColorTime = System.currentTimeMillis()

    val product: ProductDbModel
        get() = favoriteObject.value

    /**
     * Groups raw values by field name. For example, two entities named Size with values S and M
     * become Size -> [S, M]. Each name is then matched to a configured profile field with a title.
     * Checkbox values are replaced by the localized selected label, country values stay raw, and
     * other values are mapped to their option name before joining with ", ". Names with no
     * configured field or title are dropped, and the result is sorted by title.
     */
    private fun updateCustomFields() {
        viewModelScope.launch {
            _customFields.value = controlled.cancelPreviousThenRun {
                // Captured once at the start so every wrapper in one build carries the same
                // timestamp, even if lastColorTime changes while the build runs.
                val colorTimeSign = lastColorTime

                // custom field values grouped by field name
                val rawValuesMap = HashMap<String, ArrayList<String>>()
                customFieldsSource?.forEach {
                    val listValues = rawValuesMap[it.name] ?: ArrayList()
                    listValues.add(it.value)
                    rawValuesMap[it.name] = listValues
                }

                val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
                rawValuesMap.mapNotNull { rawValues ->
                    val fields = AppDelegate.instance.config?.profileProductFields
                    fields?.firstOrNull { it.name == rawValues.key }?.let { field ->
                        field.title?.run { this to rawValues.value.map { if (field.type == ProfileFieldType.Checkbox) EPApplication.epApp.getString(R.string.filter_checkbox_selected) else if (field.country) it else field.options?.firstOrNull { o -> o.value == it }?.name }.joinToString(", ") }
                    }
                }.map { FilterItemWrapper(it, 0, colorTimeSign, showImagePlaceholders, InteractionContainer()) }.sortedBy { it.item.first }
            }
        }
    }

    /**
     * Every collector below is launched inside the same viewModelScope coroutine, so they all stop
     * when the view model is cleared.
     */
    override fun startRequestData() {
        super.startRequestData()

        viewModelScope.launch {
            // The exhibitor id comes from the product as it is at this moment, so the exhibitor
            // flow is chosen once and does not follow later product changes.
            product.product.exhibitor?.let { exhibitorId ->
                repository?.exhibitor(exhibitorId)?.onEach {
                    _exhibitor.value = it
                }?.launchIn(this)
            }

            // Permission recomputation is skipped when permissions or the exhibitor are null.
            // Custom fields are still refreshed on every emission.
            favoriteObject.onEach { product ->
                permissionsSource?.let { perm ->
                    product.exhibitor?.let { ex ->
                        val config = AppDelegate.instance.config
                        val exhibitorPermissionsAccessRestriced = ex.isEnableViewProfile(perm)
                        // Reads the scanned-account list as it is now, not as a stream; a missing
                        // manager or list counts as not captured.
                        val isCaptured = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value?.contains(ex.accountId) ?: false
                        val sendMessage = config?.isEnableConnection ?: false
                        val user = AppDelegate.instance.user

                        val interaction = FilterItemWrapper.getInteractionContainer(ex, isCaptured, sendMessage, user?.accountId, config?.isEnableMessaging ?: false, perm, user?.account?.exhibitor?.exhibitor?.id)
                        _enableExhibitorActions.value = PermissionValue(interaction.meeting, interaction.message, exhibitorPermissionsAccessRestriced)
                    }
                }

                customFieldsSource = product.customFields
                updateCustomFields()
            }.launchIn(this)

            // Equal or older timestamps are ignored, so a repeated signature does not trigger a
            // rebuild.
            AppDelegate.instance.colorTimeSignature.onEach {
                if (it > lastColorTime) {
                    lastColorTime = it
                    updateCustomFields()
                }
            }.launchIn(this)

            // On each new non-null config, the permission source is replaced and the exhibitor
            // actions are recomputed inline from the new config, not through
            // getInteractionContainer.
            AppDelegate.instance.configLiveData.onEach {
                it?.let { config ->
                    permissionsSource = config.userPermissions
                    product.exhibitor?.let { ex ->
                        config.let {
                            val user = AppDelegate.instance.user
                            val userId = user?.accountId
                            val sendMessage = it.isEnableConnection
                            val enableMessaging = it.isEnableMessaging
                            val exhibitorId = user?.account?.exhibitor?.exhibitor?.id
                            val permissions = permissionsSource
                            val isCaptured = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value?.contains(ex.accountId) ?: false
                            // Here a captured exhibitor also counts as viewable, whatever the
                            // view-profile permission says.
                            val exhibitorPermissionsAccessRestriced = isCaptured || ex.isEnableViewProfile(permissions)
                            val sendMessageB = if (userId == null || ex.accountId == userId) false else isCaptured || sendMessage
                            // Requires a signed-in user who is not the exhibitor, plus messaging
                            // enabled both globally and for this exhibitor; after that, being
                            // captured or holding the send-message permission allows it.
                            val sendMessageEnableB = if (userId == null || ex.accountId == userId || !enableMessaging || !ex.messageEnable) false else isCaptured || ex.isEnableSendMessage(permissions)
                            // Also blocked when the user's own exhibitor is this product's
                            // exhibitor or meetings are off for it; otherwise being captured or
                            // holding the meeting permission allows it.
                            val meetingB = if (userId == null || ex.accountId == userId || exhibitorId == ex.exhibitor.id || !ex.meetingEnable) false else isCaptured || ex.isEnableMeeting(permissions)
                            val interaction = InteractionContainer(sendMessageB, sendMessageEnableB, meetingB)
                            _enableExhibitorActions.value = PermissionValue(interaction.meeting, interaction.message, exhibitorPermissionsAccessRestriced)
                        }
                    }
                }
            }.launchIn(this)
        }
    }

    /**
     * Does nothing until the exhibitor account has loaded. It flips the current favorite flag and
     * ignores the completion callback.
     */
    fun changeExhibitorFavorite() {
        viewModelScope.launch {
            exhibitor.value?.let { account ->
                account.changeFavorite(!account.isFavorite, AppDelegate.instance.updateRepository) { _, _ -> }
            }
        }
    }

    /**
     * Wrapped as a single event so the downloaded content is handled once, not again on every
     * re-observation.
     */
    private val _downloadContentInfo = MutableLiveData<SingleEventInfo<ContentDetail>>()
    val downloadContentInfo: LiveData<SingleEventInfo<ContentDetail>>
        get() = _downloadContentInfo

    init {
        // resolves deep-linked content media and publishes it once
        viewModelScope.launch {
            // Only ContentMedia targets are looked up, on the IO dispatcher. Other target types,
            // or a missing repository, give null, so nothing is published and no analytics are
            // sent.
            deepLinkContent?.let { target ->
                withContext(Dispatchers.IO) {
                    when (target.target) {
                        TargetType.ContentMedia -> repository?.contentMediaById(target.id)
                        else -> null
                    }
                }?.let {
                    _downloadContentInfo.value = SingleEventInfo(it)
                    AppDelegate.instance.analyticManager.sendAnalytics(target.analyticDataScan)
                }
            }
        }
    }
}
