/*
 * Turns one drawer section of the parsed config into typed menu items. Gson fills Section and
 * Item. getMenuItems first drops items whose type the enum did not recognise, then converts each
 * remaining Item with toMenuItem. It then upper-cases item titles in the default locale when
 * TitleMenuUppercase asks for it, and getTitle applies the same rule to the header.
 */
package com.teldelor.demo.models.menu

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.models.config.TitleMenuUppercase
import java.util.Locale

/**
 * A drawer section as the config gives it: a header and its items.
 */
data class Section(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<Item>? = null,
) : ApplicationMenuInterface {

    /**
     * A menu item as the config gives it; toMenuItem makes the item of its type.
     */
    data class Item(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("title") val title: String? = null,
        @SerializedName("type") val type: ApplicationMenuType? = null,
        @SerializedName("bottom_order") val bottomNavigationOrder: Int? = null,
        @SerializedName("link") val link: String? = null,
        @SerializedName("web_view") val webView: Boolean? = null,
        @SerializedName("info") val info: List<CustomBlockMenuDescription>? = null,
        @SerializedName("documents") val documents: List<DocumentMenuDescription>? = null,
        @SerializedName("social") val social: List<SocialAppMenuDescription>? = null,
    ) {
        /**
         * Only WebView and CustomBlock get classes of their own. Every other type, including ones
         * that open no screen, becomes Simple. Simple keeps link, documents and social so that its
         * bundle can pick whichever one its type needs.
         */
        fun toMenuItem(): ApplicationMenuItemBase = when (type) {
            ApplicationMenuType.WebView -> WebViewMenuItem(id, title, bottomNavigationOrder, link, webView)
            ApplicationMenuType.CustomBlock -> CustomBlockMenuItem(id, title, bottomNavigationOrder, info)
            else -> ApplicationMenuItemBase.Simple(id, title, type, bottomNavigationOrder, link, documents, social)
        }
    }

    /**
     * With None or Items the header is returned as given, for example "Exhibitors". With Sections
     * or All it becomes "EXHIBITORS".
     */
    fun getTitle(uppercase: TitleMenuUppercase): String? =
        if (uppercase.sections) title?.uppercase(Locale.getDefault()) else title

    /**
     * Items of unknown type are left out.
     */
    fun getMenuItems(uppercase: TitleMenuUppercase): List<ApplicationMenuItemBase>? =
        items?.filter { it.type != null }?.map { item ->
            item.toMenuItem().let { if (uppercase.items) it.withTitle(it.title?.uppercase(Locale.getDefault())) else it }
        }
}
