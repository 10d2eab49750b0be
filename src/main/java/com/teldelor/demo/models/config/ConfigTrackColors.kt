/*
 * Maps track color settings from JSON onto Kotlin properties through Gson SerializedName, so a
 * property name can differ from its key; for example, login_but_color fills loginButtonBackground.
 * Every value is a nullable String, and no color format is checked here.
 */
package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, since Gson fills its fields by
 * reflection. menuTextSelected and sponsorStrokeColor have no defaults, so Kotlin callers must
 * pass them explicitly.
 */
@Keep
data class ConfigTrackColors(
    @SerializedName("primary_tint")
    val primaryTint: String? = null,
    @SerializedName("secondary_tint")
    val secondaryTint: String? = null,
    @SerializedName("third_tint")
    val thirdTint: String? = null,
    @SerializedName("primary_font")
    val primaryFont: String? = null,
    @SerializedName("secondary_font")
    val secondaryFont: String? = null,
    @SerializedName("third_font")
    val thirdFont: String? = null,
    @SerializedName("login_but_color")
    val loginButtonBackground: String? = null,
    @SerializedName("login_but_text")
    val loginButtonText: String? = null,
    @SerializedName("reg_but_color")
    val registerButtonBackground: String? = null,
    @SerializedName("reg_but_text")
    val registerButtonText: String? = null,
    @SerializedName("menu_color")
    val menuBackground: String? = null,
    @SerializedName("sheader_text_color")
    val menuSectionHeaderText: String? = null,
    @SerializedName("sheader_background_color")
    val menuSectionBackground: String? = null,
    @SerializedName("menu_text_color")
    val menuText: String? = null,
    @SerializedName("selected_menu_color")
    val menuBackgroundSelected: String? = null,
    @SerializedName("selected_menu_text_color")
    val menuTextSelected: String?,

    @SerializedName("sponsor")
    val sponsorStrokeColor: String?,
)
