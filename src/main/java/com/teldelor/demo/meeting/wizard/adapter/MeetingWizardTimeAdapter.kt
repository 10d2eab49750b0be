/*
 * Shows a list of rows, one per TimeContainerWizard, where each row has a time label and a fixed
 * number of selectable time cards laid out by a flow helper. New lists go to AsyncDiffUtil, which
 * matches rows by hour and builds a Payload holding only the changed per-card lists. When the row
 * time or event times change, it asks for a full rebind instead. The ViewHolder inflates its cards
 * once. Both full binds and partial updates then go through updatePayload, and a card tap is
 * turned back into a ZonedDateTime from the current list and passed to onItemSelectListener.
 */
package com.teldelor.demo.meeting.wizard.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.MeetingRequestTimeCardItemBinding
import com.teldelor.demo.databinding.MeetingRequestTimeRowItemBinding
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * itemsCount is the number of cards every row inflates, fixed for the adapter's lifetime; per-card
 * lists shorter than this leave the extra cards unselected, disabled, hidden or without text.
 */
class MeetingWizardTimeAdapter(
    private val itemsCount: Int,
    val onItemSelectListener: (dateTime: ZonedDateTime) -> Unit
) :
    RecyclerView.Adapter<MeetingWizardTimeAdapter.ViewHolder>() {

    companion object {
        private val TAG = MeetingWizardTimeAdapter::class.java.simpleName
    }

    /**
     * The formatter is stored in a shared map under the class name plus a suffix, so every adapter
     * instance reuses whichever formatter was put there first.
     */
    private val timeFormatter: DateTimeFormatter = AppDelegate.instance.formatterMap
        .getOrPut("$TAG.time") {
            DateTimeFormatter.ofPattern("HH:mm").withLocale(Locale.getDefault())
        } as DateTimeFormatter

    private val dateFormatter: DateTimeFormatter = AppDelegate.instance.formatterMap
        .getOrPut("$TAG.date") {
            DateTimeFormatter.ofPattern("dd MMM").withLocale(Locale.getDefault())
        } as DateTimeFormatter

    private val pressedBgColor = Color.parseColor("#f5f5f6")
    private val disabledBgColor = Color.parseColor("#f8f8f9")
    private val regularBgColor = Color.WHITE
    private val regularStrokeColor = Color.parseColor("#e5e5ea")

    private val pressedTextColor = Color.parseColor("#232323")
    private val selectedTextColor = Color.WHITE

    /**
     * Computed on each read, so every call of the colors lambda picks up the current ColorManager
     * value rather than one captured at construction.
     */
    private val selectedBgColor
        get() = ColorManager.brand1

    // regular text color with alpha 136 of 255
    private val disabledTextColor
        get() = ColorUtils.setAlphaComponent(regularTextColor, 136)

    /**
     * Also read on each access, which makes disabledTextColor follow it as well.
     */
    private val regularTextColor
        get() = ColorManager.textSecondary

    /**
     * Holds the current list and diffs new lists against it; its callbacks decide whether a
     * changed row gets a partial Payload update or a full rebind.
     */
    private val items =
        AsyncDiffUtil(this, null, diffUtil = object : DiffUtil.ItemCallback<TimeContainerWizard>() {
            override fun areItemsTheSame(
                oldItem: TimeContainerWizard,
                newItem: TimeContainerWizard
            ): Boolean {
                // Rows are identified by hour alone, so two rows with the same hour but different
                // minutes count as the same item and are compared by content.
                return oldItem.time.hour == newItem.time.hour
            }

            override fun areContentsTheSame(
                oldItem: TimeContainerWizard,
                newItem: TimeContainerWizard
            ): Boolean {
                // Every field that the binding reads is compared, so a change to any of them
                // reaches getChangePayload.
                return oldItem.times == newItem.times
                        && oldItem.selectedSlots == newItem.selectedSlots
                        && oldItem.enabledSlots == newItem.enabledSlots
                        && oldItem.visibleSlots == newItem.visibleSlots
                        && oldItem.colorTime == newItem.colorTime
                        && oldItem.equalTimes == newItem.equalTimes
                        && oldItem.equalDates == newItem.equalDates
                        && oldItem.eventTimes == newItem.eventTimes
                        && oldItem.localDates == newItem.localDates
                        && oldItem.localTimes == newItem.localTimes
                        && oldItem.isOnline == newItem.isOnline
                        && oldItem.time == newItem.time
            }

            // A null payload makes RecyclerView rebind the row with no payloads, which leads to a
            // full bind. This is needed for time and eventTimes because updatePayload never writes
            // them. Otherwise only the changed lists are set; for example, if only selectedSlots
            // goes from [false, false] to [true, false], the Payload has selectedIndexes = [true,
            // false], every other list null and color false. equalTimes is also resent when
            // isOnline alone changes, because label visibility depends on both.
            override fun getChangePayload(
                oldItem: TimeContainerWizard,
                newItem: TimeContainerWizard
            ) =
                if (oldItem.time != newItem.time || oldItem.eventTimes != newItem.eventTimes) null
                else Payload(
                    selectedIndexes = newItem.selectedSlots.takeIf { it != oldItem.selectedSlots },
                    enabledIndexes = newItem.enabledSlots.takeIf { it != oldItem.enabledSlots },
                    visibleIndexes = newItem.visibleSlots.takeIf { it != oldItem.visibleSlots },
                    equalTimes = newItem.equalTimes.takeIf { it != oldItem.equalTimes || newItem.isOnline != oldItem.isOnline }
                        ?.let { newItem.isOnline to newItem.equalTimes },
                    equalDates = newItem.equalDates.takeIf { it != oldItem.equalDates },
                    localDates = newItem.localDates.takeIf { it != oldItem.localDates },
                    localTimes = newItem.localTimes.takeIf { it != oldItem.localTimes },
                    color = oldItem.colorTime != newItem.colorTime
                )
        })

    override fun getItemCount(): Int {
        return items.current.size
    }

    /**
     * A null list is treated as empty, which clears all rows.
     */
    fun updateItems(contentWizard: List<TimeContainerWizard>?) {
        items.update(contentWizard ?: listOf())
    }

    /**
     * The colors lambda and the click callback are evaluated only when used. onSelect reads
     * items.current at tap time, so it sees the latest list, and getOrNull drops taps on columns
     * past the row's times list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MeetingRequestTimeRowItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(
            binding = binding,
            itemCount = itemsCount,
            timeFormatter = timeFormatter,
            dateFormatter = dateFormatter,
            colors = {
                Colors(
                    pressedBg = pressedBgColor,
                    pressedText = pressedTextColor,

                    selectedBg = selectedBgColor,
                    selectedText = selectedTextColor,

                    disabledBg = disabledBgColor,
                    disabledText = disabledTextColor,

                    regularBg = regularBgColor,
                    regularText = regularTextColor,

                    regularStroke = regularStrokeColor
                )
            },
            onSelect = { rowPosition, colPosition ->
                items.current[rowPosition].times.getOrNull(colPosition)
                    ?.let(onItemSelectListener)
            }
        )
    }

    /**
     * Full bind path, also reached from the payload overload when no payloads are given.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items.current[position])
    }

    /**
     * An empty payload list means a full bind; otherwise only the fields carried by the payloads
     * are applied.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        if (position != RecyclerView.NO_POSITION) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                holder.updatePayloads(payloads)
            }
        }
    }

    /**
     * A null field means that part is unchanged. equalTimes pairs isOnline with the per-card
     * flags, because card label visibility depends on both together.
     */
    data class Payload(
        val selectedIndexes: List<Boolean>?,
        val enabledIndexes: List<Boolean>?,
        val visibleIndexes: List<Boolean>?,
        val equalTimes: Pair<Boolean, List<Boolean>>?,
        val equalDates: List<Boolean>?,
        val localDates: List<LocalDate?>?,
        val localTimes: List<LocalTime?>?,
        val color: Boolean
    )

    /**
     * One set of colors read at a single moment. updateColors uses it to build the pressed,
     * activated, disabled and regular state lists.
     */
    data class Colors(
        val pressedBg: Int,
        val pressedText: Int,

        val selectedBg: Int,
        val selectedText: Int,

        val disabledBg: Int,
        val disabledText: Int,

        val regularBg: Int,
        val regularText: Int,

        val regularStroke: Int
    )

    /**
     * Owns the row binding and the list of card bindings; the card count is fixed in init and
     * never changes afterwards.
     */
    class ViewHolder(
        val binding: MeetingRequestTimeRowItemBinding,
        itemCount: Int,
        private val timeFormatter: DateTimeFormatter,
        private val dateFormatter: DateTimeFormatter,
        private val colors: () -> Colors,
        onSelect: (rowPosition: Int, colPosition: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Index i holds the card for column i, which is the same index used in every per-card list
         * and in onSelect.
         */
        private var childItemsBindingList: List<MeetingRequestTimeCardItemBinding> = emptyList()

        /**
         * Cards are inflated once per holder and reused across binds. Each click listener resolves
         * the row from absoluteAdapterPosition at click time, because the holder can be rebound to
         * other rows, and it skips clicks while the holder has no position.
         */
        init {
            val inflater = LayoutInflater.from(binding.root.context)
            val tempChildList: MutableList<MeetingRequestTimeCardItemBinding> = mutableListOf()

            // each inflated card binding is collected to be updated on bind
            binding.timeBlock.flowHelper.inflateItems(
                parent = binding.timeBlock.container,
                itemsCount = itemCount
            ) { _, colPosition ->
                MeetingRequestTimeCardItemBinding.inflate(
                    inflater,
                    binding.timeBlock.container,
                    false
                ).also { itemBinding ->
                    tempChildList.add(itemBinding)

                    itemBinding.timeCardWrap.setOnSingleClickListener { _ ->
                        absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                            ?.let { rowPosition ->
                                onSelect(rowPosition, colPosition)
                            }
                    }
                }.root
            }
            // Assigned only after inflation, so the update methods always iterate the full set of
            // cards.
            childItemsBindingList = tempChildList
        }

        /**
         * Builds new color state lists on each call. The activated state carries the selected
         * colors, matching the isActivated flag set from selectedIndexes. The stroke uses
         * regularStroke for both the disabled and regular states.
         */
        private fun updateColors() {
            val colorList = colors()
            val colorBgStateList = ColorStatesHelper.Pressed(
                pressed = colorList.pressedBg,
                activatedColor = colorList.selectedBg,
                disabledColor = colorList.disabledBg,
                regularColor = colorList.regularBg
            ).colorStateList

            val colorStrokeStateList = ColorStatesHelper.Pressed(
                pressed = colorList.pressedBg,
                activatedColor = colorList.selectedBg,
                disabledColor = colorList.regularStroke,
                regularColor = colorList.regularStroke
            ).colorStateList

            val textColorStateList = ColorStatesHelper.Pressed(
                pressed = colorList.pressedText,
                activatedColor = colorList.selectedText,
                disabledColor = colorList.disabledText,
                regularColor = colorList.regularText
            ).colorStateList

            // Foreground tint for the event and local time views, using the disabled text color
            // normally and transparent for the disabled state.
            val drawableTintStateList =
                ColorStatesHelper.Simple(
                    regularColor = colorList.disabledText,
                    disabledColor = Color.TRANSPARENT
                )
                    .colorStateList

            childItemsBindingList.forEach { childBinding ->
                childBinding.timeCardWrap.setCardBackgroundColor(colorBgStateList)
                childBinding.timeCardWrap.setStrokeColor(colorStrokeStateList)

                childBinding.timeEvent.setTextColor(textColorStateList)
                childBinding.timeEventLabel.setTextColor(textColorStateList)
                childBinding.dateLocal.setTextColor(textColorStateList)
                childBinding.timeLocal.setTextColor(textColorStateList)
                childBinding.timeLocalLabel.setTextColor(textColorStateList)

                childBinding.timeEvent.foregroundTintList = drawableTintStateList
                childBinding.timeLocal.foregroundTintList = drawableTintStateList
            }
        }

        /**
         * Each non-null field is applied to every card. A card past the end of a list falls back
         * to false, meaning not selected, disabled or hidden, and to no date or time text.
         */
        private fun updatePayload(item: Payload) {
            item.selectedIndexes?.let { selectedIndexes ->
                childItemsBindingList.forEachIndexed { index, childBinding ->
                    childBinding.timeCardWrap.isActivated = selectedIndexes.getOrNull(index) ?: false
                }
            }

            item.enabledIndexes?.let { enabledIndexes ->
                childItemsBindingList.forEachIndexed { index, childBinding ->
                    val enabled = enabledIndexes.getOrNull(index) ?: false
                    childBinding.timeCardWrap.isEnabled = enabled
                    childBinding.timeLocal.isEnabled = enabled
                    childBinding.timeEvent.isEnabled = enabled
                }
            }

            item.visibleIndexes?.let { visibleIndexes ->
                childItemsBindingList.forEachIndexed { index, childBinding ->
                    val visible = visibleIndexes.getOrNull(index) ?: false
                    // GONE rather than INVISIBLE, so hidden cards take no space in the flow
                    // layout.
                    childBinding.timeCardWrap.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }

            item.equalTimes?.let { (isOnline, equalTimeIndexes) ->
                childItemsBindingList.forEachIndexed { index, childBinding ->
                    val equalTime = equalTimeIndexes.getOrElse(index) { false }
                    // The event label and local time block show only when the row is online and
                    // this card's times differ; for example, isOnline = true and equalTimes[0] =
                    // false shows both on card 0.
                    childBinding.timeEventLabel.setHidden(equalTime || !isOnline)
                    childBinding.timeLocalContainer.setHidden(equalTime || !isOnline)
                }
            }

            item.equalDates?.let { equalDates ->
                childItemsBindingList.forEachIndexed { index, childBinding ->
                    childBinding.dateLocal.setHidden(equalDates.getOrElse(index) { false })
                }
            }

            // A null local time sets null text and clears the view.
            item.localTimes?.let { localTimes ->
                childItemsBindingList.forEachIndexed { index, childBinding ->
                    childBinding.timeLocal.text = localTimes.getOrNull(index)?.format(timeFormatter)
                }
            }

            item.localDates?.let { localDates ->
                childItemsBindingList.forEachIndexed { index, childBinding ->
                    childBinding.dateLocal.text = localDates.getOrNull(index)?.format(dateFormatter)
                }
            }

            // Colors are rebuilt only when flagged, which happens on every full bind and whenever
            // colorTime changed.
            if (item.color) {
                updateColors()
            }
        }

        /**
         * Several payloads can arrive at once; they are applied in order, so later ones override
         * earlier ones, and any non-Payload object is ignored.
         */
        fun updatePayloads(payloads: List<Any>) {
            payloads.forEach { item ->
                when (item) {
                    is Payload -> updatePayload(item)
                }
            }
        }

        /**
         * Sets the two fields Payload does not carry, the row time and the event times. It then
         * sends a Payload with every field filled and color set to true, so a reused holder has no
         * state left over from its previous row.
         */
        fun bind(item: TimeContainerWizard) {
            binding.columnTimeLabel.text = item.time.format(timeFormatter)
            childItemsBindingList.forEachIndexed { index, childBinding ->
                childBinding.timeEvent.text =
                    item.eventTimes.getOrNull(index)?.format(timeFormatter)
            }

            updatePayload(
                Payload(
                    selectedIndexes = item.selectedSlots,
                    enabledIndexes = item.enabledSlots,
                    visibleIndexes = item.visibleSlots,
                    equalTimes = item.isOnline to item.equalTimes,
                    equalDates = item.equalDates,
                    localDates = item.localDates,
                    localTimes = item.localTimes,
                    color = true
                )
            )
        }
    }
}
