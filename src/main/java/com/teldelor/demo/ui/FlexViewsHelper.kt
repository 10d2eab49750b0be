/*
 * Extension functions fill a FlexboxLayout with tag chips, one chip per list entry, and later
 * recolour the chips already in place. Each public inflate function clears the layout and then
 * calls a private builder for each item. Each builder inflates its layout against the
 * FlexboxLayout, styles it, adds it and returns the root, so the category and stand functions can
 * attach click handlers. The update functions walk the existing children and restyle them by view
 * id, so they only have an effect after the matching inflate call.
 */
package com.teldelor.demo.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import com.teldelor.demo.R
import com.teldelor.demo.databinding.LocationTagItemBinding
import com.teldelor.demo.databinding.TagCardsItemBinding
import com.teldelor.demo.databinding.TagCardsItemV2Binding
import com.teldelor.demo.databinding.TagExhibitorItemBinding
import com.teldelor.demo.databinding.TagSubjectItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.glide.GlideApp
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

fun FlexboxLayout.inflateCategoriesV2(
    layoutInflater: LayoutInflater,
    list: List<CategoryEntity>?,
    textColor: Int = ColorManager.color6,
    backgroundColor: Int = ColorManager.color1,
    onClickAction: (categoryId: Long) -> Unit = { _ -> }
) {
    // Clearing first means repeated calls replace the chips instead of appending to them.
    removeAllViews()
    // A null list leaves the layout empty, and a category with a null title gets no chip, so there
    // can be fewer chips than list entries.
    list?.forEach { category ->
        category.title?.let {
            inflateCategoryViewV2(
                layoutInflater,
                it,
                textColor,
                backgroundColor
            ).setOnSingleClickListener {
                // The click reports the id captured for this category, not the chip's position.
                onClickAction(category.id)
            }
        }
    }
}

@SuppressLint("SetTextI18n")
private fun FlexboxLayout.inflateCategoryForList(
    layoutInflater: LayoutInflater,
    text: String
): View {
    // Passing the FlexboxLayout as parent gives the chip layout params from it, while false leaves
    // attaching to the explicit addView below; the other builders follow the same pattern.
    val binding = TagCardsItemBinding.inflate(
        layoutInflater,
        this,
        false
    )
    binding.tagText.setHtml(text)
    binding.tagText.setTextColor(ColorManager.textPrimary)
    // Unlike inflateCategoryView, this variant takes the card colour from a resource and the text
    // colour from textPrimary.
    binding.wrap.setCardBackgroundColor(layoutInflater.context.getColor(R.color.f5))

    addView(binding.root)
    return binding.root
}

@SuppressLint("SetTextI18n")
private fun FlexboxLayout.inflateCategoryView(
    layoutInflater: LayoutInflater,
    text: String
): View {
    val binding = TagCardsItemBinding.inflate(
        layoutInflater,
        this,
        false
    )
    binding.tagText.setHtml(text)
    binding.tagText.setTextColor(ColorManager.color4)
    binding.wrap.setCardBackgroundColor(ColorManager.color1)
    // Only the card's background drawable gets this alpha, so the text keeps its full colour.
    binding.wrap.background.alpha = 25

    addView(binding.root)
    return binding.root
}

@SuppressLint("SetTextI18n")
private fun FlexboxLayout.inflateCategoryViewV2(
    layoutInflater: LayoutInflater,
    text: String,
    textColor: Int,
    backgroundColor: Int
): View {
    val binding = TagCardsItemV2Binding.inflate(
        layoutInflater,
        this,
        false
    )

    // In this layout the wrap view carries both the text and the tint, so no separate text view is
    // styled.
    binding.wrap.setHtml(text)
    binding.wrap.setTextColor(textColor)
    // A one-entry ColorStateList keyed on state_enabled holds backgroundColor, and
    // updateCategoriesColorsV2 builds the same list when recolouring.
    binding.wrap.backgroundTintList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled)
        ), intArrayOf(
            backgroundColor
        )
    )

    addView(binding.root)
    return binding.root
}

