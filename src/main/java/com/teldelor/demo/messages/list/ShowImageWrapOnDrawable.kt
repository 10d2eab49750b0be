/*
 * Reveals the activity's image wrap when a non-null drawable arrives; a null drawable leaves
 * visibility untouched.
 */
package com.teldelor.demo.messages.list

import android.graphics.drawable.Drawable
import android.view.View

internal class ShowImageWrapOnDrawable(private val activity: MessagesListActivity) : (Drawable?) -> Unit {

    override fun invoke(drawable: Drawable?) {
        if (drawable != null) {
            activity.binding.imageWrap.visibility = View.VISIBLE
        }
    }
}
