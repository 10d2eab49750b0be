/*
 * Supplies images for Html-parsed text by returning a drawable at once and filling it in when
 * Glide finishes loading. getDrawable resolves the source against baseUrl, wraps a small
 * transparent drawable and starts a request whose BitmapDrawableTarget later swaps in the loaded
 * image. setDrawable then sizes the wrapper from the image, capping its height at the line height
 * or scaling it by screen density, and sets the TextView's text again so the image spans are
 * measured anew. The TextView is held weakly, so a load that ends after the view is gone changes
 * only the wrapper and skips layout.
 */
package com.teldelor.demo.tools.glide

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.net.Uri
import android.text.Html
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.teldelor.demo.R
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * useTextDimension shrinks images taller than one text line; needToDpConvert runs after that and
 * replaces its result with a density-scaled size; progressDrawable is the request placeholder,
 * with a transparent divider used when it is null.
 */
class GlideImageGetter(
    textView: TextView,
    private val baseUrl: String?,
    private val useTextDimension: Boolean = true,
    densityAware: Boolean = true,
    @DrawableRes private val progressDrawable: Int? = null,
    private val needToDpConvert: Boolean = false
) : Html.ImageGetter {

    /**
     * Weak, so pending loads do not keep the TextView reachable; each use checks it for null.
     */
    private val container = WeakReference(textView)
    private val transparentDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun getDrawable(source: String): Drawable? {
        // A source with no host is treated as relative and baseUrl is put in front with no
        // separator added, so a relative path img/a.png becomes baseUrl followed by img/a.png; a
        // null baseUrl leaves the source unchanged.
        val url = Uri.parse(source).let { uri ->
            if (uri.host.isNullOrEmpty())
                "${baseUrl ?: ""}$source"
            else
                source
        }

        // If the TextView is gone, no request starts and null is returned.
        return container.get()?.let { textView ->
            val wrapper = ImageWrapperApi23(
                ColorDrawable(Color.TRANSPARENT).also {
                    // The caller lays out with these bounds right away, so the wrapper starts at
                    // 10x10 until the real size is known.
                    it.bounds = Rect(0, 0, 10, 10)
                }
            )
            val target = BitmapDrawableTarget(wrapper)

            GlideApp.with(textView.context)
                .load(url)
                .apply(RequestOption)
                .placeholder(progressDrawable ?: R.drawable.divider16dp_transparent)
                .into(target)

            wrapper
        }
    }

    companion object {
        private val TAG: String = GlideImageGetter::class.java.simpleName
        /**
         * Shared by every instance: caches both source and transformed results on disk and runs
         * these loads at high priority.
         */
        private val RequestOption: RequestOptions = with(RequestOptions()) {
            diskCacheStrategy(DiskCacheStrategy.ALL)
            priority(Priority.HIGH)
        }
    }

    /**
     * A plain Target rather than a view target, because the image sits inside a text span; it
     * stores its request and acts only on onResourceReady.
     */
    inner class BitmapDrawableTarget(
        private val imageWrapper: Drawable
    ) : Target<Drawable> {

        private var request: Request? = null

        @SuppressLint("NewApi")
        private fun setDrawable(drawable: Drawable) {
            // getDrawable passes an ImageWrapperApi23, which gets the new drawable directly;
            // ImageWrapper keeps a bitmap or GIF drawable itself.
            if (imageWrapper is ImageWrapper) {
                imageWrapper.setBitmapDrawable(drawable)
            } else if (imageWrapper is ImageWrapperApi23) {
                imageWrapper.drawable = drawable
            }
            container.get()?.let { textView ->
                val drawableWidth = drawable.intrinsicWidth
                val drawableHeight = drawable.intrinsicHeight
                var textWidth = drawableWidth
                var textHeight = drawableHeight

                if (useTextDimension) {
                    val lineHeight = textView.lineHeight
                    // Example: line height 40 and an image of 200x100 give height 40, ratio 0.4
                    // and width 80; images no taller than one line keep their size.
                    if (drawableHeight > lineHeight) {
                        textHeight = lineHeight
                        val ratio = textHeight.toFloat() / drawableHeight
                        textWidth = (drawableWidth * ratio).toInt()
                    }
                }

                if (needToDpConvert) {
                    val resources = textView.context.resources
                    // Example: a 100x50 image at density 2.0 becomes 200x100.
                    textWidth = (drawable.intrinsicWidth * resources.displayMetrics.density).roundToInt()
                    textHeight = (drawable.intrinsicHeight * resources.displayMetrics.density).roundToInt()
                }
                val bounds = Rect(0, 0, textWidth, textHeight)
                if (imageWrapper is ImageWrapper) {
                    imageWrapper.bounds = bounds
                } else if (imageWrapper is ImageWrapperApi23) {
                    imageWrapper.bounds = bounds
                }
                imageWrapper.invalidateSelf()
                // re-set the text so the new image bounds are laid out
                textView.text = textView.text
                textView.invalidate()
            }
        }

        override fun getRequest(): Request? = request

        override fun setRequest(request: Request?) {
            this.request = request
        }

        override fun getSize(cb: SizeReadyCallback) {
            // SIZE_ORIGINAL loads the image at full source size; the display size is chosen later
            // in setDrawable.
            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }

        override fun onStart() {}
        override fun onStop() {}
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            setDrawable(resource)
        }
        override fun onLoadStarted(placeholder: Drawable?) {}
        /**
         * Failures are not handled, so a failed load leaves the 10x10 transparent wrapper in
         * place.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {}
        override fun onDestroy() {}
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun removeCallback(cb: SizeReadyCallback) {}
    }

    /**
     * DrawableWrapper passes drawing, bounds and intrinsic size on to the drawable it wraps, which
     * setDrawable replaces once loading ends.
     */
    private class ImageWrapperApi23(bitmap: Drawable) : DrawableWrapper(bitmap)

    /**
     * Holds at most one bitmap or GIF drawable and reports its own bounds as its intrinsic size,
     * so layout follows the bounds setDrawable assigns.
     */
    private class ImageWrapper(private var mDrawable: Drawable?) : Drawable() {
        private var gifDrawable: GifDrawable? = null
        private var mBitMapDrawable: BitmapDrawable? = null

        override fun draw(canvas: Canvas) {
            mBitMapDrawable?.draw(canvas)
            gifDrawable?.draw(canvas)
        }

        override fun getIntrinsicHeight(): Int {
            return bounds.height()
        }

        override fun getIntrinsicWidth(): Int {
            return bounds.width()
        }

        override fun invalidateSelf() {
            super.invalidateSelf()
            mBitMapDrawable?.invalidateSelf()
            gifDrawable?.invalidateSelf()
        }

        fun setBitmapDrawable(drawable: Drawable) {
            mDrawable = null
            // Drawables that are neither BitmapDrawable nor GifDrawable are ignored, and any
            // earlier bitmap or GIF stays.
            if (drawable is BitmapDrawable) {
                gifDrawable = null
                mBitMapDrawable = drawable
                mBitMapDrawable?.bounds = bounds
            } else if (drawable is GifDrawable) {
                mBitMapDrawable = null
                gifDrawable = drawable
                gifDrawable?.bounds = bounds
            }
        }

        override fun setBounds(bounds: Rect) {
            super.setBounds(bounds)
            mBitMapDrawable?.bounds = bounds
            gifDrawable?.bounds = bounds
        }

        /**
         * Both overloads copy the new bounds to the current child so it stays the same size as the
         * span.
         */
        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            super.setBounds(left, top, right, bottom)
            mBitMapDrawable?.bounds = bounds
            mBitMapDrawable?.invalidateSelf()
            gifDrawable?.bounds = bounds
            gifDrawable?.invalidateSelf()
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        override fun getOpacity(): Int = PixelFormat.OPAQUE

    }

}