@SuppressLint("SetTextI18n")
private fun FlexboxLayout.inflateExhibitorTagView(
    layoutInflater: LayoutInflater,
    text: String?,
    image: String?,
    textColor: Int,
    textSize: Float,
    imageSize: Int
): View {
    val binding = TagExhibitorItemBinding.inflate(
        layoutInflater,
        this,
        false
    )
    // The size is in sp, so it scales with the user's font size setting.
    binding.tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    binding.tagImage.layoutParams.height = imageSize
    binding.tagImage.layoutParams.width = imageSize
    // The params object is changed in place rather than reassigned, so requestLayout is needed for
    // the new size to take effect; the size is set before the branch, so it applies on both paths.
    binding.tagImage.requestLayout()
    // Text or image is shown, never both: a null or empty image falls back to the title, and
    // otherwise the title is hidden and Glide loads the image.
    if (image.isNullOrEmpty()) {
        binding.tagImage.gone()
        binding.tagText.setHtml(text)
        binding.tagText.setTextColor(textColor)
    } else {
        binding.tagText.gone()
        // Clipping to the outline makes the loaded image follow the shape of the view's background
        // outline.
        binding.tagImage.clipToOutline = true
        GlideApp.with(context)
            .load(image)
            .into(binding.tagImage)
    }

    addView(binding.root)
    return binding.root
}

fun FlexboxLayout.inflateExhibitorTags(
    layoutInflater: LayoutInflater,
    list: List<TagEntity>?,
    textColor: Int,
    textSize: Float,
    imageSize: Int,
    onClickAction: (exhibitorTagId: Long) -> Unit = { _ -> }
) {
    removeAllViews()
    // Every tag becomes a chip, even one whose title and image are both null.
    list?.forEach { tag ->
        inflateExhibitorTagView(
            layoutInflater,
            tag.title,
            tag.image,
            textColor,
            textSize,
            imageSize
        )
    }
}

fun FlexboxLayout.inflateList(
    layoutInflater: LayoutInflater,
    list: List<String>?,
    isForList: Boolean = false
) {
    removeAllViews()

    list?.forEach { item ->
        if (isForList)
            // isForList picks the resource-coloured card style, and the default picks the
            // translucent category style.
            inflateCategoryForList(layoutInflater, item)
        else
            inflateCategoryView(layoutInflater, item)
    }
}

@SuppressLint("SetTextI18n")
fun FlexboxLayout.inflateStands(
    layoutInflater: LayoutInflater,
    standTitle: Map<Pair<Long, String>, Set<Pair<Long, String?>>>,
    textColor: Int = ColorManager.color1,
    bgColor: Int = ColorUtils.setAlphaComponent(ColorManager.color1, 26),
    onClickAction: (exhibitorId: Long, cancelSlot: String?, exhibitorName: String, id: Long) -> Unit = { _, _, _, _ -> },
) {
    removeAllViews()

    // groups are shown ordered by their title
    val sortedKeys = standTitle.keys.sortedWith { a, b ->
        compareValues(
            a.second,
            b.second
        )
    }
    // Sorting uses only the String half of each key, and sortedWith is stable, so equal titles
    // keep the map's order. For example, keys (7,"B") and (3,"A") put the chips of (3,"A") first,
    // and items within a group keep the Set's order.
    sortedKeys.forEach { key ->
        standTitle[key]?.forEach { value ->
            inflateStandsTagView(layoutInflater, value.second ?: "", textColor, bgColor)
                .setOnSingleClickListener {
                    // The callback receives the group key's Long and String, then the item's text
                    // and Long, in that order.
                    onClickAction(key.first, key.second, value.second ?: "", value.first)
                }
        }
    }
}

