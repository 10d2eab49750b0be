/*
 * Shows the rating form's custom fields in a RecyclerView, picking a layout and holder for each
 * field subtype. The rows live in an AsyncDiffUtil handler: update passes in new lists, and every
 * lookup reads handler.current. The diff callback matches rows by field name and builds a Payload
 * with only the parts that changed, so a holder can refresh its colour, error state or value
 * without a full rebind. Holders report adapter positions back; the adapter resolves each position
 * against the current list and passes the field to the constructor callbacks.
 */
package com.teldelor.demo.meeting.ratings.edit.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.MeetingRatingFieldCheckboxBinding
import com.teldelor.demo.databinding.MeetingRatingFieldDateBinding
import com.teldelor.demo.databinding.MeetingRatingFieldFileBinding
import com.teldelor.demo.databinding.MeetingRatingFieldGroupCheckboxBinding
import com.teldelor.demo.databinding.MeetingRatingFieldGroupRadioBinding
import com.teldelor.demo.databinding.MeetingRatingFieldSelectMultiBinding
import com.teldelor.demo.databinding.MeetingRatingFieldTextAreaBinding
import com.teldelor.demo.databinding.MeetingRatingFieldTextEditBinding
import com.teldelor.demo.databinding.MeetingRatingFieldToggleBinding
import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.RatingFormInterface
import com.teldelor.demo.meeting.ratings.edit.model.RatingItemContainer
import com.teldelor.libraries.utils.AsyncDiffUtil

