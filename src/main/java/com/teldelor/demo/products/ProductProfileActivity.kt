/*
 * Shows one product's profile. The view model comes from ProductProfileViewModel.ViewModelFactory
 * and supplies the product, the exhibitor that shows it, the favourite state, the custom fields
 * and the category expand state. The activity draws these while STARTED. The star buttons and the
 * expand text only forward to the view model. The video fragment is added only on first creation.
 * The companion builds the intent extras and sends a View analytic before it starts the screen.
 */
package com.teldelor.demo.products

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityProductPrBinding
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.filterable.CustomFieldsAdapter
import com.teldelor.demo.fragments.video.VideoEmbedFragment
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.launch

/**
 * A product's profile: image, title, description, custom fields, video and the exhibitor that
 * shows it; the big star marks the product favourite.
 */
class ProductProfileActivity : BaseProfileActivity<ProductDbModel>() {

    /**
     * Sent as timing analytics by BaseProfileActivity on every resume.
     */
    override val timingAnalyticName: String
        get() = "profile_product"

    private val binding by activityBinding<ActivityProductPrBinding>(R.layout.activity_product_pr)

    /**
     * The factory is handed this activity and makes the view model once, starting its requests.
     */
    override val viewModel: ProductProfileViewModel by profileViewModels {
        ProductProfileViewModel.ViewModelFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.customInfoListView.layoutManager = LinearLayoutManager(this)

        binding.bigButtonIncluded.starButton.setOnSingleClickListener {
            viewModel.changeFavorite()
        }
        binding.exhibitorCellView.threeButtonsIncluded.starButton.setOnSingleClickListener {
            viewModel.changeExhibitorFavorite()
        }
        binding.expandText.setOnSingleClickListener {
            viewModel.toggleExpandedState()
        }

        // The exhibitor row is hidden when there is no exhibitor. Otherwise its image, name,
        // location and star are refreshed each time the value changes.
        viewModel.exhibitor.observe(this) { account ->
            binding.exhibitorWrap.setHidden(account == null)
            account ?: return@observe
            with(binding.exhibitorCellView) {
                image.setImageSource(account, AppDelegate.instance.config?.showImagePlaceholders ?: true)
                name.setHtml(account.title)
                secondField.setHtml(account.location)
                threeButtonsIncluded.starButtonWrap.changeState(account.isFavorite, account.progressUpdate)
                // The product id is passed as fromProduct so the exhibitor screen receives which
                // product it was opened from.
                wrapper.setOnSingleClickListener {
                    // Back to the exhibitor this profile was opened from, rather than a second copy.
                    if (account.exhibitorId == viewModel.fromExhibitor) finish()
                    else ExhibitorProfileActivity.showExhibitorProfile(this@ProductProfileActivity, account, fromProduct = viewModel.product.id)
                }
            }
        }

        // The product's video: its embed code plays in the embed player, at the embed's size.
        val product = viewModel.product.product
        // Hidden when the product has no embed code.
        binding.videoContainer.setHidden(product.videoEmbed == null)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second player. The width and height are null when the product has no
        // dimension.
        if (product.videoEmbed != null && savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.video_fragment_container, VideoEmbedFragment::class.java, bundleOf(
                VideoEmbedFragment.EMBED_STRING to product.videoEmbed,
                VideoEmbedFragment.EMBED_WIDTH to product.embedVideoDimension?.width,
                VideoEmbedFragment.EMBED_HEIGHT to product.embedVideoDimension?.height,
            )).commit()
        }

        // Three collectors run side by side. All are cancelled on STOPPED and restarted on
        // STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.favoriteObject.collect { fillViews(it) } }
                launch {
                    // The block is hidden for null or empty fields. The existing adapter is
                    // updated, and one is created only the first time.
                    viewModel.customFields.collect { fields ->
                        binding.customInfoWrapView.setHidden(fields.isNullOrEmpty())
                        if (!fields.isNullOrEmpty()) {
                            (binding.customInfoListView.adapter as? CustomFieldsAdapter)?.update(fields)
                                ?: run { binding.customInfoListView.adapter = CustomFieldsAdapter(fields) }
                        }
                    }
                }
                launch { viewModel.categoriesExpandedState.collect(binding.categoriesContainer::handleExpandedState) }
            }
        }
    }

    /**
     * Placeholders default to shown when there is no config. The description block is hidden when
     * the description is empty, and the text becomes "" when it is null.
     */
    private fun fillViews(model: ProductDbModel) {
        with(binding) {
            productImage.showImageForUrl(
                url = model.product.logo,
                showPlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true,
                signature = model.product.signature,
            )
            productTitle.setHtml(model.product.title)
            descriptionWrap.setHidden(model.product.description.isNullOrEmpty())
            productDescription.setText(model.product.description.orEmpty())
            bigButtonIncluded.starButtonWrap.changeState(model.isFavorite, model.progressUpdate)
        }
    }

    /**
     * The toolbar's up arrow closes this screen rather than navigating up.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        private val TAG = ProductProfileActivity::class.java.simpleName
        val TAG_PRODUCT = "$TAG.product"
        val TAG_FROM_EXHIBITOR = "$TAG.from.exhibitor"
        val TAG_FROM_BRAND = "$TAG.from.brand"
        val TAG_DEEPLINK_CONTENT = "$TAG.deeplink.content"

        /**
         * Puts is_hierarchy as true together with the product, the optional source exhibitor,
         * brand and deep link under this class's keys.
         */
        fun startIntent(
            context: Context,
            product: ProductDbModel,
            fromExhibitor: Long? = null,
            fromBrand: Long? = null,
            deepLinked: DeepLinkTarget? = null,
        ) = Intent(context, ProductProfileActivity::class.java).apply {
            putExtra("is_hierarchy", true)
            putExtra(TAG_PRODUCT, product)
            putExtra(TAG_FROM_EXHIBITOR, fromExhibitor)
            putExtra(TAG_FROM_BRAND, fromBrand)
            putExtra(TAG_DEEPLINK_CONTENT, deepLinked)
        }

        /**
         * The View analytic carries the product id as text and is sent before the activity starts.
         */
        fun showProductProfile(
            activity: Activity,
            product: ProductDbModel,
            fromExhibitor: Long? = null,
            fromBrand: Long? = null,
            deepLinked: DeepLinkTarget? = null,
        ) {
            AppDelegate.instance.sendAnalytics(
                AnalyticSourceData(AnalyticAction.View, AnalyticObjectType.Product, product.id.toString())
            )
            activity.startActivity(startIntent(activity, product, fromExhibitor, fromBrand, deepLinked))
        }
    }
}
