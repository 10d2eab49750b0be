/*
 * Fills its bounds with the background colour, then draws the text centred on top. The text size
 * follows the bounds' height. Alpha changes both paints, but a colour filter reaches only the text
 * paint.
 */
package com.teldelor.demo.ui.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A placeholder: a short text, such as a person's initials, centred on a plain background.
 */
internal class TextPlaceholderDrawable(
    private val text: String?,
    backgroundColor: Int,
    textColor: Int = Color.WHITE
) : Drawable() {

    private val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, background)
        if (text.isNullOrEmpty()) return
        // The text size follows the height of the bounds, so bounds 100 px tall give text 40 px
        // high.
        paint.textSize = bounds.height() * 0.4f
        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs' vertical middle sits on the centre line.
        val y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, bounds.exactCenterX(), y, paint)
    }

    override fun setAlpha(alpha: Int) {
        background.alpha = alpha
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
