/*
 * Shows one brand's profile: its image, categories, HTML description and favorite star, the
 * exhibitor that presents it, and an embedded product list. The view model drives the screen: each
 * emission of the favoriteObject flow re-renders the brand through fillViews, and each value of
 * the exhibitor LiveData re-renders the exhibitor cell through fillExhibitor. Clicks go back to
 * the view model (changeFavorite, changeExhibitorFavorite, toggleExpandedState), which then emits
 * new state. Hooks from the base profile activity recolor the views, decide which action buttons
 * appear, and show or hide the product section from the list's item count. The companion builds
 * the launch intent and sends a View analytic event before starting the screen.
 */
package com.teldelor.demo.brand

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityBrandProfileBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity.Companion.showExhibitorProfile
import com.teldelor.demo.filterable.EntityListInteractionListener
import com.teldelor.demo.floorplan.FloorplanHelper
import com.teldelor.demo.interfaces.DrawerControllerEnableMenuInterface
import com.teldelor.demo.interfaces.ShowInfoInterface
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChatAccount
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.products.ProductsListFragment
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.inflateStands
import com.teldelor.demo.ui.updateCategoriesColorsV2
import com.teldelor.demo.ui.updateStandsColors
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.weak
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Also acts as the data-binding handler (onExpand), the snackbar sink for child fragments
 * (showInfo) and the listener that receives item counts from the embedded ProductsListFragment.
 */
