/*
 * Extends the favourite-aware profile model with the exhibitor's custom fields and tag expansion.
 * The factory takes the account from the activity's intent, where it is required, together with
 * optional origin extras. The base model exposes the account as favoriteObject, which also feeds
 * the CustomBlockManager. Starting a request also follows the app config so profile field
 * definitions reach the manager, and each collected item refreshes the custom fields.
 */
package com.teldelor.demo.exhibitor.profile

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * An exhibitor's profile: the stored exhibitor account, its matchmaking fields and whether its
 * tags are collapsed.
 */
class ExhibitorProfileViewModel(
    exhibitor: Account,
    val fromProduct: Long?,
    val fromBrand: Long?,
    val fromChat: Boolean,
    val deepLinkContent: DeepLinkTarget?,
) : FavoriteProfileViewModel<Account>(exhibitor) {

    val customBlockManager = CustomBlockManager(
        viewModelScope,
        favoriteObject,
        AppDelegate.instance.commonSettings.hideSystemCustomFields
    )

    private val _tagsExpandState = MutableStateFlow(TagsExpandState.None)
    val tagsExpandState: StateFlow<TagsExpandState> = _tagsExpandState.asStateFlow()

    /**
     * With no exhibitor id or no repository the flow completes without emitting, so no refreshed
     * account arrives.
     */
    override fun requestObject(): Flow<Account?> =
        favoriteObject.value.exhibitorId?.let { repository?.exhibitor(it) } ?: flow { }

    override fun startRequestData() {
        super.startRequestData()
        // launchIn(this) ties the config collection to this launched coroutine, which lives as
        // long as viewModelScope. A null config or null profileFields is skipped.
        viewModelScope.launch {
            AppDelegate.instance.configLiveData
                .onEach { config -> config?.profileFields?.let { customBlockManager.updateCustomFields(it) } }
                .launchIn(this)
        }
    }

    override fun onItemCollected(item: Account) {
        // Re-runs the custom field update for each newly collected account.
        customBlockManager.updateCustomFields()
    }

    override fun updateColors(colorTime: Long) {}

    /** Tags taller than their collapsed height can be expanded. */
    fun hasExpandTags(hasExpand: Boolean) {
        // E.g. a report of true moves None to Collapsed but leaves Expanded as it is, while false
        // always resets to None and hides the toggle.
        _tagsExpandState.value = when {
            !hasExpand -> TagsExpandState.None
            _tagsExpandState.value == TagsExpandState.None -> TagsExpandState.Collapsed
            else -> _tagsExpandState.value
        }
    }

    fun toggleTagsExpanded() {
        // None stays None, so toggling before the tags can expand does nothing.
        _tagsExpandState.value = when (_tagsExpandState.value) {
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.None -> TagsExpandState.None
        }
    }

    class ViewModelFactory(activity: ExhibitorProfileActivity) :
        ProfileViewModelFactory<Account, ExhibitorProfileViewModel>(activity) {
        override fun listViewModel(activity: BaseProfileActivity<Account>): ExhibitorProfileViewModel {
            val intent = activity.intent
            // A missing account extra makes requireNotNull throw IllegalArgumentException with
            // this message, so the view model cannot be created.
            val exhibitor = requireNotNull(intent?.getParcelableExtra<Account>(ExhibitorProfileActivity.TAG_EXHIBITOR)) {
                "Exhibitor param Not Found"
            }
            return ExhibitorProfileViewModel(
                exhibitor,
                intent?.getLongOptional(ExhibitorProfileActivity.TAG_FROM_PRODUCT),
                intent?.getLongOptional(ExhibitorProfileActivity.TAG_FROM_BRAND),
                intent?.getBooleanExtra(ExhibitorProfileActivity.TAG_FROM_CHAT, false) ?: false,
                intent?.getParcelableExtra(ExhibitorProfileActivity.TAG_DEEPLINK_CONTENT),
            )
        }
    }
}
