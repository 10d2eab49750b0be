/*
 * An ArrayAdapter for a dropdown in which several items can be ticked at once. The closed view
 * always shows placeholderText, while each dropdown row shows its SpinnerPojo as a header, a
 * checkbox or a confirm button, chosen by its type. Ticking a checkbox writes isSelected straight
 * into listSource, so the choice survives row recycling. Tapping a Button row hands listSource to
 * checkedListener and then sends a back key press to close the dropdown.
 */
package com.teldelor.demo.ui.views.adapter

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import androidx.core.graphics.ColorUtils
import com.teldelor.demo.R
import com.teldelor.demo.databinding.SpinnerCheckboxDropdownBinding
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import java.util.concurrent.CopyOnWriteArrayList

class MultiSelectArrayAdapter(
    context: Context,
    list: MutableList<SpinnerPojo>,
    val placeholderText: String,
    val primaryTextColor: Int,
    val secondaryTextColor: Int,
    val brand1Color: Int,
    private val layoutId: Int = R.layout.auto_complete_simple_item,
    val checkedListener: (MutableList<SpinnerPojo>) -> Unit,
): ArrayAdapter<MultiSelectArrayAdapter.SpinnerPojo>(context, layoutId, list) {

    /**
     * A separate list holding the same SpinnerPojo objects, so setting isSelected through it also
     * changes the objects in the caller's list. The dropdown reads rows from here, not from
     * ArrayAdapter's own copy.
     */
    private val listSource = CopyOnWriteArrayList(list)
    /**
     * Checkbox tint keyed on state_checked, built from brand1Color and from brand1Color with its
     * alpha set to 136 of 255.
     */
    private val radioColors = ColorStatesHelper
        .Configurable(
            android.R.attr.state_checked,
            brand1Color,
            ColorUtils.setAlphaComponent(brand1Color, 136),
            brand1Color
        )
        .colorStateList

    enum class SpinnerType {
        Header, CheckBox, Button
    }

    data class SpinnerPojo(
        var text: String,
        var type: SpinnerType,
        var isSelected: Boolean = false,
    )

    /**
     * Row holder kept in the row view's tag. Colours and listeners are set once, when the row is
     * inflated, and position is reassigned on every bind.
     */
    inner class VHCheck(
        val binding: SpinnerCheckboxDropdownBinding,
        onConfirm: () -> Unit
    ) {
        var position = -1
        init {
            with(binding) {
                with(checkboxView) {
                    setTextColor(this@MultiSelectArrayAdapter.secondaryTextColor)
                    buttonTintList = radioColors
                }
                buttonView.setTextColor(this@MultiSelectArrayAdapter.brand1Color)
                textView.setTextColor(this@MultiSelectArrayAdapter.primaryTextColor)

                // Binding a CheckBox row sets isChecked, which fires this listener. Position is
                // already updated by then, so it only writes the same isSelected value back.
                checkboxView.setOnCheckedChangeListener { _, isChecked ->
                    listSource[position].isSelected = isChecked
                }
                buttonView.setOnSingleClickListener {
                    onConfirm()
                }
            }
        }
    }

    private fun customDropdownView(position: Int, oldConvertView: View?, parent: ViewGroup): View {
        var convertView = oldConvertView
        val holder: VHCheck
        if (convertView == null) {
            val binding = SpinnerCheckboxDropdownBinding
                .inflate(LayoutInflater.from(context), parent, false)
            // onConfirm captures this call's parent, so the back key goes to the root view of the
            // list that created this row.
            holder = VHCheck(binding) {
                checkedListener(listSource)
                // Simulate a back press to close the dropdown
                with(parent.rootView) {
                    // Both down and up are sent so the root view gets a complete back key press.
                    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                }
            }
            convertView = binding.root
            convertView.tag = holder
        } else {
            holder = convertView.tag as VHCheck
        }

        // Must come before isChecked is set below, or the checked-change listener would write to
        // the item this row showed last.
        holder.position = position
        val binding = holder.binding
        val pojo = listSource[position]
        // Each branch sets all three visibilities because a recycled row may still carry the
        // layout of another type.
        when(pojo.type) {
            SpinnerType.Header -> {
                with(binding) {
                    checkboxView.visibility = View.GONE
                    buttonView.visibility = View.GONE
                    textView.visibility = View.VISIBLE

                    binding.textView.setText(pojo.text)
                }
            }
            SpinnerType.CheckBox -> {
                with(binding) {
                    checkboxView.visibility = View.VISIBLE
                    buttonView.visibility = View.GONE
                    textView.visibility = View.GONE

                    checkboxView.text = pojo.text
                    checkboxView.isChecked = pojo.isSelected
                }
            }
            SpinnerType.Button -> {
                with(binding) {
                    checkboxView.visibility = View.GONE
                    buttonView.visibility = View.VISIBLE
                    textView.visibility = View.GONE

                    buttonView.text = pojo.text
                }
            }
        }

        return convertView
    }

    class VH(val view: View) {
        /**
         * Found by android.R.id.text1 inside android.R.layout.simple_spinner_dropdown_item, the
         * layout inflated in customOuterView.
         */
        val textView: CheckedTextView = view.findViewById<CheckedTextView>(android.R.id.text1)!!
    }

    private fun customOuterView(position: Int, oldConvertView: View?, parent: ViewGroup): View {
        var convertView = oldConvertView
        val holder: VH
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
            holder = VH(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as VH
        }
        // The position is ignored, so the closed spinner shows the placeholder and never the
        // selected items.
        holder.textView.setText(placeholderText)
        return convertView
    }

    /**
     * Dropdown rows come from customDropdownView, which uses listSource and the custom binding.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return customDropdownView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return customOuterView(position, convertView, parent)
    }
}
