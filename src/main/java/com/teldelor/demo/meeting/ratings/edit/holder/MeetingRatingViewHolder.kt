/*
 * Base holder for a rating field row; each subclass binds a whole RatingItemContainer and applies
 * partial updates to its colours and validation error. Its colour and strings are looked up from
 * the item view's context only on first use.
 */
package com.teldelor.demo.meeting.ratings.edit.holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.meeting.ratings.edit.model.RatingItemContainer

abstract class MeetingRatingViewHolder(view: View): RecyclerView.ViewHolder(view) {

    protected val greyDarkColor by lazy { ContextCompat.getColor(itemView.context, R.color.border_grey_dark) }
    protected val errorText by lazy { itemView.context.getString(R.string.required_field) }
    protected val notValidEmail by lazy { itemView.context.getString(R.string.not_valid_email) }

    abstract fun bind(item: RatingItemContainer)
    abstract fun updateColors()
    abstract fun updateValidationError(value: Boolean)

    /**
     * Any non-null updateColor triggers updateColors, whatever its value. The validation flag is
     * passed on as given. updateValue is not handled here, so a subclass must override this method
     * to use it.
     */
    open fun handlePayload(payload: MeetingRatingCustomFieldsAdapter.Payload) {
        payload.updateColor?.let { updateColors() }
        payload.hasValidationError?.let { updateValidationError(it) }
    }
}
