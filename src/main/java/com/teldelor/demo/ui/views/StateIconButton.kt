package com.teldelor.demo.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.teldelor.demo.R

/**
 * An icon button whose look follows its activated state (for example starred or not).
 */
class StateIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        // placeholder art where the layout gives none; the code's tint and the state show through it
        if (icon == null) setIconResource(R.drawable.ic_toggle)
    }

    /** Tints the icon in one colour. */
    fun setIconTintColor(color: Int) {
        iconTint = ColorStateList.valueOf(color)
    }
}
