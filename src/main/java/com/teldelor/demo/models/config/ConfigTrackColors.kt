package com.teldelor.demo.models.config

import androidx.annotation.Keep
import serialization.FieldAlias

/**
 * Keep stops code shrinking from removing or renaming this class and its members. Every colour is
 * an optional string, but the last two properties have no default, so a constructor call must pass
 * them, even as null.
 */
@Keep
data class ConfigTrackColors(
    @FieldAlias("primary_tint")
    val primaryTint: String? = null,
    @FieldAlias("secondary_tint")
    val secondaryTint: String? = null,
    @FieldAlias("third_tint")
    val thirdTint: String? = null,
    @FieldAlias("primary_font")
    val primaryFont: String? = null,
    @FieldAlias("secondary_font")
    val secondaryFont: String? = null,
    @FieldAlias("third_font")
    val thirdFont: String? = null,
    @FieldAlias("login_but_color")
    val loginButtonBackground: String? = null,
    @FieldAlias("login_but_text")
    val loginButtonText: String? = null,
    @FieldAlias("reg_but_color")
    val registerButtonBackground: String? = null,
    @FieldAlias("reg_but_text")
    val registerButtonText: String? = null,
    @FieldAlias("menu_color")
    val menuBackground: String? = null,
    @FieldAlias("sheader_text_color")
    val menuSectionHeaderText: String? = null,
    @FieldAlias("sheader_background_color")
    val menuSectionBackground: String? = null,
    @FieldAlias("menu_text_color")
    val menuText: String? = null,
    @FieldAlias("selected_menu_color")
    val menuBackgroundSelected: String? = null,
    @FieldAlias("selected_menu_text_color")
    val menuTextSelected: String?,

    @FieldAlias("sponsor")
    val sponsorStrokeColor: String?,
)