@SuppressLint("SetTextI18n")
private fun FlexboxLayout.inflateStandsTagView(
    layoutInflater: LayoutInflater,
    text: String,
    textColor: Int,
    bgColor: Int,
): View {
    val binding = LocationTagItemBinding.inflate(
        layoutInflater,
        this,
        false
    )
    binding.locationButton.setHtml(text)
    binding.locationButton.apply {
        setTextColor(textColor)
        // The icon and the text share textColor, so the icon always matches its label.
        iconTint = ColorStateList.valueOf(textColor)
        backgroundTintList = ColorStateList.valueOf(bgColor)
    }
    addView(binding.root)

    return binding.root
}

@SuppressLint("SetTextI18n")
private fun FlexboxLayout.inflateSubjectTagView(
    layoutInflater: LayoutInflater,
    text: String?,
    textColor: Int,
    textSize: Float
): View {
    val binding = TagSubjectItemBinding.inflate(
        layoutInflater,
        this,
        false
    )
    binding.tagText.setTextColor(textColor)
    binding.tagText.setHtml(text)
    binding.tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

    val color2 = ColorManager.color2
    // Keeps the RGB of color2 but sets its alpha to 20, whatever alpha color2 had before.
    val alphaColor = Color.argb(20, Color.red(color2), Color.green(color2), Color.blue(color2))
    binding.tagText.backgroundTintList = ColorStateList.valueOf(alphaColor)

    addView(binding.root)
    return binding.root
}

fun FlexboxLayout.inflateSubjectTags(
    layoutInflater: LayoutInflater,
    list: List<TagSessionEntity>?,
    textSize: Float,
    textColor: Int
) {
    removeAllViews()

    list?.forEach { tag ->
        inflateSubjectTagView(
            layoutInflater,
            tag.title,
            textColor,
            textSize
        )
    }
}

fun FlexboxLayout.updateCategoriesColors(
    textColor: Int = ColorManager.color6,
    backgroundColor: Int = ColorManager.color2
) {
    // Restyles TagCardsItem chips from inflateCategoryView or inflateCategoryForList, and the
    // null-safe calls skip any child that lacks tag_text or wrap.
    for (i in 0 until childCount) {
        getChildAt(i)?.let { v ->
            v.findViewById<TextView>(R.id.tag_text)?.setTextColor(textColor)
            v.findViewById<MaterialCardView>(R.id.wrap)?.setCardBackgroundColor(
                backgroundColor
            )
        }
    }
}

fun FlexboxLayout.updateCategoriesColorsV2(
    textColor: Int = ColorManager.color6,
    backgroundColor: Int = ColorManager.color2,
    textId: Int = R.id.tag_text,
    backgroundId: Int = R.id.wrap
) {
    // The walk is the same as in updateCategoriesColors, but the ids are parameters and the
    // background is tinted with the state_enabled list used by inflateCategoryViewV2 instead of
    // getting a card colour.
    for (i in 0 until childCount) {
        getChildAt(i)?.let { v ->
            v.findViewById<TextView>(textId)?.setTextColor(textColor)
            v.findViewById<View>(backgroundId)?.backgroundTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled)
                ), intArrayOf(
                    backgroundColor
                )
            )
        }
    }
}

fun FlexboxLayout.updateExhibitorTagsColors(
    textColor: Int = ColorManager.color4
) {
    // Only the text colour changes, and image chips have tag_text gone, so recolouring them has no
    // visible effect.
    for (i in 0 until childCount) {
        getChildAt(i)?.let { v ->
            v.findViewById<TextView>(R.id.tag_text)?.setTextColor(textColor)
        }
    }
}

fun FlexboxLayout.updateStandsColors(
    textColor: Int = ColorManager.color6,
    backgroundColor: Int = ColorManager.color1
) {
    for (i in 0 until childCount) {
        // There is no null check here, so every child must be a stand chip from inflateStands that
        // contains location_button.
        val v = getChildAt(i).findViewById<MaterialButton>(R.id.location_button)!!
        v.apply {
            // These are the same three settings as in inflateStandsTagView, so a restyled chip
            // matches a freshly inflated one given the same colours.
            setTextColor(textColor)
            iconTint = ColorStateList.valueOf(textColor)
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
        }
    }
}
