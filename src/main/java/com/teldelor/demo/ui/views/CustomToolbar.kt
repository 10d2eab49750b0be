/*
 * A Material toolbar under its own class name, built with the theme's toolbar style; it adds no
 * behaviour.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.MaterialToolbar

class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : MaterialToolbar(context, attrs, defStyleAttr)
