/*
 * Builds Android ColorStateLists from a fixed list of view states and the colors passed to each
 * subclass's constructor. Each subclass fills `states` first and then pairs it index by index with
 * its colors. Android takes the color of the first state set that matches the view's current
 * state. So the order of sets decides which state wins, and the empty set at the end catches every
 * state the earlier sets missed.
 */
package com.teldelor.libraries.utils.helpers

import android.content.res.ColorStateList

sealed class ColorStatesHelper {
    abstract val colorStateList: ColorStateList
    abstract val states: Array<IntArray>

    /**
     * Two entries: the first color applies when the view is not enabled, and the second applies in
     * every other case.
     */
    class Simple(
        disabledColor: Int,
        regularColor: Int
    ) : ColorStatesHelper() {
        // `states` must stay declared above `colorStateList`, because Kotlin runs initializers in
        // order. Swapped, the list would be built while `states` is still null.
        override val states: Array<IntArray> = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )

        override val colorStateList: ColorStateList = ColorStateList(
            states,
            intArrayOf(
                disabledColor,
                regularColor
            )
        )

    }

    class Pressed(
        pressed: Int,
        activatedColor: Int,
        disabledColor: Int,
        regularColor: Int
    ) : ColorStatesHelper() {
        /**
         * Priority runs selected, then activated, then disabled, then regular. For example, a view
         * that is both selected and disabled gets the first color, because the selected set
         * matches first.
         */
        override val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )

        override val colorStateList: ColorStateList = ColorStateList(
            states,
            intArrayOf(
                pressed,
                activatedColor,
                disabledColor,
                regularColor
            )
        )
    }

    class Activated(
        activatedColor: Int,
        disabledColor: Int,
        regularColor: Int
    ) : ColorStatesHelper() {
        override val states = arrayOf(
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        override val colorStateList: ColorStateList = ColorStateList(
            states,
            intArrayOf(
                activatedColor,
                disabledColor,
                regularColor
            )
        )
    }

    class Checked(
        checkedColor: Int,
        disabledColor: Int,
        regularColor: Int
    ) : ColorStatesHelper() {

        override val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )

        override val colorStateList = ColorStateList(
            states,
            intArrayOf(
                checkedColor,
                disabledColor,
                regularColor
            )
        )

    }

    class Focused(
        focusedColor: Int,
        enabledColor: Int,
        regularColor: Int
    ) : ColorStatesHelper() {
        override val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )

        override val colorStateList: ColorStateList = ColorStateList(
            states,
            intArrayOf(
                focusedColor,
                enabledColor,
                regularColor
            )
        )
    }

    class Configurable(
        val state: Int,
        stateColor: Int,
        disabledColor: Int,
        regularColor: Int
    ) : ColorStatesHelper() {

        /**
         * `state` can be any state attribute. A negative value matches when that state is absent,
         * as the minus sign does in the disabled entry below.
         */
        override val states = arrayOf(
            intArrayOf(state),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )

        override val colorStateList: ColorStateList = ColorStateList(
            states,
            intArrayOf(
                stateColor,
                disabledColor,
                regularColor
            )
        )
    }
}
