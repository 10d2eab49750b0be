/*
 * Shows a scan row that has no account data. bind() clears the time, message and spinner, then
 * sends a ScannedEmptyAccountPayload built from the scan's time and sendProgress. handlePayload()
 * formats the time and turns the error state into a message and a spinner. Favorites do nothing
 * here, because the base class receives an empty lambda.
 */
package com.teldelor.demo.barcode

import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.databinding.BadgeEmptyListItemBinding
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.scanstore.ScanError
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class EmptyAccountBadgeViewHolder(
    private val binding: BadgeEmptyListItemBinding,
    private val formatter: DateTimeFormatter,
    private val formatterWithYear: DateTimeFormatter,
    onDetail: (Int, List<View>?) -> Any?,
) : FilterableViewHolder<ScanAccountDbModel>(binding.root, onDetail, {}) {

    companion object {
        private val TAG = BadgeViewHolder::class.java.simpleName
    }

    override val clickableView: View
        get() = binding.container

    override fun handlePayload(payload: Payload) {
        super.handlePayload(payload)
        // Other payload types stop after the base handling.
        val emptyPayload = payload as? ScannedEmptyAccountPayload ?: return
        emptyPayload.run {
            emptyPayload.time?.run {
                // The system's current year is compared with the scan's year. Only earlier or
                // later years use formatterWithYear.
                val currentYear = ZonedDateTime.now().year
                val messageYear = this.year
                binding.badgeTime.text = if (currentYear == messageYear) {
                    formatter.format(this)
                } else {
                    formatterWithYear.format(this)
                }
            }
            emptyPayload.errorText?.run {
                // InProgress, Success and NotFound all show the wrong-code message, and only
                // InternetConnection shows the no-internet text. Because this when is used as an
                // expression, every new ScanError value needs a branch here.
                val message = when(this) {
                    ScanError.InProgress,
                    ScanError.Success,
                    ScanError.NotFound -> R.string.wrong_qr_code
                    ScanError.InternetConnection -> R.string.scan_error_no_internet
                }
                binding.position.visibility = View.VISIBLE;
                binding.position.setText(message);
                // The spinner shows only while the send is InProgress.
                binding.progress.visibility = if (this == ScanError.InProgress) View.VISIBLE else View.GONE;
            }
        }
    }

    override fun updateColors() {
        super.updateColors()
        binding.title.setTextColor(ColorManager.color4)
        binding.position.setTextColor(ColorManager.color5)
        binding.badgeTime.setTextColor(ColorManager.color4)
    }

    override fun bind(item: ScanAccountDbModel) {
        super.bind(item)
        // These resets clear a reused row, because the payload leaves the views unchanged when
        // time or sendProgress is null.
        binding.badgeTime.text = null
        binding.position.visibility = View.GONE
        binding.progress.visibility = View.GONE
        handlePayload(
            ScannedEmptyAccountPayload(
                active = true,
                time = item.scan.time,
                errorText = item.scan.sendProgress
            )
        )
    }

    override fun onDetailAction(view: Any?) {
    }
}
