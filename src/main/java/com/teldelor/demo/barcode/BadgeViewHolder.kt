/*
 * Shows one scanned badge as a list row. bind() builds a ScannedPayload from a ScanAccountDbModel
 * and passes it to handlePayload(), which first runs the base handling. It then updates only the
 * views whose payload field is non-null. The constructor flags decide whether the star rating, the
 * exhibitor logo and the role list may appear. updateColors() applies the ColorManager text colors
 * on top of the base colors.
 */
package com.teldelor.demo.barcode

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.teldelor.demo.R
import com.teldelor.demo.databinding.BadgeListItemBinding
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.ImageExhibitorInfoHelper
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.inflateList
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import com.google.android.material.card.MaterialCardView
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * showStarContainer only sets the first visibility of the star row; any later payload with a hot
 * value overrides it from the rating.
 */
class BadgeViewHolder(
    private val binding: BadgeListItemBinding,
    showStarContainer: Boolean,
    private val showPlaceholder: Boolean,
    private val formatter : DateTimeFormatter,
    private val formatterWithYear: DateTimeFormatter,
    onDetail: (Int, List<View>?) -> Any?,
    onFavorite: (Int) -> Unit,
    private val showLogoInScanList: Boolean,
    private val showCategoryInScanList: Boolean
) : FilterableViewHolder<ScanAccountDbModel>(binding.root, onDetail, onFavorite) {

    companion object {
        private val TAG = BadgeViewHolder::class.java.simpleName
    }

    /**
     * Resolved on first use from the row's context. It is applied to the exhibitor logo border
     * only after an image has loaded.
     */
    private val strokeColor: Int by lazy {
        ContextCompat.getColor(binding.root.context, R.color.logo_stroke)
    }

    override val imageView: CacheableExternalImage
        get() = binding.personLogo
    override val clickableView: View
        get() = binding.container
    override val imageViewContainer: View
        get() = binding.imageWrap
    override val logoContainer: MaterialCardView
        get() = binding.logoContainer
    override val microphoneIconView: View
        get() = binding.microphoneIcon

    init {
        binding.starContainer.visibility = if (showStarContainer) View.VISIBLE else View.GONE
    }

    /**
     * Recomputed on every bind. It stays false when the account or its visitor category is
     * missing.
     */
    var isCategoryDisable: Boolean = false

    override fun handlePayload(payload: Payload) {
        super.handlePayload(payload)
        // Payloads of any other type stop after the base class has handled them.
        val scannedPayload = payload as? ScannedPayload ?: return

        // A null field leaves its view as it is, so a partial payload updates only the fields it
        // carries.
        scannedPayload.title?.run {
            binding.title.setHtml(this)
        }
        scannedPayload.position?.run {
            binding.position.setHtml(this)
        }
        scannedPayload.company?.run {
            binding.company.setHtml(this)
        }

        // rating: one activated star per point
        scannedPayload.hot?.run {
            // Each star is activated when the rating passes its index. For example, 3 activates
            // stars one to three and hides nothing, while 0 or less hides the whole container.
            val value = this.toInt()
            binding.starContainer.visibility = if (value > 0) View.VISIBLE else View.GONE
            binding.star01.isActivated = value > 0
            binding.star02.isActivated = value > 1
            binding.star03.isActivated = value > 2
            binding.star04.isActivated = value > 3
            binding.star05.isActivated = value > 4
        }

        scannedPayload.progress?.run {
            binding.progress.visibility = if (this) View.VISIBLE else View.GONE
        }

        scannedPayload.time?.run {
            // The system's current year is compared with the scan time's own year. A scan from an
            // earlier year is formatted with formatterWithYear, and one from this year with the
            // shorter formatter.
            val currentYear = ZonedDateTime.now().year
            val messageYear = this.year
            binding.badgeTime.text = if (currentYear == messageYear) {
                formatter.format(this)
            } else {
                formatterWithYear.format(this)
            }
        }

        scannedPayload.imageExhibitorInfo?.run {
            // The logo border starts transparent. With no tag on the image view, the container
            // stays visible only if placeholders are shown. The load callback shows the container
            // again and adds the stroke only once a non-null result arrives.
            if (imageInfo != null && showLogoInScanList) {
                binding.exhibitorImgContainer.visible()
                binding.exhibitorImgContainer.strokeColor = Color.TRANSPARENT
                if (binding.exhibitorImg.tag == null) {
                    binding.exhibitorImgContainer.visibility =
                        if (showPlaceholder) View.VISIBLE else View.GONE
                }
                binding.exhibitorImg.setImageSource(imageInfo, showPlaceholder) {
                    if (it != null) {
                        binding.exhibitorImgContainer.visible()
                        binding.exhibitorImgContainer.strokeColor = strokeColor
                    }
                }
            } else {
                binding.exhibitorImgContainer.gone()
            }

        }

        scannedPayload.roles?.run {
            // Each role is turned into text with the row's context, and roles without text are
            // dropped. The list is always inflated, but it is only visible when it has entries and
            // categories are enabled.
            val list = map { role -> role.getText(binding.root.context) }.filterNotNull().toList()
            binding.accountRoles.visibility = if (list.isNotEmpty() && showCategoryInScanList) View.VISIBLE else View.GONE
            binding.accountRoles.inflateList(LayoutInflater.from(binding.root.context), list, true)
        }

    }

    override fun updateColors() {
        super.updateColors()
        binding.title.setTextColor(ColorManager.color4)
        binding.position.setTextColor(ColorManager.color5)
        binding.company.setTextColor(ColorManager.color4)
        binding.badgeTime.setTextColor(ColorManager.color4)
    }

    override fun bind(item: ScanAccountDbModel) {
        super.bind(item)
        // The placeholder initials are set before the payload, so the image view can show them
        // while the picture loads.
        isCategoryDisable = item.account?.visitorCategory?.disableFrontList ?: false
        binding.personLogo.setPlaceholderInitials(item.account?.initials)

        // This branch runs only when the flag is exactly false; a null chain goes to the else
        // branch. Reaching false also means item.account is non-null.
        if (item.account?.analyticElementObjectTypes?.exhibitor == false) {
            val exhibitorAccount = item.account!!
            // Title falls back from title to barCode, then to extBarcode, then to an empty string.
            // For example, with no title, no barCode and extBarcode "A1", the title is "A1".
            handlePayload(
                ScannedPayload(
                    title = exhibitorAccount.title
                        ?: (exhibitorAccount.account!!.barCode?.toString()
                            ?: (exhibitorAccount.account!!.extBarcode ?: "")),
                    position = exhibitorAccount.account.position ?: "",
                    company = exhibitorAccount.account.company ?: "",
                    showPlaceholder = true,
                    progress = false,
                    hot = item.scan.hot,
                    time = item.scan.time,
                    imageInfo = ImageInfoHelper(item, showPlaceholder),
                    imageExhibitorInfo = ImageExhibitorInfoHelper(exhibitorAccount.exhibitor?.exhibitor, showPlaceholder),
                    roles = exhibitorAccount.allAccountRoles

                )
            )
        } else {
            // Here the position line shows the account's location and the company line is blank.
            handlePayload(
                ScannedPayload(
                    title = item.account?.title
                        ?: (item.account?.account?.barCode?.toString()
                            ?: (item.account?.account?.extBarcode ?: "")),
                    position = item.account?.location ?: "",
                    company = "",
                    showPlaceholder = true,
                    progress = false,
                    hot = item.scan.hot,
                    time = item.scan.time,
                    imageInfo = ImageInfoHelper(item, showPlaceholder),
                    imageExhibitorInfo = ImageExhibitorInfoHelper(item.account?.exhibitor?.exhibitor, showPlaceholder),
                    roles = item.account?.allAccountRoles
                )
            )
        }
    }

    override fun onDetailAction(view: Any?) {
    }

}
