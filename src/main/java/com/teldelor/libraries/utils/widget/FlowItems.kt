package com.teldelor.libraries.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A Flow that creates its own items: each one is added to the parent layout and referenced by
 * this flow, in order.
 */
class FlowItems @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Flow(context, attrs, defStyleAttr) {

    fun inflateItems(parent: ConstraintLayout, itemsCount: Int, createItem: (parent: ConstraintLayout, position: Int) -> View) {
        referencedIds = IntArray(itemsCount) { position ->
            val view = createItem(parent, position)
            if (view.id == View.NO_ID) view.id = View.generateViewId()
            parent.addView(view)
            view.id
        }
    }
}
