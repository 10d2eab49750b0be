/*
 * A Material check box that takes the event's fonts once, when it is built, using the theme's
 * check box style.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

class CustomCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : MaterialCheckBox(context, attrs, defStyleAttr) {

    init {
        applyDefiniteFont()
    }
}