class MeetingRatingCustomFieldsAdapter(
    list: List<RatingItemContainer>,
    private val clearError: (RatingFormInterface) -> Unit,
    private val onSelectFile: (RatingForm.File) -> Unit,
    private val onFileIconClick: (RatingForm.File) -> Unit,
    private val showSelect: (RatingForm.SelectMulti) -> Unit,
) : RecyclerView.Adapter<MeetingRatingViewHolder>() {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. A CheckBox
     * field maps to one of two ids, depending on its toggle flag.
     */
    companion object {
        private const val CheckBoxViewType = 0
        private const val CheckBoxGroupViewType = 1
        private const val DateViewType = 2
        private const val EditorViewType = 3
        private const val FileViewType = 4
        private const val RadioGroupViewType = 5
        private const val SelectMultiViewType = 7
        private const val TextViewType = 8
        private const val TextAreaViewType = 9
        private const val ToggleViewType = 10
    }

    /**
     * Each property is non-null only when that aspect of the row changed. updateValue carries
     * either the new SelectMulti value or the new File fileStateTime.
     */
    data class Payload(
        val updateColor: Long?,
        val hasValidationError: Boolean?,
        val updateValue: Any?,
    )

    private val diffCallback = object: DiffUtil.ItemCallback<RatingItemContainer>(){
        override fun areItemsTheSame(
            oldItem: RatingItemContainer,
            newItem: RatingItemContainer
        ): Boolean {
            // Rows are matched by field name alone, so a field whose other properties change is
            // updated in place rather than removed and re-added.
            return oldItem.item.name == newItem.item.name
        }

        override fun areContentsTheSame(
            oldItem: RatingItemContainer,
            newItem: RatingItemContainer
        ): Boolean {
            // A difference in any of the three checks marks the row as changed, which makes
            // DiffUtil call getChangePayload.
            val sameState = oldItem.colorTime == newItem.colorTime
            val sameItem = oldItem.item == newItem.item
            val sameFileStateTime = oldItem.fileStateTime == newItem.fileStateTime


            return sameState && sameItem && sameFileStateTime
        }

        override fun getChangePayload(
            oldItem: RatingItemContainer,
            newItem: RatingItemContainer
        ): Payload {
            // Example: colorTime 100 becoming 200 gives updateColor 200, and an unchanged
            // colorTime gives null.
            val colorTime = if (newItem.colorTime != oldItem.colorTime) newItem.colorTime else null

            val hasValidationError = if (newItem.item.hasValidateError != oldItem.item.hasValidateError) newItem.item.hasValidateError else null

            val value = newItem.item.let {
                when(it) {
                    is RatingForm.SelectMulti -> {
                        // If the old item was not a SelectMulti, the cast yields null, the
                        // comparison is unequal and the new value is sent.
                        if (it != oldItem.item as? RatingForm.SelectMulti) it.value else null
                    }
                    is RatingForm.File -> {
                        // A File row signals a change through its timestamp, not through the
                        // field's value.
                        if (newItem.fileStateTime != oldItem.fileStateTime) newItem.fileStateTime else null
                    }
                    else -> null
                }
            }

            // Every property can be null, for example when only some other property of the field
            // changed. The base holder then does nothing with the payload.
            return Payload(
                updateColor = colorTime,
                hasValidationError = hasValidationError,
                updateValue = value,
            )
        }

    }
    /**
     * handler.current is the list that all position lookups below read from.
     */
    private val handler = AsyncDiffUtil(this, list, diffCallback)
    /**
     * Shared by most holders to clear a field's error after the user changes its value. getOrNull
     * ignores positions outside the current list.
     */
    private val changedItemValue: (Int) -> Unit = { position: Int ->
        handler.current.getOrNull(position)?.let { clearError(it.item) }
    }

    override fun getItemCount(): Int = handler.current.size

    override fun getItemViewType(position: Int): Int {
        return when(handler.current[position].item) {
            is RatingForm.CheckBox -> {
                // A CheckBox whose toggle flag is true is drawn with the toggle layout; in every
                // other case it uses the plain checkbox layout.
                if ((handler.current.getOrNull(position)?.item as? RatingForm.CheckBox)?.toggle == true) ToggleViewType else CheckBoxViewType
            }
            is RatingForm.CheckBoxGroup -> CheckBoxGroupViewType
            is RatingForm.Date -> DateViewType
            is RatingForm.Editor -> EditorViewType
            is RatingForm.File -> FileViewType
            is RatingForm.RadioGroup -> RadioGroupViewType
            is RatingForm.SelectMulti -> SelectMultiViewType
            is RatingForm.Text -> TextViewType
            is RatingForm.TextArea -> TextAreaViewType
        }

    }

    /**
     * Passes the new list to the handler, which compares it with handler.current using
     * diffCallback.
     */
    fun update(list: List<RatingItemContainer>){
        handler.update(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingRatingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            CheckBoxViewType -> {
                val binding = MeetingRatingFieldCheckboxBinding.inflate(inflater, parent, false)
                FormCheckboxViewHolder(binding, changedItemValue)
            }
            CheckBoxGroupViewType -> {
                val binding = MeetingRatingFieldGroupCheckboxBinding.inflate(inflater, parent, false)
                FormCheckboxGroupHolder(binding, changedItemValue)
            }
            DateViewType -> {
                val binding = MeetingRatingFieldDateBinding.inflate(inflater, parent, false)
                FormDateViewHolder(binding, changedItemValue)
            }
            EditorViewType -> {
                TODO()
            }
            FileViewType -> {
                val binding = MeetingRatingFieldFileBinding.inflate(inflater, parent, false)
                // The file holder gets two position callbacks: one selects a file and one reacts
                // to the file icon. Each forwards the field only when that row holds a File.
                FormFileViewHolder(
                    binding,
                    { position -> (handler.current[position].item as? RatingForm.File)?.let { onSelectFile(it) } },
                    { position -> (handler.current[position].item as? RatingForm.File)?.let { onFileIconClick(it) } },
                )
            }
            RadioGroupViewType -> {
                val binding = MeetingRatingFieldGroupRadioBinding.inflate(inflater, parent, false)
                FormRadioGroupViewHolder(binding, changedItemValue)
            }
            SelectMultiViewType -> {
                val binding = MeetingRatingFieldSelectMultiBinding.inflate(inflater, parent, false)
                // This holder gets no changedItemValue; its click resolves the row and passes a
                // SelectMulti field to showSelect.
                FormSelectMultiViewHolder(binding) { position ->
                    handler.current.getOrNull(position)?.let { item ->
                        (item.item as? RatingForm.SelectMulti)?.let { showSelect(it) }
                    }
                }
            }
            TextViewType -> {
                val binding = MeetingRatingFieldTextEditBinding.inflate(inflater, parent, false)
                FormEditTextViewHolder(binding, changedItemValue)
            }
            TextAreaViewType -> {
                val binding = MeetingRatingFieldTextAreaBinding.inflate(inflater, parent, false)
                FormTextAreaViewHolder(binding, changedItemValue)
            }
            ToggleViewType -> {
                val binding = MeetingRatingFieldToggleBinding.inflate(inflater, parent, false)
                FormToggleViewHolder(binding, changedItemValue)
            }
            else -> {
                // Any id not returned by getItemViewType ends up here.
                throw IllegalStateException("Wrong view type")
            }
        }
    }

    override fun onBindViewHolder(holder: MeetingRatingViewHolder, position: Int) {
        holder.bind(handler.current[position])
    }

    override fun onBindViewHolder(
        holder: MeetingRatingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind. Otherwise each Payload is applied in order and
        // other payload objects are skipped.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach { (it as? Payload)?.let {
                holder.handlePayload(it)
            } }
        }
    }
}
