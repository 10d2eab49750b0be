/*
 * Scans the text of custom block items in each menu section for repository regex matches and
 * passes each non-empty match, parsed as a Uri, to the repository along with the host of frontUrl.
 */
package com.teldelor.demo.tools.utils.links

import android.net.Uri

import com.teldelor.demo.models.config.TitleMenuUppercase
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.CustomBlockMenuItem
import com.teldelor.demo.models.menu.Section

internal fun parseCustomBlockMenu(repository: LinkHashRepository, menu: List<ApplicationMenuInterface>?, titleMenuUppercase: TitleMenuUppercase) {
    // The host is parsed once and reused for every link; it is null when frontUrl has no
    // authority.
    val host = Uri.parse(repository.frontUrl).host
    menu?.forEach { item ->
        (item as? Section)?.getMenuItems(titleMenuUppercase)?.forEach {
            if (it is CustomBlockMenuItem) {
                val info = it.info
                info?.forEach { description ->
                    description.content?.let { text ->
                        val foundLinks = repository.regex.findAll(text).toList()
                        foundLinks.forEach { matchResult ->
                            matchResult.groupValues.forEach {
                                if (it.isNotEmpty()) {
                                    repository.handleUrl(Uri.parse(it), host)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
