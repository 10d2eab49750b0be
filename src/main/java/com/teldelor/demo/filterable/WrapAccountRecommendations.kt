package com.teldelor.demo.filterable

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * The accounts as recommendation rows, wrapped as the recommendation lists wrap them; ids in
 * excluded (the user's scanned contacts) count as already met.
 */
internal fun List<Account>.wrapRecommendations(config: Config?, excluded: List<Long>): List<FilterItemWrapper<Account>> {
    val user = AppDelegate.instance.user
    val showImagePlaceholder = AppDelegate.instance.config?.showImagePlaceholders == true
    return map {
        FilterItemWrapper.getWrapper(
            it,
            excluded.contains(it.id),
            config?.isEnableConnection == true,
            user?.accountId,
            user != null && config?.isEnableMessaging == true,
            config?.userPermissions,
            user?.account?.exhibitor?.exhibitor?.id,
            0,
            showImagePlaceholder
        )
    }
}
