/*
 * Supplies the app's colour palette and colour helpers. Each theme colour getter reads a value
 * from AppDelegate's config (or from its event, for the sponsor stroke) and passes it to
 * parseColor, with the matching Colors resource colour as the fallback argument. It then keeps the
 * result in a private nullable field, so later reads skip the lookup. clear() nulls those fields
 * so the next read resolves again, while values assigned in property initializers stay fixed from
 * object creation. The remaining functions build ColorStateLists and shift lightness or saturation
 * in HSL space while keeping alpha.
 */
package com.teldelor.demo.tools

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.libraries.utils.extension.parseColor
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object ColorManager {
    private const val TAG = "ColorManager"
    /**
     * These are resource fallback colours, and several entries share one resource id, so
     * LoginButtonBackground and MenuBackground, for example, resolve to the same default.
     */
    enum class Colors(colorId: Int) {
        PrimaryTint(R.color.primary_tint_color),
        SecondaryTint(R.color.secondary_tint_color),
        ThirdTint(R.color.third_tint_color),
        PrimaryFont(R.color.primary_font_color),
        SecondaryFont(R.color.secondary_font_color),
        ThirdFont(R.color.third_font_color),
        LoginButtonBackground(R.color.primary_tint_color),
        LoginButtonText(R.color.white),
        RegisterButtonBackground(R.color.primary_tint_color),
        RegisterButtonText(R.color.white),
        MenuBackground(R.color.primary_tint_color),
        MenuSectionHeaderText(R.color.white),
        MenuSectionBackground(R.color.primary_tint_color),
        MenuText(R.color.white),
        MenuBackgroundSelected(R.color.primary_tint_color),
        MenuTextSelected(R.color.white),
        MenuIconColor(R.color.pdf_selected_stroke),
        SponsorStrokeColor(R.color.exhibitor_sponsor);

        /**
         * Each constant resolves this once, on its first getColor() call, from the application
         * context; the value is never re-read, and clear() does not reset it.
         */
        private val colorValue by lazy {
            ContextCompat.getColor(EPApplication.epApp.applicationContext, colorId)
        }

        fun getColor() = colorValue
    }

    /**
     * Cache for color1, where null means unresolved; the first read stores the parsed config value
     * or the resource fallback, and it stays until clear().
     */
    private var mPrimaryTintColor: Int? = null
    /** Main color */
    val color1
        get() = mPrimaryTintColor?.let { it }
                ?: AppDelegate.instance.config?.trackColors?.primaryTint
                        .parseColor(Colors.PrimaryTint.getColor())
                        .also {
                            mPrimaryTintColor = it
                        }

    private var mSecondaryTintColor: Int? = null
    /** Second color */
    val color2
        get() = mSecondaryTintColor?.let { it }
                ?: AppDelegate.instance.config?.trackColors?.secondaryTint
                        .parseColor(Colors.SecondaryTint.getColor())
                        .also {
                            mSecondaryTintColor = it
                        }

    private var mThirdTintColor: Int? = null
    /** Third color */
    val color3
        get() = mThirdTintColor?.let { it }
                ?: AppDelegate.instance.config?.trackColors?.thirdTint
                        .parseColor(Colors.ThirdTint.getColor())
                        .also {
                            mThirdTintColor = it
                        }

    private var mPrimaryFontColor: Int? = null
    /** text color */
    val color4
        get() = mPrimaryFontColor?.let { it }
                ?: AppDelegate.instance.config?.trackColors?.primaryFont
                        .parseColor(Colors.PrimaryFont.getColor())
                        .also {
                            mPrimaryFontColor = it
                        }

    private var mSecondaryFontColor: Int? = null
    /** text color second */
    val color5
        get() = mSecondaryFontColor?.let { it }
                ?: AppDelegate.instance.config?.trackColors?.secondaryFont
                        .parseColor(Colors.SecondaryFont.getColor())
                        .also {
                            mSecondaryFontColor = it
                        }

    private var mThirdFontColor: Int? = null
    /**
     * textThird and onBrand1 read this during object initialization, so its cache is already
     * filled by the time the object is first used.
     */
    val color6: Int
        get() = mThirdFontColor?.let { it }
            ?: AppDelegate.instance.config?.trackColors?.thirdFont
                    .parseColor(Colors.ThirdFont.getColor())
                    .also {
                        mThirdFontColor = it
                    }

    // Captured once when the object is initialized
    val textThird: Int = color6

    /**
     * This is the same snapshot as textThird; clear() resets mThirdFontColor but not this value,
     * so it keeps the first resolved colour.
     */
    val onBrand1: Int = color6

    /**
     * These aliases go through the getters on every read, so unlike textThird they follow clear()
     * and the next resolved value.
     */
    val textPrimary
        get() = color4

    val textSecondary
        get() = color5

    val brand1
        get() = color1

    val brand2
        get() = color2

    /** Placeholder colors */
    private val placeholderColors: ArrayList<Int> = arrayListOf(
            R.color.dodger_blue,
            R.color.picton_blue,
            R.color.turquoise,
            R.color.jungle_green,
            R.color.koromiko,
            R.color.coral,
            R.color.wild_watermelon,
            R.color.hot_pink,
            R.color.biloba_flower,
            R.color.holiotrope
    )

    /**
     * Returns a colour resource id, not a colour value. abs runs after %, so a negative hash still
     * gives a valid index. Example: a hashCode of -23 gives -23 % 10 = -3, abs 3, which picks
     * R.color.jungle_green. Equal hashes always get the same colour.
     */
    fun Any.getColorResourceIdByHash()
            = placeholderColors[abs(this.hashCode() % placeholderColors.size)]

    /**
     * Returns the same list the hash lookup indexes, not a copy, so changes to it shift which
     * colour each hash picks.
     */
    fun getPlaceholderColors() = placeholderColors

    private var mMenuBackground: Int? = null
    /**
     * Menu colours use the same cache-then-resolve pattern; without config values, menu background
     * and section background both fall back to primary_tint_color and so match.
     */
    val menuBackground
        get() = mMenuBackground?.let { it }
                ?: AppDelegate.instance.config?.trackColors?.menuBackground
                        .parseColor(Colors.MenuBackground.getColor())
                        .also {
                            mMenuBackground = it
                        }

    private var mMenuSectionHeaderText: Int? = null
    val menuSectionHeaderText
        get() = mMenuSectionHeaderText?.let { it }
                ?: AppDelegate.instance.config?.trackColors?.menuSectionHeaderText
                        .parseColor(Colors.MenuSectionHeaderText.getColor())
                        .also {
                            mMenuSectionHeaderText = it
                        }

    private var mMenuSectionBackground: Int? = null
    val menuSectionBackground
        get() = mMenuSectionBackground?.let { it }
                ?: AppDelegate.instance.config?.trackColors?.menuSectionBackground
                        .parseColor(Colors.MenuSectionBackground.getColor())
                        .also {
                            mMenuSectionBackground = it
                        }

    private var mMenuText: Int? = null
    val menuText
        get() = mMenuText?.let { it }
                ?: AppDelegate.instance.config?.trackColors?.menuText
                        .parseColor(Colors.MenuText.getColor())
                        .also {
                            mMenuText = it
                        }

    /**
     * Shares menuText's value and cache, so it changes together with menuText.
     */
    val menuIcon
        get() = menuText

    private var mMenuBackgroundSelected: Int? = null
    val menuBackgroundSelected
        get() = mMenuBackgroundSelected?.let { it }
                ?: AppDelegate.instance.config?.trackColors?.menuBackgroundSelected
                        .parseColor(Colors.MenuBackgroundSelected.getColor())
                        .also {
                            mMenuBackgroundSelected = it
                        }

    private var mMenuTextSelected: Int? = null
    val menuTextSelected
        get() = mMenuTextSelected?.let { it }
                ?: AppDelegate.instance.config?.trackColors?.menuTextSelected
                        .parseColor(Colors.MenuTextSelected.getColor())
                        .also {
                            mMenuTextSelected = it
                        }

    private var mSponsorStroke: Int? = null
    /**
     * Unlike the other cached colours, the source value comes from AppDelegate.instance.event, not
     * config.
     */
    val sponsorStrokeColor: Int
        get() = mSponsorStroke?.let { it }
                ?: AppDelegate.instance.event?.sponsorStrokeColor
                        .parseColor(Colors.SponsorStrokeColor.getColor())
                        .also {
                            mSponsorStroke = it
                        }

    //region internal default data
    val color232952: Int = ContextCompat.getColor(EPApplication.epApp, R.color.c232952)
    /**
     * Read straight from resources at initialization and kept in no resettable field, so clear()
     * leaves it as is.
     */
    val color232323: Int = ContextCompat.getColor(EPApplication.epApp, R.color.c232323)
    /**
     * ColorStateList picks the first state set the view's state matches, so the empty default must
     * stay last; an enabled view gets the first colour, anything else the second.
     */
    private val buttonStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled), // enabled
            intArrayOf() // default
    )
    /**
     * Checked comes before disabled, so a view that is both checked and disabled shows the checked
     * colour.
     */
    private val selectableColorStates = arrayOf(
            intArrayOf(android.R.attr.state_checked), // checked
            intArrayOf(-android.R.attr.state_enabled), // disabled
            intArrayOf() // default
    )
    //endregion
    //region public helper functions
    /**
     * Make selectable color ColorStateList
     * @param colorPrimary -> checked
     * @param colorSecondary -> default
     * @param colorDisabled -> disabled
     */
    fun selectableColors(
            colorPrimary: Int,
            colorSecondary: Int,
            colorDisabled: Int = Color.LTGRAY
    ): ColorStateList {
        // Colours pair by index with selectableColorStates, hence the order primary, disabled,
        // secondary rather than the parameter order.
        return ColorStateList(selectableColorStates,
                intArrayOf(
                        colorPrimary,
                        colorDisabled,
                        colorSecondary
                )
        )
    }

    /**
     * Make button ColorStateList
     * @param colorPrimary -> enabled
     * @param disabled -> default (falls back to colorPrimary)
     */
    fun buttonColorStates(
            colorPrimary: Int,
            disabled: Int? = null
    ): ColorStateList {
        // With no disabled colour both entries are colorPrimary, so the list looks the same in
        // every state.
        return ColorStateList(buttonStates,
                intArrayOf(
                        colorPrimary,
                        disabled ?: colorPrimary
                )
        )
    }

    fun isColorDark(color: Int): Boolean {
        // calculateLuminance gives relative luminance in 0..1 from linearised channels, so mid
        // grey #808080 comes out near 0.22 and counts as dark; only fairly light colours reach
        // 0.5.
        return (ColorUtils.calculateLuminance(color) < 0.5)
    }

    fun changeColorLight(color: Int): Int {
        // Darkens by 0.12 lightness; for example, lightness 0.5 becomes 0.38, and lightness 0.05
        // is clamped to 0.
        return changeColorLight(color, -0.12F)
    }

    /** Change lightness value */
    fun changeColorLight(color: Int, value: Float): Int {
        // Alpha is kept aside because the HSL round trip yields an opaque colour; it is put back
        // at the end.
        val alpha: Int = Color.alpha(color)
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(color, hsl)
        // Lightness is clamped to 0..1, so a positive value lightens, a negative one darkens, and
        // overshoot stops at white or black.
        hsl[2] = min(max(0F, hsl[2] + value), 1F)
        return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), alpha)
    }

    /** Change Saturation value */
    fun changeColorSaturation(color: Int, value: Float): Int {
        val alpha: Int = Color.alpha(color)
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(color, hsl)
        // Saturation is clamped the same way; for example, 0.9 plus 0.3 clamps to 1, and 0.2 minus
        // 0.5 clamps to 0, a grey.
        hsl[1] = min(max(0F, hsl[1] + value), 1F)
        return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), alpha)
    }

    /** Get application colors: color1, color2, color3, text1, text2, text3 */
    fun getColors(): List<Int>
            = listOf(
            color1,
            color2,
            color3,
            textPrimary,
            textSecondary,
            color6
    )

    /** Parse color. Optional (parse error - return null) */
    fun parseColorOptional(text: String?): Int? {
        // A null text returns null without parsing, and any exception from Color.parseColor, such
        // as one for an unknown colour name, also becomes null.
        return try {
            text?.let { Color.parseColor(it) }
        } catch (e: Exception) {
            null
        }
    }

    fun clear() {
        // Only the cached config colours are reset here; textThird, onBrand1, color232952,
        // color232323 and the Colors lazy values keep what they had, and the next getter read
        // resolves again from AppDelegate.
        mPrimaryTintColor = null
        mPrimaryFontColor = null
        mSecondaryTintColor = null
        mSecondaryFontColor = null
        mThirdTintColor = null
        mThirdFontColor = null
        mMenuBackground = null
        mMenuBackgroundSelected = null
        mMenuSectionBackground = null
        mMenuSectionHeaderText = null
        mMenuText = null
        mMenuTextSelected = null
        mSponsorStroke = null
    }
}
