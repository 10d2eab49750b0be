package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.ui.inflateCategoriesV2
import com.google.android.flexbox.FlexboxLayout

/**
 * Holds a FlexboxLayout of category tags. Collapsed, it shows only the first rows, up to
 * COLLAPSED_HEIGHT_DP; None and Expanded show all of them.
 */
class CategoriesExpandedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val collapsedHeight = (COLLAPSED_HEIGHT_DP * resources.displayMetrics.density).toInt()

    private var state = TagsExpandState.None

    private val categories: FlexboxLayout?
        get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<FlexboxLayout>().firstOrNull()

    /**
     * Fills the tags; clickedListener then learns whether they are taller than the collapsed
     * height, that is whether they can be collapsed.
     */
    fun updateCategories(
        list: List<CategoryEntity>?,
        textColor: Int,
        bgColor: Int,
        inflater: LayoutInflater,
        clickedListener: (Boolean) -> Unit
    ) {
        val flex = categories ?: return
        flex.inflateCategoriesV2(inflater, list, textColor, bgColor)
        doOnLayout {
            flex.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            clickedListener(flex.measuredHeight > collapsedHeight)
        }
    }

    fun handleExpandedState(state: TagsExpandState) {
        this.state = state
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec = if (state == TagsExpandState.Collapsed) {
            MeasureSpec.makeMeasureSpec(collapsedHeight, MeasureSpec.AT_MOST)
        } else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    private companion object {
        const val COLLAPSED_HEIGHT_DP = 80
    }
}