class BrandProfileActivity :
    BaseProfileActivity<BrandDbModel>(),
    DrawerControllerEnableMenuInterface,
    ShowInfoInterface,
    BrandProfileHandler,
    EntityListInteractionListener {

    override val timingAnalyticName: String
        get() = "profile_brand"

    /**
     * Inflated from activity_brand_profile; every view access in this class goes through this
     * binding.
     */
    private val binding by activityBinding<ActivityBrandProfileBinding>(R.layout.activity_brand_profile)

    /**
     * Built through profileViewModels with a factory that receives this activity; favoriteObject,
     * exhibitor, fromExhibitor, fromProduct and categoriesExpandedState all come from it.
     */
    override val viewModel: BrandProfileViewModel by profileViewModels {
        BrandProfileViewModel.ViewModelFactory(this)
    }

    /**
     * Runs on every exhibitor emission, so it sets every view, listener and button state again
     * each time; a null account hides the whole exhibitor section.
     */
    private fun fillExhibitor(account: Account?, showPlaceholders: Boolean) {
        when (account) {
            null -> binding.exhibitorWrap.gone()
            else -> with(binding.exhibitorWrap) {
                visible()
                with(binding.exhibitorCellView) {
                    // With placeholders enabled the logo area is visible at once; otherwise it
                    // stays gone until the image callback below reports a non-null result. For
                    // example, with showPlaceholders false and no logo loaded, the container never
                    // appears.
                    logoContainer.visibility = if (showPlaceholders) View.VISIBLE else View.GONE
                    image.setImageSource(
                        accountWrapper = account,
                        showPlaceholder = showPlaceholders,
                    ) {
                        if (it != null) {
                            logoContainer.visibility = View.VISIBLE
                        }
                    }
                    // These two icons in the shared cell layout are always hidden on this screen.
                    personCheckedIcon.gone()
                    microphoneIcon.gone()
                    // Tapping the cell goes through onExhibitorDetail, which may close this screen
                    // instead of opening a new one.
                    wrapper.setOnSingleClickListener {
                        onExhibitorDetail(account)
                    }
                    name.setHtml(account.title)
                    secondField.setHtml(account.location)
                    // The stands row is hidden when the account has no stand titles, for example
                    // an empty map.
                    standsFlexBoxView.setHidden(account.standTitleMap.isEmpty())

                    standsFlexBoxView.inflateStands(
                        layoutInflater = layoutInflater,
                        standTitle = account.standTitleMap,
                        onClickAction = { standId, floorId, standName, floorName ->
                            if (standId >= 0) {
                                FloorplanHelper.openFloorPlan(
                                    this@BrandProfileActivity,
                                    AppDelegate.getInstance().config?.floorPlanConfig?.mapsPeople?.apiKey,
                                    account.exhibitor,
                                    standId,
                                    floorId,
                                    standName,
                                    floorName
                                )
                            }
                        }
                    )

                    threeButtonsIncluded.starButtonWrap.changeState(
                        isFavorite = account.isFavorite,
                        progressUpdate = account.progressUpdate
                    )
                    threeButtonsIncluded.starButton.isEnabled = !account.progressUpdate
                }
            }
        }
    }

    /**
     * Re-renders the brand part of the screen from one BrandDbModel; it is called for every
     * favoriteObject emission.
     */
    private fun fillViews(model: BrandDbModel, showPlaceholders: Boolean) {
        with(binding) {
            brandImage.showImageForUrl(
                url = model.brand.image,
                showPlaceholders = showPlaceholders,
                signature = model.brand.signature,
            )
            // The categories section is hidden when the list is null or empty.
            categoriesWrap.setHidden(model.categories.isNullOrEmpty())
            categoriesContainer.updateCategories(
                list = model.categories,
                textColor = ColorManager.color4,
                bgColor = ColorUtils.setAlphaComponent(ColorManager.color2, 51),
                inflater = layoutInflater,
                clickedListener = viewModel::updateExpandedState,
            )
            brandTitle.setHtml(model.brand.name)
            // The expand button starts hidden. checkExpandable's callback then sets it, hiding it
            // whenever the callback passes true.
            expandBtn.setHidden(true)
            descriptionText.setHtml(model.brand.info, supportImages = true)
            descriptionText.checkExpandable {
                expandBtn.setHidden(it)
            }
            // The description block is hidden when the brand info is null or empty.
            descriptionWrap.setHidden(model.brand.info.isNullOrEmpty())
            bigButtonIncluded.starButtonWrap.changeState(
                isFavorite = model.isFavorite,
                progressUpdate = model.progressUpdate
            )
        }
    }

    private fun onExhibitorDetail(account: Account) {
        // If this exhibitor is the one the screen was opened from, finishing returns to it instead
        // of stacking another copy of its profile. Otherwise its profile opens with this brand's
        // id passed as fromBrand.
        if (account.exhibitor?.exhibitor?.id == viewModel.fromExhibitor) {
            finish()
        } else {
            showExhibitorProfile(
                accountWrapper = account,
                fromBrand = viewModel.favoriteObject.value.id,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets click expressions in the layout reach BrandProfileHandler methods such as onExpand.
        binding.handler = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.exhibitorCellView.logoContainer.setRadius(resources.getDimension(R.dimen.exhibitor_corner_radius))

        // Each emission re-renders the brand and reads showImagePlaceholders again; a missing
        // config defaults to showing placeholders.
        lifecycleScope.launchWhenStarted {
            viewModel.favoriteObject
                .onEach {
                    val showPlaceholders = AppDelegate.getInstance().config?.showImagePlaceholders ?: true
                    fillViews(it, showPlaceholders)
                }
                .launchIn(this)
        }

        // Observed with the activity as owner; every value, null included, is passed to
        // fillExhibitor.
        viewModel.exhibitor.observe(this) {
            val showPlaceholders = AppDelegate.getInstance().config?.showImagePlaceholders ?: true
            fillExhibitor(it, showPlaceholders)
        }

        binding.bigButtonIncluded.starButton.setOnSingleClickListener {
            viewModel.changeFavorite()
        }
        binding.exhibitorCellView.threeButtonsIncluded.starButton.setOnSingleClickListener {
            // Disabled before the request is sent; fillExhibitor enables it again once the account
            // arrives with progressUpdate false.
            binding.exhibitorCellView.threeButtonsIncluded.starButton.isEnabled = false
            viewModel.changeExhibitorFavorite()
        }
        binding.exhibitorCellView.threeButtonsIncluded.messageButton.setOnSingleClickListener {
            // Uses whatever exhibitor is loaded at click time; nothing happens if none has arrived
            // yet.
            val account = viewModel.exhibitor.value
            if (account != null) {
                startChatAccount(
                    account = account,
                )
            }
        }
        binding.expandText.setOnSingleClickListener {
            viewModel.toggleExpandedState()
        }
        lifecycleScope.launch {
            // repeatOnLifecycle starts both collections each time the activity reaches STARTED and
            // cancels them when it stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.favoriteObject
                    .onEach {
                        val showPlaceholders = AppDelegate.getInstance().config?.showImagePlaceholders ?: true
                        fillViews(it, showPlaceholders)
                    }
                    .launchIn(this)
                viewModel.categoriesExpandedState
                    .onEach(binding.categoriesContainer::handleExpandedState)
                    .launchIn(this)
            }
        }

        // The product fragment is added only on first creation; after recreation the
        // FragmentManager restores it under TAG_FRAGMENT_PRODUCTS. It receives the current brand
        // id and fromProduct.
        if (savedInstanceState === null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.products_list,
                    ProductsListFragment.newInstance(
                        null,
                        viewModel.favoriteObject.value.id,
                        viewModel.fromProduct,
                        true,
                    ),
                    TAG_FRAGMENT_PRODUCTS
                )
                .commit()
        }
    }

    /**
     * Called through the binding handler; it collapses or expands the description text.
     */
    override fun onExpand(view: View) {
        binding.descriptionText.toggle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Screens opened through startIntent carry is_hierarchy true, so Up acts like
                // Back. Without that extra, Up selects the brands menu entry in MainActivity.
                if (intent.getBooleanExtra("is_hierarchy", false)) {
                    onBackPressed()
                } else {
                    MainActivity.selectMenu(
                        this,
                        AppDelegate.getInstance().config?.appMenuBrands,
                    )
                }
                // Home is always reported as handled, whichever branch ran.
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows a long snackbar on the content view; an Error type gets a red background, and other
     * types keep the default look.
     */
    override fun showInfo(fragment: Fragment, type: ShowInfoInterface.InfoType, message: String) {
        val snackbar = Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG)
        when (type) {
            ShowInfoInterface.InfoType.Error -> snackbar.view.setBackgroundColor(Color.RED)
            else -> Unit
        }
        snackbar.show()
    }

    /**
     * Same as the overload above, but the message is a string resource id.
     */
    override fun showInfo(fragment: Fragment, type: ShowInfoInterface.InfoType, message: Int) {
        val snackbar = Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG)
        when (type) {
            ShowInfoInterface.InfoType.Error -> snackbar.view.setBackgroundColor(Color.RED)
            else -> Unit
        }
        snackbar.show()
    }

    /**
     * Applies ColorManager colors on top of the base class's. The exhibitor star uses brand1 with
     * a light gray pressed state, while the big brand star uses color6 and color2.
     */
    override fun updateColors() {
        super.updateColors()
        with(binding) {
            descriptionTitle.setTextColor(ColorManager.color4)
            productsTitle.setTextColor(ColorManager.color4)
            exhibitorsTitle.setTextColor(ColorManager.color4)

            exhibitorCellView.name.setTextColor(ColorManager.color4)
            exhibitorCellView.secondField.setTextColor(ColorManager.color4)
            exhibitorCellView.threeButtonsIncluded.messageButton.setTextColor(ColorManager.color1)
            exhibitorCellView.threeButtonsIncluded.meetingButton.setTextColor(ColorManager.color1)
            exhibitorCellView.threeButtonsIncluded.starButtonWrap.setColors(
                backgroundColorStarred = ColorManager.brand1,
                backgroundColorStarredPressed = ColorManager.brand1,
                iconColorStarred = Color.WHITE,
                backgroundColorNotStarred = ColorManager.brand1,
                backgroundColorNotStarredPressed = Color.LTGRAY,
            )
            exhibitorCellView.standsFlexBoxView.updateStandsColors()

            productsProgressBar.apply {
                // SRC_IN tints only the opaque pixels of the spinner drawable with color1.
                indeterminateDrawable?.colorFilter = PorterDuffColorFilter(ColorManager.color1, PorterDuff.Mode.SRC_IN)
            }

            brandTitle.setTextColor(ColorManager.color4)
            descriptionText.setTextColor(ColorManager.color4)
            categories.updateCategoriesColorsV2(
                textColor = ColorManager.color4,
                backgroundColor = ColorUtils.setAlphaComponent(ColorManager.color2, 51),
            )

            bigButtonIncluded.starButtonWrap.setColors(
                backgroundColorStarred = ColorManager.color6,
                backgroundColorStarredPressed = ColorManager.color6,
                iconColorStarred = ColorManager.color2,
                backgroundColorNotStarred = ColorManager.color2,
                backgroundColorNotStarredPressed = ColorManager.brand1,
            )
        }
    }

    override fun hideOptionsMenu(): Boolean = false

    /**
     * Only counts from ProductsListFragment, matched by canonical class name, are acted on. A null
     * count keeps the progress bar and products section visible, 0 hides both, and 5 hides only
     * the progress bar.
     */
    override fun updateItemsCount(fragment: String, count: Int?) {
        if (fragment == ProductsListFragment::class.java.canonicalName) {
            binding.productsProgressBar.apply {
                setHidden(count != null)
            }
            binding.productsWrap.apply {
                setHidden(count != null && count == 0)
            }
        }
    }

    override fun updateVisibleActionButtons(
        account: UserAccount?,
        config: Config?,
        excludedFromContacting: List<Long>,
        entity: BrandDbModel?,
    ) {
        // Connection and messaging each need a signed-in account, a config, and the matching
        // config flag.
        val isEnableConnection = account != null && config != null && config.isEnableConnection
        val isEnableMessaging = account != null && config != null && config.isEnableMessaging
        val userPermissions = config?.userPermissions

        with(binding) {
            // The 88dp bottom padding uses the same condition as the big star button on the next
            // line.
            wrapper.setPadding(0, 0, 0, (if (isEnableConnection) 88.dpToPx else 0))
            bigButtonIncluded.starButtonWrap.visibility = if (isEnableConnection) View.VISIBLE else View.GONE
            // Falls back to -1 when the entity or its exhibitor is missing.
            val exhibitorId = entity?.exhibitor?.id ?: -1
            // Exhibitors from the excluded list skip the permission checks below
            val isExcluded = excludedFromContacting.contains(exhibitorId)
            // Messaging must be enabled, and then either the exhibitor is excluded or its
            // container passes the permission check. With no container the button shows only for
            // an excluded exhibitor. For example, with messaging on and exhibitor 42 in the list,
            // it shows without any permission check.
            val isEnableSendMessage = isEnableMessaging && (isExcluded || entity?.exhibitorContainer?.let {
                it.isEnableSendMessage(userPermissions)
            } ?: false)
            // No meeting button on the profile of the user's own exhibitor
            val accountExhibitorId = account?.exhibitor?.id
            // Meeting does not depend on the connection or messaging flags. It is off when the
            // user's own exhibitor id equals entity.exhibitorId, and otherwise needs exclusion or
            // a passing permission check.
            val isEnableMeeting = (accountExhibitorId == null || accountExhibitorId != entity?.exhibitorId) && (isExcluded || (entity?.exhibitorContainer?.let {
                it.isEnableMeeting(userPermissions)
            } ?: false))
            // The row of icons shows when any one of the three flags is true.
            exhibitorCellView.threeButtonsIncluded.iconsContextWrap.visibility = if (isEnableConnection || isEnableSendMessage || isEnableMeeting) View.VISIBLE else View.GONE
            exhibitorCellView.threeButtonsIncluded.messageButton.visibility = if (isEnableSendMessage) View.VISIBLE else View.GONE
            exhibitorCellView.threeButtonsIncluded.meetingButton.visibility = if (isEnableMeeting) View.VISIBLE else View.GONE
            exhibitorCellView.threeButtonsIncluded.starButtonWrap.visibility = if (isEnableConnection) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Keys take the form "BrandProfileActivity.brand", built from the simple class name.
         */
        private val TAG = BrandProfileActivity::class.java.simpleName
        val TAG_BRAND = "$TAG.brand"
        val TAG_FROM_EXHIBITOR = "$TAG.from.exhibitor"
        val TAG_FROM_PRODUCT = "$TAG.from.product"
        private val TAG_FRAGMENT_EXHIBITORS = "$TAG.fragment.exhibitors"
        private val TAG_FRAGMENT_PRODUCTS = "$TAG.fragment.products"

        /**
         * Looks the brand up on the IO dispatcher, then opens it on Main. The scope is standalone
         * rather than tied to a lifecycle. Nothing opens if dbRepository or the brand is null, or
         * if the weak delegate yields no activity.
         */
        fun Activity.showBrandProfile(id: Long) {
            val weakActivity by weak()
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {
                    AppDelegate.getInstance().dbRepository?.brandById(id)
                }?.let {
                    weakActivity?.showBrandProfile(it)
                }
            }
        }

        fun startIntent(
            context: Context,
            brand: BrandDbModel,
            fromExhibitor: Long? = null,
            fromProduct: Long? = null,
        ) = Intent(context, BrandProfileActivity::class.java)
            .apply {
                // Always set here, which makes Up behave as Back in onOptionsItemSelected.
                putExtra("is_hierarchy", true)
                putExtra(TAG_BRAND, brand)
                putExtra(TAG_FROM_EXHIBITOR, fromExhibitor)
                putExtra(TAG_FROM_PRODUCT, fromProduct)
            }

        fun Activity.showBrandProfile(
            brand: BrandDbModel,
            fromExhibitor: Long? = null,
            fromProduct: Long? = null,
        ) {
            // A View event carrying the brand id as a string is sent before the activity starts,
            // with no options bundle.
            AppDelegate.getInstance().sendAnalytics(
                source = AnalyticSourceData(
                    action = AnalyticAction.View,
                    objectType = AnalyticObjectType.Brand,
                    objectId = brand.id.toString(),
                ),
            )
            startActivity(
                startIntent(
                    context = this,
                    brand = brand,
                    fromExhibitor = fromExhibitor,
                    fromProduct = fromProduct,
                ),
                null
            )
        }
    }
}
