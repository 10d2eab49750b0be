/*
 * Loads the bundled FontAwesome typeface from the application's assets once and hands out that
 * single instance.
 */
package com.teldelor.demo.ui

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldelor.demo.app.EPApplication

object FontManager {

    private const val ROOT = "fonts/"

    private const val FONTAWESOME = ROOT + "fontawesome-webfont.ttf"

    /**
     * This is created when the object initialises, so the asset is read once and all callers share
     * this Typeface.
     */
    private val FontAwesomeTypeface = getTypeface(EPApplication.epApp, FONTAWESOME)

    private fun getTypeface(context: Context, font: String) =
        Typeface.createFromAsset(context.assets, font)

    /**
     * Recurses through ViewGroups and applies the typeface to each TextView leaf, leaving other
     * views unchanged.
     */
    private fun markAsIconContainer(v: View, typeface: Typeface) {
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                val child = v.getChildAt(i)
                markAsIconContainer(child, typeface)
            }
        } else if (v is TextView) {
            v.typeface = typeface
        }
    }

    val fontAwesomeTypeface: Typeface
        get() = FontAwesomeTypeface
}
