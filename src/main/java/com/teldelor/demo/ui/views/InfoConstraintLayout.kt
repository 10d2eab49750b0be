package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelor.demo.R

/**
 * A titled block of the profile info: its title and text views are the children with ids title
 * and text.
 */
class InfoConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun getTitleView(): TextView? = findViewById(R.id.title)

    fun getTextView(): TextView? = findViewById(R.id.text)
}
