package com.teldelor.demo.models.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.teldelor.demo.documents.DocumentLinkFragment
import com.teldelor.demo.fragments.BasketFragment
import com.teldelor.demo.fragments.FullInfoPageFragment
import com.teldelor.demo.fragments.WebViewFragment
import com.teldelor.demo.social.SocialFragment
import kotlinx.parcelize.Parcelize

/**
 * A menu item that opens a screen or runs an action. The arguments of its screen are built from
 * its own data.
 */
abstract class ApplicationMenuItemBase : ApplicationMenuInterface, Parcelable {
    abstract val id: Long
    abstract val title: String?
    abstract val menuType: ApplicationMenuType?

    /**
     * Place in the bottom bar; null for items that are only in the drawer.
     */
    abstract val bottomNavigationOrder: Int?

    open val bundle: Bundle? get() = null

    /**
     * The same item under another title (for the capitals the settings ask for).
     */
    abstract fun withTitle(title: String?): ApplicationMenuItemBase

    /**
     * An item of a type that needs no data of its own; documents and social items carry their
     * lists.
     */
    @Parcelize
    data class Simple(
        override val id: Long,
        override val title: String?,
        override val menuType: ApplicationMenuType?,
        override val bottomNavigationOrder: Int?,
        val link: String? = null,
        val documents: List<DocumentMenuDescription>? = null,
        val social: List<SocialAppMenuDescription>? = null,
    ) : ApplicationMenuItemBase() {
        override val bundle: Bundle?
            get() = when (menuType) {
                ApplicationMenuType.Documents -> bundleOf(DocumentLinkFragment.ARGUMENT to ArrayList(documents.orEmpty()))
                ApplicationMenuType.Social -> bundleOf(SocialFragment.ARGUMENT to ArrayList(social.orEmpty()))
                ApplicationMenuType.Basket -> link?.let { bundleOf(BasketFragment.ARGUMENT to it) }
                else -> null
            }

        override fun withTitle(title: String?) = copy(title = title)
    }
}

/**
 * A web page. With webView set the page opens over the current screen instead of replacing it.
 */
@Parcelize
data class WebViewMenuItem(
    override val id: Long,
    override val title: String?,
    override val bottomNavigationOrder: Int?,
    val webViewUrl: String?,
    val webView: Boolean?,
) : ApplicationMenuItemBase() {
    override val menuType: ApplicationMenuType get() = ApplicationMenuType.WebView

    override val bundle: Bundle get() = bundleOf(WebViewFragment.ARGUMENT to webViewUrl)

    override fun withTitle(title: String?) = copy(title = title)
}

/**
 * Pages of the organiser's own content; the first one is shown.
 */
@Parcelize
data class CustomBlockMenuItem(
    override val id: Long,
    override val title: String?,
    override val bottomNavigationOrder: Int?,
    val info: List<CustomBlockMenuDescription>?,
) : ApplicationMenuItemBase() {
    override val menuType: ApplicationMenuType get() = ApplicationMenuType.CustomBlock

    override val bundle: Bundle? get() = info?.firstOrNull()?.let { FullInfoPageFragment.bundleForPage(it, null) }

    override fun withTitle(title: String?) = copy(title = title)
}
