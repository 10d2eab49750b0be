/*
 * Hosts an exhibitor's profile. The view model is built from the intent extras and holds the
 * account as favoriteObject. onCreate binds this activity as the layout's handler, collects the
 * account, custom fields and tag state while started, and embeds a ProductsListFragment for the
 * exhibitor, which reports its count back through updateItemsCount. updateVisibleActionButtons
 * decides which contact buttons and the star are shown. The companion builds the launching intent
 * and sends a view analytic before starting the screen, either from an Account or by lookup by
 * account id or slug.
 */
package com.teldelor.demo.exhibitor.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityExhibitorProfileBinding
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.filterable.EntityListInteractionListener
import com.teldelor.demo.floorplan.FloorplanHelper
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChatAccount
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.products.ProductsListFragment
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockAdapter
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.inflateStands
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * An exhibitor's profile: logo, name, location and stands, matchmaking fields, tags and the
 * exhibitor's products; the star marks the exhibitor favourite.
 */
class ExhibitorProfileActivity : BaseProfileActivity<Account>(), ExhibitorProfileHandler,
    EntityListInteractionListener {

    override val timingAnalyticName: String
        get() = "profile_exhibitor"

    /**
     * The binding inflates activity_exhibitor_profile as this activity's layout.
     */
    private val binding by activityBinding<ActivityExhibitorProfileBinding>(R.layout.activity_exhibitor_profile)

    override val viewModel: ExhibitorProfileViewModel by profileViewModels {
        ExhibitorProfileViewModel.ViewModelFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's click bindings call the ExhibitorProfileHandler methods on this activity,
        // and its data bindings read the view model.
        binding.handler = this
        binding.model = viewModel
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.descriptionWrap.setHidden(true)

        lifecycleScope.launch {
            // repeatOnLifecycle cancels these three collectors when the activity stops and
            // relaunches them on each start, so views are only touched while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each account the view model emits goes to an AccountLoadedHandler built with
                // this activity.
                launch { viewModel.favoriteObject.collect(AccountLoadedHandler(this@ExhibitorProfileActivity)) }
                launch {
                    viewModel.customBlockManager.customFields.collect { items ->
                        binding.matchmakingContainer.setHidden(items.isNullOrEmpty())
                        // An empty or null field list hides the matchmaking block. Otherwise an
                        // existing CustomBlockAdapter is updated in place; when there is none yet,
                        // one is created whose link clicks go to openLink.
                        if (!items.isNullOrEmpty()) {
                            (binding.customFieldsList.adapter as? CustomBlockAdapter)?.update(items)
                                ?: run { binding.customFieldsList.adapter = CustomBlockAdapter(items) { openLink(it) } }
                        }
                    }
                }
                launch {
                    viewModel.tagsExpandState.collect {
                        // None hides the toggle; Expanded shows the up chevron, and Collapsed
                        // shows the down one.
                        binding.tagsExpandBtn.setHidden(it == TagsExpandState.None)
                        binding.tagsExpandBtn.setText(
                            if (it == TagsExpandState.Expanded) R.string.icon_chevron_up else R.string.icon_chevron_down
                        )
                    }
                }
            }
        }

        // Read once, at creation. A null exhibitorId embeds no products list and hides its block.
        val exhibitorId = viewModel.favoriteObject.value.exhibitorId
        if (exhibitorId == null) {
            binding.productsWrap.setHidden(true)
        } else if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.products_list,
                    ProductsListFragment.newInstance(exhibitor = exhibitorId, embedded = true),
                    TAG_FRAGMENT_PRODUCTS
                )
                .commit()
        }
    }

    /**
     * Shows the exhibitor's header: logo, name, location, stands and the favourite state.
     */
    fun fillExhibitorViews(account: Account, showPlaceholders: Boolean) {
        with(binding) {
            // The image frame shows only when placeholders are wanted; the image view gets the
            // same flag and a callback holding the binding.
            imageWrap.setHidden(!showPlaceholders)
            exhibitorImage.setImageSource(account, showPlaceholders, ImageLoadedCallback(binding))
            exhibitorTitle.setHtml(account.title)
            locations.setHtml(account.location)
            // No stands hides the stand row. A tapped stand with a non-negative id opens the floor
            // plan at that stand for this exhibitor.
            standsFlexBoxView.setHidden(account.standTitleMap.isEmpty())
            standsFlexBoxView.inflateStands(layoutInflater, account.standTitleMap) { standId, floorId, standName, floorName ->
                if (standId >= 0) {
                    FloorplanHelper.openFloorPlan(
                        this@ExhibitorProfileActivity,
                        AppDelegate.instance.config?.floorPlanConfig?.mapsPeople?.apiKey,
                        account.exhibitor,
                        standId,
                        floorId,
                        standName,
                        floorName
                    )
                }
            }
            // The tags block is hidden when the exhibitor has no tags or no exhibitor data.
            tagsWrap.setHidden(account.exhibitor?.tags.isNullOrEmpty())
            tagsFlexbox.viewTreeObserver.addOnGlobalLayoutListener(TagsLayoutListener(binding, this@ExhibitorProfileActivity))
            // The star reflects both the favourite flag and the account's progressUpdate.
            starButtonGroup.changeState(account.isFavorite, account.progressUpdate)
        }
    }

    override fun updateVisibleActionButtons(
        account: UserAccount?,
        config: Config?,
        excludedFromContacting: List<Long>,
        entity: Account?,
    ) {
        val permissions = config?.userPermissions
        // An excluded entity skips the permission checks below, so it can still get both buttons
        // while the other conditions hold.
        val isExcluded = entity != null && excludedFromContacting.contains(entity.id)
        val isOwn = entity != null && account?.id == entity.id
        // Messaging needs a user account, an entity other than the user's own, messaging enabled
        // in the config, and either exclusion or permission; e.g. with no account both buttons
        // hide.
        val enableMessage = account != null && !isOwn && config?.isEnableMessaging == true &&
            entity != null && (isExcluded || entity.isEnableSendMessage(permissions))
        // A meeting also needs the user's own exhibitor to differ from this one; a user with no
        // exhibitor passes that check.
        val enableMeeting = account != null && !isOwn && entity != null &&
            (account.exhibitor?.id == null || account.exhibitor?.id != entity.exhibitorId) &&
            (isExcluded || entity.isEnableMeeting(permissions))
        with(binding) {
            messageBtnContainer.setHidden(!enableMessage)
            meetingBtnContainer.setHidden(!enableMeeting)
            // The star needs a user account and connections enabled; a null config hides it.
            starButtonGroup.setHidden(account == null || config?.isEnableConnection != true)
        }
    }

    override fun onStar(view: View) {
        viewModel.changeFavorite()
    }

    override fun onMessage(view: View) {
        // A chat opened from a chat goes back to it.
        if (viewModel.fromChat) finish() else startChatAccount(viewModel.favoriteObject.value)
    }

    override fun onMeeting(view: View) {
        startMeetingWizard(viewModel.favoriteObject.value)
    }

    override fun onDescriptionExpand(view: View) {
        binding.descriptionText.toggle()
    }

    override fun onMatchmakingExpand(view: View) {
        viewModel.customBlockManager.updateInfoExpand()
    }

    override fun onTagsExpand(view: View) {
        viewModel.toggleTagsExpanded()
    }

    /**
     * Only the embedded products list counts. A null count keeps the spinner shown, and zero hides
     * the products block; e.g. a count of 3 hides the spinner and shows the block.
     */
    override fun updateItemsCount(fragment: String, count: Int?) {
        if (fragment == ProductsListFragment::class.java.canonicalName) {
            binding.productsProgressBar.setHidden(count != null)
            binding.productsWrap.setHidden(count == 0)
        }
    }

    private fun openLink(link: String) {
        // Hands the link to whatever app handles ACTION_VIEW for its URI.
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up finishes this activity rather than navigating to a parent screen.
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        private val TAG = ExhibitorProfileActivity::class.java.simpleName
        /**
         * Intent extra keys read back by ExhibitorProfileViewModel.ViewModelFactory; TAG_EXHIBITOR
         * is required there, and the others are optional.
         */
        val TAG_EXHIBITOR = "$TAG.exhibitor"
        val TAG_FROM_PRODUCT = "$TAG.from.product"
        val TAG_FROM_BRAND = "$TAG.from.brand"
        val TAG_FROM_CHAT = "$TAG.from.chat"
        val TAG_DEEPLINK_CONTENT = "$TAG.deeplink.content"
        private val TAG_FRAGMENT_PRODUCTS = "$TAG.fragment.products"

        /**
         * The extras are written by a ShowExhibitorProfileIntent applied to the new intent.
         */
        fun startIntent(
            context: Context,
            exhibitor: Account?,
            fromProduct: Long? = null,
            fromBrand: Long? = null,
            fromChat: Boolean = false,
            deepLinkContent: DeepLinkTarget? = null,
        ) = Intent(context, ExhibitorProfileActivity::class.java)
            .apply(ShowExhibitorProfileIntent(exhibitor, fromProduct, fromBrand, fromChat, deepLinkContent))

        fun showExhibitorProfile(
            activity: Activity,
            accountWrapper: Account,
            fromProduct: Long? = null,
            fromBrand: Long? = null,
            fromChat: Boolean = false,
            deepLinkContent: DeepLinkTarget? = null,
        ) {
            // The view analytic goes out before the activity starts, with the account id as the
            // object id.
            AppDelegate.instance.sendAnalytics(
                AnalyticSourceData(AnalyticAction.View, AnalyticObjectType.Exhibitor, accountWrapper.id.toString())
            )
            activity.startActivity(
                startIntent(activity, accountWrapper, fromProduct, fromBrand, fromChat, deepLinkContent)
            )
        }

        /** Opens the profile of the exhibitor whose account has this id; onError when none is stored. */
        fun showExhibitorProfileByAccountId(activity: Activity, id: Long, onError: (() -> Unit)? = null) {
            // The activity is held weakly so the lookup coroutine does not keep it alive; the
            // coroutine runs on the main dispatcher in a scope of its own.
            val weakActivity = weak(activity)
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                loadExhibitorProfileByAccountId(id, weakActivity, onError)
            }
        }

        /** Opens the profile of the exhibitor with this slug; onError when none is stored. */
        fun showExhibitorProfileBySlug(activity: Activity, slug: String, onError: (() -> Unit)? = null) {
            // Same as the account-id lookup, keyed by slug instead.
            val weakActivity = weak(activity)
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                loadExhibitorProfileBySlug(slug, weakActivity, onError)
            }
        }

        /**
         * Without this name, the extension would have the same JVM signature as the static
         * showExhibitorProfile with the same parameters.
         */
        @JvmName("showExhibitorProfileFrom")
        fun Activity.showExhibitorProfile(
            accountWrapper: Account,
            fromProduct: Long? = null,
            fromBrand: Long? = null,
            fromChat: Boolean = false,
            deepLinkContent: DeepLinkTarget? = null,
        ) = showExhibitorProfile(this, accountWrapper, fromProduct, fromBrand, fromChat, deepLinkContent)
    }
}
