/*
 * Binds a scanned-contact list row to a UserScannedMeDbModel and refreshes parts of it from
 * ScannedMePayload updates. bind picks title, position, company and exhibitor-logo data according
 * to whether the account counts as an exhibitor, then routes everything through handlePayload.
 * handlePayload updates only the views whose payload fields are non-null, so a partial payload
 * leaves the other views as they are. Colours come from ColorManager in updateColors, and the logo
 * stroke colour is resolved once per holder.
 */
package com.teldelor.demo.barcode.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ScannedMeListItemBinding
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.ImageExhibitorInfoHelper
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.inflateList
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import com.google.android.material.card.MaterialCardView
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ScannedMeViewHolder(
        private val binding: ScannedMeListItemBinding,
        private val showPlaceholder: Boolean,
        private val formatter: DateTimeFormatter,
        private val formatterWithYear: DateTimeFormatter,
        onDetail: (Int, List<View>?) -> Any?,
        onFavorite: (Int) -> Unit,
        private val showLogoInScanList: Boolean,
        private val showCategoryInScanList: Boolean,
    ) : FilterableViewHolder<UserScannedMeDbModel>(
    binding.root,
    onDetail,
    onFavorite
) {
    companion object {
        private val TAG = ScannedMeViewHolder::class.java.simpleName
    }

    /**
     * Recomputed on every bind; true only when the visitor category exists and its
     * disableFrontList flag is true.
     */
    var isCategoryDisable = false

    override val imageView: CacheableExternalImage
        get() = binding.image
    override val imageViewContainer: View
        get() = binding.imageWrap
    /**
     * Read from resources on each access rather than cached.
     */
    override val personRadius: Float
        get() = itemView.context.resources.getDimension(R.dimen.logo_list_radius)
    override val logoContainer: MaterialCardView
        get() = binding.logoContainer
    override val microphoneIconView: View
        get() = binding.microphoneIcon
    override val clickableView: View
        get() = binding.container

    /**
     * Resolved on first use and reused for every later logo load in this holder.
     */
    private val strokeColor by lazy {
        ContextCompat.getColor(binding.root.context, R.color.logo_stroke)
    }

    /**
     * The superclass handles the shared fields first. Payloads of any other type get only that
     * base handling.
     */
    override fun handlePayload(payload: Payload) {
        super.handlePayload(payload)
        (payload as? ScannedMePayload)?.let { scannedMePayload ->
            scannedMePayload.title?.let {
                binding.title.setHtml(it)
            }
            scannedMePayload.position?.let {
                binding.position.setHtml(it)
            }
            scannedMePayload.company?.let {
                binding.company.setHtml(it)
            }

            scannedMePayload.time?.let {
                // Uses the shorter formatter for scans from the current year and adds the year
                // otherwise. For example, during 2024 a scan from 2023 is formatted with
                // formatterWithYear.
                binding.badgeTime.text = if (ZonedDateTime.now().year == it.year) {
                    formatter.format(it)
                } else {
                    formatterWithYear.format(it)
                }
            }

            scannedMePayload.imageExhibitorInfo?.let {
                if (it.imageInfo != null && showLogoInScanList) {
                    binding.exhibitorImgContainer.visible()
                    // The stroke stays transparent until an image actually loads, then the
                    // callback switches it to strokeColor.
                    binding.exhibitorImgContainer.setStrokeColor(Color.TRANSPARENT)
                    // With no tag on the image view, the container stays visible only when a
                    // placeholder is wanted.
                    if (binding.exhibitorImg.tag == null) {
                        binding.exhibitorImgContainer.isVisible = it.showPlaceholder
                    }
                    binding.exhibitorImg.setImageSource(it.imageInfo, it.showPlaceholder) { drawable ->
                        if (drawable != null) {
                            binding.exhibitorImgContainer.visible()
                            binding.exhibitorImgContainer.setStrokeColor(strokeColor)
                        }
                    }
                } else {
                    // Hidden when there is no image info or the logo is turned off for scan lists.
                    binding.exhibitorImgContainer.gone()
                }
            }

            scannedMePayload.roles?.let {
                // Roles that yield no text are dropped, so the row is hidden when none remain,
                // even if roles were present.
                val roles = it.mapNotNull { role ->
                    role.getText(binding.root.context)
                }.toList()
                binding.accountRoles.isVisible = roles.isNotEmpty() && showCategoryInScanList
                val layoutInflater = LayoutInflater.from(binding.root.context)
                // The list is inflated even when the container is hidden, so its content is ready
                // if visibility changes.
                binding.accountRoles.inflateList(layoutInflater, roles, true)
            }
        }
    }

    override fun updateColors() {
        // Applies the current ColorManager values to the row's text views after the base colours.
        super.updateColors()
        binding.title.setTextColor(ColorManager.color4)
        binding.position.setTextColor(ColorManager.color5)
        binding.company.setTextColor(ColorManager.color4)
        binding.badgeTime.setTextColor(ColorManager.color4)
    }

    override fun bind(item: UserScannedMeDbModel) {
        super.bind(item)
        // Hides the divider on the last row. For example, with 5 items the row at position 4 has
        // no divider. Without an adapter the comparison is against 0, so the row at position 0
        // hides it.
        binding.divider.isVisible = bindingAdapterPosition != (bindingAdapter?.let { it.itemCount - 1 } ?: 0)

        isCategoryDisable = item.account.visitorCategory?.disableFrontList == true

        // A null object type or a null exhibitor flag counts as an exhibitor, just like true. This
        // branch shows location instead of position, leaves company empty and passes no exhibitor
        // logo.
        if (item.account.analyticElementObjectTypes?.exhibitor != false) {
            handlePayload(
                ScannedMePayload(
                    colorChanged = true,
                    title = item.account.title,
                    position = item.account.location.orEmpty(),
                    company = "",
                    time = item.scan.time,
                    imageInfoHelper = ImageInfoHelper(item, showPlaceholder),
                    exhibitorImageInfo = ImageExhibitorInfoHelper(null, false),
                    roles = item.account.allAccountRoles,
                )
            )
        } else {
            // Only an explicit false exhibitor flag reaches this branch, which uses the account's
            // position and company and the linked exhibitor's logo.
            handlePayload(
                ScannedMePayload(
                    colorChanged = true,
                    title = item.account.title,
                    position = item.account.account.position.orEmpty(),
                    company = item.account.account.company.orEmpty(),
                    time = item.scan.time,
                    imageInfoHelper = ImageInfoHelper(item, showPlaceholder),
                    exhibitorImageInfo = ImageExhibitorInfoHelper(item.account.exhibitor?.exhibitor, showPlaceholder),
                    roles = item.account.allAccountRoles,
                )
            )
        }
    }

    override fun onDetailAction(payload: Any?) {
    }

}
